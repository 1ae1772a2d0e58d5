// Stand-in for cardview's package-private RoundRectDrawable (RoundedBackground) and RoundRectDrawableWithShadow.COS_45 (ShadowConstants.CORNER_FACTOR).
package cardview

import android.graphics.Rect
import android.graphics.drawable.Drawable
import kotlin.math.cos

/**
 * updateBounds is empty here, whereas cardview's RoundRectDrawable recomputes its drawn bounds.
 */
abstract class RoundedBackground : Drawable() {
    var maxElevation = 0f
    var useCompatPadding = false
    var preventCornerOverlap = false
    var radius = 0f

    fun updateBounds(bounds: Rect?) {}
}

object ShadowConstants {
    @JvmField
    val CORNER_FACTOR = cos(Math.toRadians(45.0))
}
