// Stand-in for androidx.core's FontsContractCompat.FontInfo under the decompiler's name.
package fonts

typealias FontFileInfo = androidx.core.provider.FontsContractCompat.FontInfo
