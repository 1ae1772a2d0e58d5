// Stand-in for TypefaceCompatBaseImpl's StyleExtractor of font resource entries.
package selectors

import fontres.FontFileEntry
import typeface.FontStyleExtractor

class EntryStyleExtractor(owner: Any, kind: Int) : FontStyleExtractor {
    override fun isItalic(font: Any?) = (font as FontFileEntry).isItalic
    override fun weight(font: Any?) = (font as FontFileEntry).weight
}
