/*
 * Wraps a Context with the overlay style named by materialThemeOverlay, so views inflated with it
 * resolve attributes against that overlay. Afterwards the android:theme or app theme from the same
 * attributes is applied on top with force, so a view's explicit theme still overrides the overlay.
 */
package themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.garsavel.kpos.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayUtils {
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrapContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        // A resource id of 0 means no overlay was given, and the context is returned unchanged.
        int resourceId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // An existing wrapper with the same overlay is returned as is, so nested inflation
        // does not stack the same overlay twice.
        boolean alreadyApplied = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == resourceId;
        if (resourceId == 0 || alreadyApplied) {
            return context;
        }
        ContextThemeWrapper overlayContextWrapper = new ContextThemeWrapper(context, resourceId);
        // This read passes no default style, so the theme can come only from the AttributeSet or
        // the context's current theme.
        TypedArray themeArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int androidThemeResId = themeArray.getResourceId(0, 0);
        int appThemeResId = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        // android:theme wins when both are set; for example, if both ids are nonzero, the android
        // one is applied.
        int themeResId = androidThemeResId != 0 ? androidThemeResId : appThemeResId;
        if (themeResId != 0) {
            overlayContextWrapper.getTheme().applyStyle(themeResId, true);
        }
        return overlayContextWrapper;
    }
}
