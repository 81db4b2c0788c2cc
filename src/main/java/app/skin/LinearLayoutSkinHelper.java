/*
 * Reads a LinearLayout's android:divider attribute into dividerResId and sets the divider drawable
 * from the current skin. loadFromAttributes records the id and applies it right away, and
 * applySkin can run again later. When the checked id is 0, applySkin returns without changing the
 * divider.
 */
package app.skin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import skin.support.content.res.SkinCompatVectorResources;
import skin.support.widget.SkinCompatHelper;

public final class LinearLayoutSkinHelper extends SkinCompatHelper {

    public final LinearLayout view;

    public int dividerResId = 0;

    public LinearLayoutSkinHelper(final LinearLayout view) {
        this.view = view;
    }

    @Override
    public void applySkin() {
        dividerResId = SkinCompatHelper.checkResourceId(dividerResId);
        if (dividerResId == 0) {
            return;
        }
        Drawable drawable = SkinCompatVectorResources.getDrawableCompat(view.getContext(), dividerResId);
        if (drawable != null) {
            view.setDividerDrawable(drawable);
        }
    }

    public void loadFromAttributes(final AttributeSet attrs, final int defStyle) {
        final Context context = view.getContext();
        // Index 0, android:divider, is read into dividerResId.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.divider}, defStyle, 0);

        try {
            if (array.hasValue(0)) {
                // If the attribute is absent, the id keeps its current value, which is 0 on a
                // first load.
                dividerResId = array.getResourceId(0, 0);
            }
        } finally {
            // Recycling in finally releases the TypedArray even when reading throws.
            array.recycle();
        }
        // Applies at once, so the divider follows the skin as soon as the attributes are read.
        applySkin();
    }
}
