// Stand-in for savedstate's obfuscated f_2: ViewTreeSavedStateRegistryOwner get (a) and set (b).
package androidx.savedstate

import android.view.View

object f_2 {
    fun a(view: View) = view.findViewTreeSavedStateRegistryOwner()
    fun b(view: View, owner: SavedStateRegistryOwner) = view.setViewTreeSavedStateRegistryOwner(owner)
}
