package app.permission;

/**
 * Set on a PermissionHelper before its request; PermissionRequestHandler is the cart screen's
 * kind.
 */
public class PermissionInterceptor {
}
