package app.permission;

/**
 * The requester a PayWayLoadTask is built for; it hands it to the PermissionRequestCallback it
 * builds.
 */
public class PermissionRequester {
}
