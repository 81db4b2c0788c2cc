/*
 * Radio button that can tint its button with colors built from the current theme. The constructor
 * wraps the context with a theme overlay, then reads a tint list and a use-theme-colors flag from
 * styled attributes. It applies that tint at once when one is given. On attach, if the flag is set
 * and no tint is present, it switches to a theme-derived tint list, which is built once and cached
 * in tintList.
 */
package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.garsavel.kpos.R;

import androidx.core.widget.CompoundButtonCompat;

import app.ui.window.EventBusHelper;

import themeoverlay.ThemeOverlayUtils;

public final class ThemedRadioButton extends AppCompatRadioButton {
    /**
     * Row i here pairs with colors[i] in getMaterialThemeColorsTintList: enabled and checked
     * first, then enabled and unchecked, then the two disabled states.
     */
    public static final int[][] STATE_LIST = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public boolean useThemeColors;
    public ColorStateList tintList;

    public ThemedRadioButton(Context context) {
        this(context, (AttributeSet) null);
    }

    public ThemedRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public ThemedRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before super runs, so the view and the attribute read below both
        // see the overlaid theme.
        super(ThemeOverlayUtils.wrapContext(context, attrs, defStyleAttr, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs, defStyleAttr);
        Context wrappedContext = this.getContext();
        // Index 0 is read as the button tint list and index 1 as the use-theme-colors flag,
        // matching the order of RADIO_BUTTON_ATTRS.
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(wrappedContext, attrs, EventBusHelper.RADIO_BUTTON_ATTRS, defStyleAttr, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(wrappedContext, attributes, 0));
        }

        this.useThemeColors = attributes.getBoolean(1, false);
        // The TypedArray is recycled once both values are read and is not used after this.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built only on the first call; later calls reuse the cached list, so a theme change after
        // that is not picked up.
        if (this.tintList == null) {
            int colorControlActive = EventBusHelper.getThemeColor(R.attr.colorControlActivated, this);
            int colorOnSurface = EventBusHelper.getThemeColor(R.attr.colorOnSurface, this);
            int colorSurface = EventBusHelper.getThemeColor(R.attr.colorSurface, this);
            // Each color comes from EventBusHelper.layerColor over colorSurface: alpha 1 with the
            // activated color for enabled and checked, 0.54 with colorOnSurface for enabled and
            // unchecked, and 0.38 with colorOnSurface for both disabled states.
            int[] colors = new int[]{EventBusHelper.layerColor(colorSurface, (float) 1, colorControlActive), EventBusHelper.layerColor(colorSurface, 0.54F, colorOnSurface), EventBusHelper.layerColor(colorSurface, 0.38F, colorOnSurface), EventBusHelper.layerColor(colorSurface, 0.38F, colorOnSurface)};
            this.tintList = new ColorStateList(STATE_LIST, colors);
        }

        return this.tintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useThemeColors) {
            ColorStateList buttonTintList;
            // Both branches read the button's current tint; the theme tint is applied only when
            // none is set, so a buttonTint given in XML wins.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                buttonTintList = CompoundButtonCompat.getButtonTintList(this);
            } else {
                buttonTintList = this.getSupportButtonTintList();
            }

            if (buttonTintList == null) {
                this.setUseMaterialThemeColors(true);
            }
        }

    }

    /**
     * Passing false sets the tint to null rather than restoring an earlier one, while the cached
     * tintList is kept for reuse.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useThemeColors = useMaterialThemeColors;
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? this.getMaterialThemeColorsTintList() : null);
    }
}
