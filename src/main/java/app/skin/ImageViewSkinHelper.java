/*
 * Reapplies an ImageView's image and tint from the current skin's resources. Each id field is
 * passed through checkResourceId and written back, then resolved against the skin, and an id of 0
 * means there is nothing to apply. The image comes from srcResId if it is set, otherwise from
 * backgroundResId; the tint is handled on its own.
 */
package app.skin;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import skin.support.content.res.SkinCompatResources;
import skin.support.content.res.SkinCompatVectorResources;
import skin.support.widget.SkinCompatHelper;

public final class ImageViewSkinHelper extends SkinCompatHelper {

    public final ImageView view;

    /**
     * All three ids start at 0, meaning unset, and must be assigned before applySkin does
     * anything.
     */
    public int backgroundResId = 0;
    public int srcResId = 0;
    public int tintResId = 0;

    public ImageViewSkinHelper(final ImageView view) {
        this.view = view;
    }

    @Override
    public void applySkin() {
        // The checked id replaces the stored one, so later calls start from the checked value.
        srcResId = SkinCompatHelper.checkResourceId(srcResId);

        if (srcResId != 0) {
            Drawable drawable = SkinCompatVectorResources.getDrawableCompat(view.getContext(), srcResId);
            // A null drawable leaves the current image in place.
            if (drawable != null) {
                view.setImageDrawable(drawable);
            }
        } else {
            // backgroundResId is read only when there is no src id, and its drawable is set as the
            // image, not as the view background.
            backgroundResId = SkinCompatHelper.checkResourceId(backgroundResId);
            if (backgroundResId != 0) {
                Drawable drawable = SkinCompatVectorResources.getDrawableCompat(view.getContext(), backgroundResId);
                if (drawable != null) {
                    view.setImageDrawable(drawable);
                }
            }
        }
        tintResId = SkinCompatHelper.checkResourceId(tintResId);
        if (tintResId != 0) {
            ColorStateList tintList = SkinCompatResources.getColorStateList(view.getContext(), tintResId);
            ImageViewCompat.setImageTintList(view, tintList);
        }
    }
}
