/*
 * Stand-in for AlphaButton and its alpha helper of the YoYo UI base library that the vendored YoYo sources use (the library
 * itself is not available here). Only the members those sources call.
 */
package roundbase

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import java.lang.ref.WeakReference

/**
 * A button that dims while pressed or disabled.
 */
open class AlphaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    val alphaViewHelper: AlphaViewHelper = AlphaViewHelper(this)

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        alphaViewHelper.onPressedChanged(this, pressed)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alphaViewHelper.onEnabledChanged(this, enabled)
    }
}

class AlphaViewHelper(target: View) {
    val targetRef: WeakReference<View> = WeakReference(target)
    var changeAlphaWhenPress = true
    var changeAlphaWhenDisable = true
    var pressedAlpha = 0.5f
    var disabledAlpha = 0.5f

    fun onPressedChanged(view: View, pressed: Boolean) {
        if (view.isEnabled) {
            view.alpha = if (changeAlphaWhenPress && pressed) pressedAlpha else 1f
        }
    }

    fun onEnabledChanged(view: View, enabled: Boolean) {
        view.alpha = if (changeAlphaWhenDisable && !enabled) disabledAlpha else 1f
    }
}
