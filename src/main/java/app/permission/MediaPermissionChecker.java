/*
 * Adjusts the base checker's answers for fine-grained media read permissions. For the
 * user-selected partial access permission, both checks ask the system directly. A denied image or
 * video read permission counts as granted when partial access is granted, and every other case
 * goes to BasePermissionChecker.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/** 细粒度媒体权限（含用户选择的部分访问权限）的检查类 */
public final class MediaPermissionChecker extends BasePermissionChecker {

    @Override
    public boolean isPermissionPermanentlyDenied(Activity activity, String permission) {
        if (PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            // 未获得权限且不需要显示权限说明时，才算永久拒绝
            return activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED &&
                    !PermissionUtils.shouldShowRationale(activity, permission);
        }
        // Every permission other than the partial access one falls back to the base class rule.
        return super.isPermissionPermanentlyDenied(activity, permission);
    }

    @Override
    public boolean isPermissionGranted(Context context, String permission) {
        // 查询用户选择的部分访问权限时，直接检查该权限
        if (PermissionUtils.equalsPermission(permission, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
            // Answered from the system alone, without consulting the base class.
            return context.checkSelfPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) ==
                    PackageManager.PERMISSION_GRANTED;
        }
        // 未授予读取图片权限时，以用户选择的部分访问权限为准
        else if (PermissionUtils.equalsPermission(permission, Manifest.permission.READ_MEDIA_IMAGES) &&
                context.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) !=
                        PackageManager.PERMISSION_GRANTED) {
            return context.checkSelfPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) ==
                    PackageManager.PERMISSION_GRANTED;
        }
        // 同上
        else if (PermissionUtils.equalsPermission(permission, Manifest.permission.READ_MEDIA_VIDEO) &&
                context.checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) !=
                        PackageManager.PERMISSION_GRANTED) {
            return context.checkSelfPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) ==
                    PackageManager.PERMISSION_GRANTED;
        }
        // Reached for other permissions, and for images or video when that permission itself is
        // granted.
        return super.isPermissionGranted(context, permission);
    }
}
