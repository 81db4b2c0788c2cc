/*
 * Permission and activity helpers that route each call to the platform API for the running SDK
 * level. requestPermissionsCompat first rejects null or empty names. On API 23 and later it lets
 * an optional RequestCodeValidator see the code, then calls Activity.requestPermissions. On older
 * levels it answers asynchronously by posting a permission check to the main looper and calling
 * the activity's PermissionResultListener. The nested classes are thin forwarders to Activity
 * methods of API 16, 21 and 23.
 */
package app.compat;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.log.layout.TextViewUtils;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

public final class PermissionCompat extends ContextCompat {
    public static final int DEFAULT_REQUEST_CODE = 0;

    public static void requestPermissionsCompat(final Activity activity, final String[] permissions,
        final int requestCode) {
        // The whole array is checked before anything is requested, so one bad entry as in {"a",
        // ""} throws and no permission is asked for; a null array fails on .length with a
        // NullPointerException.
        int length = permissions.length;
        for (int i = 0; i < length; ++i) {

            final String permission = permissions[i];
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException(TextViewUtils.concatInto(new StringBuilder("Permission request for permissions "), Arrays.toString(permissions), " must not contain null or empty values"));
            }
        }

        // API 23 and later go to the runtime request. Below that no prompt is shown, so only an
        // activity implementing PermissionResultListener gets an answer; any other activity gets
        // nothing back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // An activity implementing RequestCodeValidator sees the request code before the
            // system request is made, so a check that throws stops the request.
            if (activity instanceof PermissionCompat.RequestCodeValidator) {
                ((PermissionCompat.RequestCodeValidator)activity).validateRequestPermissionsRequestCode(requestCode);
            }

            PermissionCompat.PermissionApi23.requestPermissionsFromActivity(activity, permissions, requestCode);
        } else if (activity instanceof PermissionCompat.PermissionResultListener) {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                public final void run() {
                    // Runs later on the main thread. Each slot holds PackageManager's granted or
                    // denied value for the permission at the same index, so the listener gets the
                    // API 23 callback shape, reflecting only what is already granted.
                    int[] grantResults = new int[permissions.length];
                    PackageManager packageManager = activity.getPackageManager();
                    String packageName = activity.getPackageName();

                    int permissionCount = permissions.length;
                    for (int i = 0; i < permissionCount; ++i) {
                        grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                    }

                    ((PermissionCompat.PermissionResultListener)activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            });
        }
    }

    /**
     * Below API 23 this returns false without asking the activity.
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PermissionApi23.shouldShowPermissionRationale(activity, permission);
        } else {
            return false;
        }
    }

    /**
     * Receives the pre-API-23 answer; grantResults is index-aligned with permissions.
     */
    public interface PermissionResultListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static final class PermissionApi23 {
        /**
         * The Object is cast to SharedElementCallback.OnSharedElementsReadyListener, so any other
         * type throws ClassCastException.
         */
        public static void notifySharedElementsReady(Object listener) {
            ((SharedElementCallback.OnSharedElementsReadyListener) listener).onSharedElementsReady();
        }

        public static void requestPermissionsFromActivity(Activity activity, String[] permissions, int requestCode) {
            activity.requestPermissions(permissions, requestCode);
        }

        public static boolean shouldShowPermissionRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }

    /**
     * Direct forwards to Activity methods that exist from API 16 on.
     */
    public static final class ActivityApi16 {
        public static void finishAffinityCompat(Activity activity) {
            activity.finishAffinity();
        }

        public static void startActivityForResultCompat(Activity activity, Intent intent, int requestCode, Bundle options) {
            activity.startActivityForResult(intent, requestCode, options);
        }

        public static void startIntentSenderForResultCompat(Activity activity, IntentSender sender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
            activity.startIntentSenderForResult(sender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        }
    }

    /**
     * Direct forwards to the Activity transition methods that exist from API 21 on.
     */
    public static final class TransitionApi21 {
        public static void finishSharedTransition(Activity activity) {
            activity.finishAfterTransition();
        }

        public static void postponeTransition(Activity activity) {
            activity.postponeEnterTransition();
        }

        public static void setEnterSharedElementCallbackCompat(Activity activity, SharedElementCallback callback) {
            activity.setEnterSharedElementCallback(callback);
        }

        public static void setExitSharedElementCallbackCompat(Activity activity, SharedElementCallback callback) {
            activity.setExitSharedElementCallback(callback);
        }

        public static void startPostponedTransition(Activity activity) {
            activity.startPostponedEnterTransition();
        }
    }

    /**
     * Implemented by activities that want to check a request code before requestPermissionsCompat
     * passes it to the API 23 request.
     */
    public interface RequestCodeValidator {
        void validateRequestPermissionsRequestCode(int requestCode);
    }
}
