package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/** 权限检查的默认规则：已授予即可用；未授予且不需要显示权限说明时算永久拒绝 */
public class BasePermissionChecker {

    public boolean isPermissionGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isPermissionPermanentlyDenied(Activity activity, String permission) {
        return !isPermissionGranted(activity, permission) && !PermissionUtils.shouldShowRationale(activity, permission);
    }
}
