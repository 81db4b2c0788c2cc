package app.permission;

import java.util.List;

/**
 * Result of a PermissionHelper request: onGranted(all) when permissions were granted (all tells
 * whether every one was), onDenied(denied, never) with the refused ones (never: the user chose
 * not to be asked again).
 */
public interface ImageSelectListener {
    void onGranted(boolean all);

    void onDenied(List<String> denied, boolean never);
}
