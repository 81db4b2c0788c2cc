package app.permission;

import android.app.Activity;

import app.ui.window.EventBusHelper;

import java.util.ArrayList;

/**
 * PayWayLoadTask's launch of its callback for an activity and items. The tree shows only this
 * call, not what the launch does with them, so it takes them and does nothing more.
 */
public final class PermissionRequestLauncher {

    public static void launch(Activity activity, PermissionRequestCallback callback, EventBusHelper helper, ArrayList items) {
    }
}
