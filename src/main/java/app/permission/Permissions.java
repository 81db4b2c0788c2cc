package app.permission;

public final class Permissions {

    public static final class Group {
        /**
         * Reading pictures from the device's storage.
         */
        public static final String[] PICTURE = {"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}
