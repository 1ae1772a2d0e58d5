// Stand-in for activity-compose's private DefaultActivityContentLayoutParams (obfuscated f_2.a).
package androidx.activity.compose

import android.view.ViewGroup

object f_2 {
    val a = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
