/*
 * Stand-in for skin-support's skin.support.content.res.SkinCompatResources (not served here).
 * Resolves a resource for the current skin of SkinCompatManager: when a skin is loaded and the app
 * declares a resource of the same type named "<name>_<skin>" (<skin> = the skin name without its
 * ".skin" suffix), that one is used; otherwise the resource itself.
 */
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

public class SkinCompatResources {

    /** The id of the current skin's variant of resId, or resId when the skin has none. */
    static int skinResId(Context context, int resId) {
        String skin = SkinCompatManager.getInstance().getCurSkinName();
        if (TextUtils.isEmpty(skin) || resId == 0) {
            return resId;
        }
        if (skin.endsWith(".skin")) {
            skin = skin.substring(0, skin.length() - ".skin".length());
        }
        Resources res = context.getResources();
        try {
            String name = res.getResourceEntryName(resId) + "_" + skin;
            int id = res.getIdentifier(name, res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            return id != 0 ? id : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, skinResId(context, resId));
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, skinResId(context, resId));
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, skinResId(context, resId));
    }
}
