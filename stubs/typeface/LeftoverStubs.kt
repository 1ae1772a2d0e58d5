// Stand-in for TypefaceCompatBaseImpl.StyleExtractor (FontStyleExtractor) and TypefaceCompat's private statics sTypefaceCompatImpl, sTypefaceCache and createResourceUid (TypefaceStore).
package typeface

import android.content.res.Resources
import android.graphics.Typeface
import android.util.LruCache
import app.dispatch.ConfigHolder

interface FontStyleExtractor {
    fun isItalic(font: Any?): Boolean
    fun weight(font: Any?): Int
}

object TypefaceStore {
    @JvmField
    val impl = ConfigHolder(8)
    @JvmField
    val cache = LruCache<String, Typeface>(16)

    @JvmStatic
    fun resourceKey(resources: Resources?, id: Int, path: String?, cookie: Int, style: Int): String =
        resources!!.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style
}
