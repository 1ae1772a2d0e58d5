// Stand-in for names the decompiler left in app.dispatch: raw SideSheetBehavior with its R8 fields m/l/n (RightSheetDelegate's parentWidth, childWidth, innerMargin), appcompat's AppCompatDelegateImpl (AppCompatHost) and WorkManager's SerialExecutor queue (SerialTaskQueue).
package app.dispatch

import android.view.Window
import com.google.android.material.sidesheet.sheetChildWidth
import com.google.android.material.sidesheet.sheetInnerMargin
import com.google.android.material.sidesheet.sheetParentWidth
import androidx.appcompat.view.menu.MenuBuilder
import java.util.ArrayDeque

typealias SideSheetBehavior = com.google.android.material.sidesheet.SideSheetBehavior<*>

val SideSheetBehavior.m: Int get() = sheetParentWidth(this)
val SideSheetBehavior.l: Int get() = sheetChildWidth(this)
val SideSheetBehavior.n: Int get() = sheetInnerMargin(this)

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
