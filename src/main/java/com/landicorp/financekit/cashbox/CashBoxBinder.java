/*
 * Binds a client's ServiceConnection to the cash box service, choosing between the in-app
 * CashBoxService and an external service found from the caller's implicit intent. bindService
 * picks the target. For an external target, IntentUtil turns the implicit intent into an explicit
 * one through the PackageManager before Context.bindService is called. A false return means a null
 * argument, no usable match or a failed bind. unBindService undoes a bind made with the same
 * connection object.
 */
package com.landicorp.financekit.cashbox;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import java.util.List;

// 绑定钱箱服务
public class CashBoxBinder {

    public static boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection,
                                      int flags) {
        // outService在Intent中的额外参数有值时一定要绑定外部服务
        if (intent == null || context == null || serviceConnection == null) {
            return false;
        }
        boolean bind;
        // Any non-null outService extra forces the external path, before and regardless of the
        // manufacturer check below.
        if (intent.getStringExtra("outService") != null) {
            Log.d(TAG, "绑定外部Service");
            Intent outIntent = IntentUtil.createExplicitFromImplicitIntent(context, intent);
            if (outIntent == null) {
                return false;
            }
            bind = context.bindService(outIntent, serviceConnection, flags);
            return bind;
        }

        // On a device whose Build.MANUFACTURER equals landi, ignoring case, the caller's intent is
        // not used as the target; an explicit intent to this app's CashBoxService is built
        // instead.
        if ("landi".equalsIgnoreCase(Build.MANUFACTURER)) {
            Log.d(TAG, "绑定内部Service");
            Intent localIntent = new Intent(context, CashBoxService.class);
            bind = context.bindService(localIntent, serviceConnection, flags);
        }
        else {
            Log.d(TAG, "绑定外部Service");
            Intent outIntent = IntentUtil.createExplicitFromImplicitIntent(context, intent);
            if (outIntent == null) {
                return false;
            }
            bind = context.bindService(outIntent, serviceConnection, flags);
        }

        return bind;
    }

    public static void unBindService(Context context, ServiceConnection serviceConnection) {
        Log.d(TAG, "解绑Service");
        // Context.unbindService throws IllegalArgumentException if this connection is not
        // currently bound, and unlike bindService there is no null check here.
        context.unbindService(serviceConnection);
    }

    private static final String TAG = "CashBoxBinder";

    public static class IntentUtil {
        /*
         * 构建显式intent
         */
        public static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
            // Retrieve all services that can match the given intent
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);

            // Give up when nothing matches
            if (resolveInfo == null || resolveInfo.size() == 0) {
                return null;
            }
            ComponentName component = null;
            if (resolveInfo.size() > 1) {
                // Several matches are only accepted when the intent names a package
                if (implicitIntent.getPackage() == null) {
                    return null;
                }
            } else {
                // Get component info and create ComponentName
                ResolveInfo serviceInfo = resolveInfo.get(0);
                // With exactly one match, its package and class name form the component, so the
                // bind goes to that single service.
                String packageName = serviceInfo.serviceInfo.packageName;
                String className = serviceInfo.serviceInfo.name;
                component = new ComponentName(packageName, className);
            }

            // Create a new intent. Use the old one for extras and such reuse
            Intent explicitIntent = new Intent(implicitIntent);
            explicitIntent.setComponent(component);
            return explicitIntent;
        }
    }
}
