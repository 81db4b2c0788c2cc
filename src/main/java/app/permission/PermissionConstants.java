package app.permission;

/**
 * Permission groups the screens request together.
 */
public final class PermissionConstants {

    public static final class Picture {
        /**
         * Taking a photo or picking one from the album.
         */
        public static final String[] PERMISSIONS = {"android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    public static final class Groups {
        /**
         * Scanning for Bluetooth devices needs the location permissions.
         */
        public static final String[] DEVICE_SCAN = {"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"};
    }
}
