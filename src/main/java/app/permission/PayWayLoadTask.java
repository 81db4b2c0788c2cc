/*
 * A Runnable that starts a permission request later with values captured at construction. run
 * wraps the requester, pay-way list, count and item list in a PermissionRequestCallback. It then
 * passes that callback to PermissionRequestLauncher together with the activity and the same item
 * list.
 */
package app.permission;

import android.app.Activity;

import app.ui.window.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

public final class PayWayLoadTask implements Runnable {
    public final PermissionRequester binding;
    public final Activity activity;
    public final ArrayList items;
    public final List payWays;
    public final int maxCount;

    @Override
    public void run() {
        PermissionRequester binding = this.binding;

        // Each run creates its own EventBusHelper and callback, so repeated runs share neither.
        EventBusHelper eventBusHelper = new EventBusHelper();
        ArrayList items;

        PermissionRequestCallback callback = new PermissionRequestCallback(binding, payWays, maxCount, items = this.items);

        PermissionRequestLauncher.launch(activity, callback, eventBusHelper, items);
    }

    public PayWayLoadTask(PermissionRequester binding, Activity activity, ArrayList items, List list, int n) {
        this.binding = binding;
        this.activity = activity;
        this.items = items;
        this.payWays = list;
        this.maxCount = n;
    }
}
