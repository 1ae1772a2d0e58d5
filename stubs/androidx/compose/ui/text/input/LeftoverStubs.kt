// Stand-in for compose-ui's R8-renamed input method holder n_2 (a = the View that receives the soft keyboard).
package androidx.compose.ui.text.input

import android.view.View

class n_2(@JvmField val a: View)
