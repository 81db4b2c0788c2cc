package app.permission;

/**
 * The permissions the app asks for at first start.
 */
public final class PermissionGroup {

    public static final class Item {
        public static final String[] DEFAULT = {"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}
