// Stand-in for r and v_2, junk R8 names the decompiler resolved into tink (supertypes of result classes; W is a font callback).
package com.google.crypto.tink.internal

import android.graphics.Typeface

open class r

open class v_2 {
    open fun W(typeface: Typeface) {}
}
