package app.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests runtime permissions for an activity: collect them with permission/permissions/
 * addPermission/addGroup, then request(callback). Permissions already granted are not asked for
 * again; the result arrives in the callback's onGranted/onDenied.
 */
public class PermissionHelper {

    public final Context context;
    public final List<String> permissionList = new ArrayList<>();
    public PermissionInterceptor interceptor;
    public PermissionResultListener resultListener;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Context context, String... permissions) {
        return isGranted(context, permissions);
    }

    public static boolean check(Context context, String... permissions) {
        return isGranted(context, permissions);
    }

    public PermissionHelper permission(String permission) {
        return addPermission(permission);
    }

    public PermissionHelper addPermission(String permission) {
        if (!permissionList.contains(permission)) {
            permissionList.add(permission);
        }
        return this;
    }

    public PermissionHelper permissions(String... permissions) {
        for (String permission : permissions) {
            addPermission(permission);
        }
        return this;
    }

    public PermissionHelper addGroup(String[] group) {
        return permissions(group);
    }

    public PermissionHelper requestPermission(String[] group) {
        return permissions(group);
    }

    public void setPermissionCallBack(ImageSelectListener callback) {
        request(callback);
    }

    /**
     * Runs onGranted once every permission is granted; a refusal does nothing.
     */
    public void request(final Runnable onGranted) {
        request(new ImageSelectListener() {
            @Override
            public void onGranted(boolean all) {
                if (all) {
                    onGranted.run();
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
            }
        });
    }

    public void request(ImageSelectListener callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissionList) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        Activity activity = findActivity(context);
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity == null) {
            if (missing.isEmpty()) {
                callback.onGranted(true);
            } else {
                callback.onDenied(missing, false);
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Headless fragment that asks the system and reports the answer, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        public static final String TAG = "PermissionHelper";
        public static final int REQUEST_CODE = 1025;
        public String[] permissions;
        public ImageSelectListener callback;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                }
            }
            ImageSelectListener result = callback;
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                result.onGranted(denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                boolean never = false;
                for (String permission : denied) {
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        never = true;
                    }
                }
                result.onDenied(denied, never);
            }
        }
    }
}
