// Stand-in for e0_2, an unidentifiable R8 name of compose-foundation's lazy layout (only constructed).
package androidx.compose.foundation.lazy.layout

class e0_2
