package app.permission;

/**
 * Set on the splash screen's PermissionHelper before its request.
 */
public class PermissionResultListener {
}
