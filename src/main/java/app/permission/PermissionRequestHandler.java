package app.permission;

/**
 * The cart screen's interceptor for its overlay-permission request.
 */
public class PermissionRequestHandler extends PermissionInterceptor {
}
