package app.permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Built by PayWayLoadTask over its requester, pay ways, maximum count and items, and handed to
 * PermissionRequestLauncher with the same items.
 */
public final class PermissionRequestCallback {
    public final PermissionRequester requester;
    public final List payWays;
    public final int maxCount;
    public final ArrayList items;

    public PermissionRequestCallback(PermissionRequester requester, List payWays, int maxCount, ArrayList items) {
        this.requester = requester;
        this.payWays = payWays;
        this.maxCount = maxCount;
        this.items = items;
    }
}
