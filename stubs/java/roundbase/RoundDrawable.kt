/*
 * Stand-in for RoundDrawable of the YoYo UI base library that the vendored YoYo sources use (the library
 * itself is not available here). Only the members those sources call.
 */
package roundbase

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable

/**
 * A rounded rectangle whose fill and border follow color state lists; with radiusAdjustBounds the
 * corners become half the shorter side.
 */
class RoundDrawable : GradientDrawable() {
    var radiusAdjustBounds = true
    var strokeWidth = 0
        private set
    private var strokeColors: ColorStateList? = null

    fun setBgData(colors: ColorStateList?) {
        setColor(colors)
    }

    fun setStrokeData(width: Int, colors: ColorStateList?) {
        strokeWidth = width
        strokeColors = colors
        setStroke(width, colors)
    }

    override fun onBoundsChange(r: Rect) {
        super.onBoundsChange(r)
        if (radiusAdjustBounds) {
            cornerRadius = Math.min(r.width(), r.height()) / 2f
        }
    }

    companion object {
        const val TYPE = 0
    }
}
