// Stand-in for names the decompiler left in app.dispatch: appcompat's AppCompatDelegateImpl (AppCompatHost) and WorkManager's SerialExecutor queue (SerialTaskQueue).
package app.dispatch

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder
import java.util.ArrayDeque

interface AppCompatHost {
    fun closeActionMenu(menu: MenuBuilder?)
    fun getWindowCallback(): Window.Callback?
}

class SerialTaskQueue {
    private val tasks = ArrayDeque<Runnable>()
    fun runNext() {
        tasks.poll()?.run()
    }
}
