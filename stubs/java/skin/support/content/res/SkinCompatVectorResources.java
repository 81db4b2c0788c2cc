/*
 * Stand-in for skin-support's skin.support.content.res.SkinCompatVectorResources (not served here):
 * the current skin's drawable (see SkinCompatResources), vector drawables included.
 */
package skin.support.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class SkinCompatVectorResources {

    public static Drawable getDrawableCompat(Context context, int resId) {
        return AppCompatResources.getDrawable(context, SkinCompatResources.skinResId(context, resId));
    }
}
