/*
 * Stand-in for the small helpers (util) of the YoYo UI base library that the vendored YoYo sources
 * use (the library itself is not available here). Only the members those sources call.
 */
package util

/**
 * The value, or 0 when it is null.
 */
fun Int?.orZero(): Int = this ?: 0

/**
 * Width of the whole display in pixels, system bars included.
 */
fun getScreenRealWidth(): Int = com.blankj.utilcode.util.ScreenUtils.getScreenWidth()

/**
 * A toast with an icon above its text.
 */
fun showIconToast(text: String, iconRes: Int, textColor: Int, textSize: Int, iconSize: Int, longDuration: Boolean) {
    val context = com.blankj.utilcode.util.Utils.getApp()
    val view = android.widget.TextView(context).apply {
        this.text = text
        setTextColor(textColor)
        this.textSize = textSize.toFloat()
        gravity = android.view.Gravity.CENTER
        setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
        setBackgroundColor(android.graphics.Color.argb(0xCC, 0, 0, 0))
        val pad = viewext.dp2px(iconSize / 4)
        setPadding(pad, pad, pad, pad)
    }
    android.widget.Toast(context).apply {
        this.view = view
        duration = if (longDuration) android.widget.Toast.LENGTH_LONG else android.widget.Toast.LENGTH_SHORT
        setGravity(android.view.Gravity.CENTER, 0, 0)
    }.show()
}
