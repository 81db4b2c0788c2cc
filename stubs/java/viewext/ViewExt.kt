/*
 * Stand-in for the view helpers (viewext) of the YoYo UI base library that the vendored YoYo sources use (the library
 * itself is not available here). Only the members those sources call.
 */
package viewext

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

fun View.click(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * A rounded background of the given radius; color 0 means white. The view is raised by elevation.
 */
fun getDrawableAndStroke(view: View, radius: Int, color: Int, elevation: Int): Drawable {
    view.elevation = elevation.toFloat()
    return GradientDrawable().apply {
        cornerRadius = radius.toFloat()
        setColor(if (color == 0) Color.WHITE else color)
    }
}
