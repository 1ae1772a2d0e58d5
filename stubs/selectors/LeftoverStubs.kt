// Stand-in for TypefaceCompatBaseImpl's StyleExtractor of font resource entries.
package selectors

import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry
import typeface.FontStyleExtractor

class EntryStyleExtractor(owner: Any, kind: Int) : FontStyleExtractor {
    override fun isItalic(font: Any?) = (font as FontFileResourceEntry).isItalic
    override fun weight(font: Any?) = (font as FontFileResourceEntry).weight
}
