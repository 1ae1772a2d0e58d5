// Stand-in for androidx.core's FontResourcesParserCompat entries under the decompiler's names.
package fontres

import androidx.core.content.res.FontResourcesParserCompat

typealias FontFamilyEntry = FontResourcesParserCompat.FontFamilyFilesResourceEntry
typealias FontFileEntry = FontResourcesParserCompat.FontFileResourceEntry
