// Stand-in for R8-renamed appcompat/cardview names: g1_2 (an unidentified callback with c/h), b0_2 (CardView's CardViewDelegate) and m_2 (TypefaceCompatBaseImpl's StyleExtractor for FontsContractCompat.FontInfo).
package androidx.appcompat.widget

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.provider.FontsContractCompat.FontInfo
import typeface.FontStyleExtractor

interface g1_2 {
    fun c(i: Int)
    fun h(i: Int)
}

interface b0_2 {
    val r: Drawable?
    val s: View
    fun q(left: Int, top: Int, right: Int, bottom: Int)
}

class m_2(owner: Any, kind: Int) : FontStyleExtractor {
    override fun isItalic(font: Any?) = (font as FontInfo).isItalic
    override fun weight(font: Any?) = (font as FontInfo).weight
}
