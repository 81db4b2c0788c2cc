/*
 * Check box that tints its button either from a styled color attribute or from a palette built
 * from theme colors. The constructor wraps the context in a theme overlay, reads two styled values
 * and stores the theme-color flag; onAttachedToWindow then applies the palette only if the flag is
 * on and no tint is set yet. The palette is built lazily and cached in materialTintList.
 */
package app.ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.garsavel.kpos.R;

import app.ui.window.EventBusHelper;
import themeoverlay.ThemeOverlayUtils;

public final class TintedCheckBox extends AppCompatCheckBox {
    /**
     * Row i of these state sets pairs with colors[i] in getMaterialThemeColorsTintList;
     * ColorStateList takes the first matching row, so enabled-checked gets the activated color and
     * both disabled rows share the 0.38 value.
     */
    public static final int[][] STATE_SETS = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
    };

    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public TintedCheckBox(Context context) {
        this(context, null);
    }

    public TintedCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.checkboxStyle);
    }

    public TintedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(
                ThemeOverlayUtils.wrapContext(context, attrs, defStyleAttr, R.style.Widget_MaterialComponents_CompoundButton_CheckBox),
                attrs, defStyleAttr
        );

        Context newContext = getContext();
        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        newContext,
                        attrs,
                        EventBusHelper.CHECK_BOX_ATTRS,
                        defStyleAttr,
                        R.style.Widget_MaterialComponents_CompoundButton_CheckBox);

        // Index 0 of CHECK_BOX_ATTRS is an optional tint; when present it becomes the button tint,
        // which also stops onAttachedToWindow from replacing it with the palette.
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(newContext, a, 0));
        }
        useMaterialThemeColors = a.getBoolean(1, false);

        a.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The current tint is read through CompoundButtonCompat from API 21 and through the
        // support getter below it; any non-null tint wins over the flag.
        if (useMaterialThemeColors
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? CompoundButtonCompat.getButtonTintList(this) : getSupportButtonTintList()) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Built on the first call and reused, so theme colors read then stay in effect until
     * materialTintList is set back to null.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            int[] colors = new int[4];
            int colorPrimary = EventBusHelper.getThemeColor(R.attr.colorControlActivated, this);
            int colorSurface = EventBusHelper.getThemeColor(R.attr.colorSurface, this);
            int colorOnSurface = EventBusHelper.getThemeColor(R.attr.colorOnSurface, this);
            colors[0] = EventBusHelper.layerColors(colorSurface, 1.0f, colorPrimary);
            colors[1] = EventBusHelper.layerColors(colorSurface, 0.54f, colorOnSurface);
            colors[2] = EventBusHelper.layerColors(colorSurface, 0.38f, colorOnSurface);
            colors[3] = EventBusHelper.layerColors(colorSurface, 0.38f, colorOnSurface);
            materialTintList = new ColorStateList(STATE_SETS, colors);
        }
        return materialTintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false sets the tint to null, which removes a tint taken from attributes as well.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
