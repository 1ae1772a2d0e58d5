// Stand-in for profileinstaller's R8-renamed installAfterDelay lambda (e_2 = write the profile in the background).
package androidx.profileinstaller

import android.content.Context

class e_2(private val context: Context, kind: Int) : Runnable {
    override fun run() {
        Thread { ProfileInstaller.writeProfile(context) }.start()
    }
}
