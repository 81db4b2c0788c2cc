/*
 * Button whose background is a RoundDrawable built from styled attributes: a left-to-right linear
 * gradient or a color-state background, plus a stroke and corner radii. Every constructor runs
 * initAttributes, which keeps the drawable in backgroundDrawable. The color and stroke setters
 * then change that same drawable rather than replacing the background. It also switches on the
 * inherited alpha helper's dimming for disabled and pressed states.
 */
package cn.calmebex.yoyobase.view.roundview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import roundbase.AlphaButton
import roundbase.RoundDrawable

import cn.calmebex.yoyocore.R

open class YoyoRoundButton : AlphaButton {
    /**
     * Read from the drawable, so it follows later stroke changes; 0 while no drawable is set.
     */
    val strokeWidth: Int
        get() = if (backgroundDrawable != null) backgroundDrawable!!.strokeWidth else 0
    var backgroundDrawable: RoundDrawable? = null

    constructor(context: Context) : super(context) {
        initAttributes(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        initAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs, defStyleAttr)
    }

    /**
     * A null context returns before anything is built, leaving backgroundDrawable null so every
     * setter below does nothing.
     */
    fun initAttributes(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        if (context == null) {
            return
        }
        val type = RoundDrawable.TYPE
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.YoyoRoundButton, defStyleAttr, 0
        )
        // Each gradient end falls back to the backgroundColor attribute's default color, then to
        // 0, which is transparent, when its own attribute is absent.
        val startColor = ta.getColor(
            R.styleable.YoyoRoundButton_sdk_yoyo_start_color,
            ta.getColor(R.styleable.YoyoRoundButton_sdk_yoyo_backgroundColor, 0)
        )
        val endColor = ta.getColor(
            R.styleable.YoyoRoundButton_sdk_yoyo_end_color,
            ta.getColor(R.styleable.YoyoRoundButton_sdk_yoyo_backgroundColor, 0)
        )
        // A state list lets the non-gradient background change color per view state; it is null
        // when the attribute is absent.
        val bgColors = ta.getColorStateList(R.styleable.YoyoRoundButton_sdk_yoyo_backgroundColor)
        val strokeColors = ta.getColorStateList(R.styleable.YoyoRoundButton_sdk_yoyo_borderColor)
        val strokeWidth =
            ta.getDimensionPixelSize(R.styleable.YoyoRoundButton_sdk_yoyo_borderWidth, 0)
        var isRadiusAdjustBounds =
            ta.getBoolean(R.styleable.YoyoRoundButton_sdk_yoyo_isRadiusAdjustBounds, false)
        // Gradient is the default; in that mode backgroundColor only feeds the two gradient ends
        // as a fallback and its state list is not used.
        val isGradient = ta.getBoolean(R.styleable.YoyoRoundButton_sdk_yoyo_isGradient, true)
        val radius = ta.getDimensionPixelSize(R.styleable.YoyoRoundButton_sdk_yoyo_radius, 0)
        val radiusTopLeft = ta.getDimensionPixelSize(R.styleable.YoyoRoundButton_sdk_yoyo_radiusTopLeft, 0)
        val radiusTopRight =  ta.getDimensionPixelSize(R.styleable.YoyoRoundButton_sdk_yoyo_radiusTopRight, 0)
        val radiusBottomLeft =   ta.getDimensionPixelSize(R.styleable.YoyoRoundButton_sdk_yoyo_radiusBottomLeft, 0)
        val radiusBottomRight =   ta.getDimensionPixelSize(R.styleable.YoyoRoundButton_sdk_yoyo_radiusBottomRight , 0)
        ta.recycle()
        val drawable = RoundDrawable()
        if (isGradient) {
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
            drawable.setColors(intArrayOf(startColor, endColor))
        } else {
            drawable.setBgData(bgColors)
        }
        drawable.setStrokeData(strokeWidth, strokeColors)
        // Any positive per-corner radius overrides the uniform radius. Each corner gets an equal x
        // and y value in the order top-left, top-right, bottom-right, bottom-left, e.g. topLeft 8
        // and bottomRight 4 give [8,8,0,0,4,4,0,0].
        if (radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomLeft > 0 || radiusBottomRight > 0) {
            drawable.setCornerRadii(
                floatArrayOf(
                    radiusTopLeft.toFloat(), radiusTopLeft.toFloat(), radiusTopRight.toFloat(), radiusTopRight.toFloat(),
                    radiusBottomRight.toFloat(), radiusBottomRight.toFloat(), radiusBottomLeft.toFloat(), radiusBottomLeft.toFloat()))
            isRadiusAdjustBounds = false
        } else {
            drawable.setCornerRadius(radius.toFloat())
            // The XML radiusAdjustBounds survives only when every radius attribute is 0 or absent;
            // any explicit radius turns it off.
            if (radius > 0) {
                isRadiusAdjustBounds = false
            }
        }
        drawable.radiusAdjustBounds = isRadiusAdjustBounds
        backgroundDrawable = drawable
        // Padding is saved before setBackground and restored after it, because setting a
        // background drawable can replace the view's padding with the drawable's own.
        val padding = intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
        setBackground(drawable)
        setPadding(padding[0], padding[1], padding[2], padding[3])
        // Disabled dimming is applied at once to the helper's target, so a button already disabled
        // when inflated shows the dimmed alpha; this is skipped when the reference is empty.
        val helper = alphaViewHelper
        helper.changeAlphaWhenDisable = true
        val view = helper.targetRef.get()
        if (view != null) {
            helper.onEnabledChanged(view, view.isEnabled)
        }
        helper.changeAlphaWhenPress = true
    }

    /**
     * The color goes into the round drawable as a single-color state list instead of replacing the
     * background; ignored when no drawable is set.
     */
    override fun setBackgroundColor(color: Int) {
        val drawable = backgroundDrawable
        drawable?.setBgData(
            ColorStateList.valueOf(
                color
            )
        )
    }

    /**
     * Keeps the current stroke width and changes only the stroke colors.
     */
    fun setStrokeColors(colors: ColorStateList?) {
        val drawable = backgroundDrawable
        drawable?.setStrokeData(drawable.strokeWidth, colors)
    }

    /**
     * Replaces the background color states on the existing drawable; no effect before
     * initAttributes has set one.
     */
    fun setBgData(drawable: ColorStateList?) {
        val bgDrawable = backgroundDrawable
        bgDrawable?.setBgData(drawable)
    }
}
