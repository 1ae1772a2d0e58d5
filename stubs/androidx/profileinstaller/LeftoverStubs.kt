// Stand-in for profileinstaller's R8-renamed Handler28Impl (g_2.a = Handler.createAsync) and installAfterDelay's lambda (e_2 = write the profile in the background).
package androidx.profileinstaller

import android.content.Context
import android.os.Handler
import android.os.Looper

object g_2 {
    @JvmStatic
    fun a(looper: Looper): Handler = Handler.createAsync(looper)
}

class e_2(private val context: Context, kind: Int) : Runnable {
    override fun run() {
        Thread { ProfileInstaller.writeProfile(context) }.start()
    }
}
