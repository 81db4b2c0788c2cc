/*
 * Stand-in for the view helpers (ext) of the YoYo UI base library that the vendored YoYo sources use (the library
 * itself is not available here). Only the members those sources call.
 */
package ext

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View

fun dpToPx(dp: Int): Int = viewext.dp2px(dp)

fun createRoundBackground(view: View, radius: Int, color: Int, elevation: Int): Drawable =
    viewext.getDrawableAndStroke(view, radius, color, elevation)

/**
 * Clicks closer than 500 ms to the last accepted one are ignored.
 */
fun View.setDebouncedClick(action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500) {
            last = now
            action(it)
        }
    }
}
