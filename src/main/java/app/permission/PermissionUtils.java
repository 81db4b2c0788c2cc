package app.permission;

import android.app.Activity;

/** 权限名比较与权限说明判断 */
public final class PermissionUtils {

    public static boolean equalsPermission(String permission1, String permission2) {
        return permission1.equals(permission2);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
