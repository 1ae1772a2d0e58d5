// Stand-in for the R8-merged q0_2: ViewTreeLifecycleOwner get/set (e, h) and ViewTreeViewModelStoreOwner get/set (f, i).
package androidx.lifecycle

import android.view.View

object q0_2 {
    fun e(view: View) = view.findViewTreeLifecycleOwner()
    fun h(view: View, owner: LifecycleOwner) = view.setViewTreeLifecycleOwner(owner)
    fun f(view: View) = view.findViewTreeViewModelStoreOwner()
    fun i(view: View, owner: ViewModelStoreOwner) = view.setViewTreeViewModelStoreOwner(owner)
}
