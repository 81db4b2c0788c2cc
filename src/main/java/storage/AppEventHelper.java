package storage;

import android.os.Environment;

/**
 * Where the app keeps its files on the device's shared storage (logs under
 * kpos_android/logs, downloads, AI data).
 */
public final class AppEventHelper {

    /**
     * The external storage root, e.g. /storage/emulated/0.
     */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getRootDir() {
        return getRootPath();
    }

    public static String getStorageDir() {
        return getRootPath();
    }

    public static String getBaseDir() {
        return getRootPath();
    }

    public static String getDataPath() {
        return getRootPath();
    }
}
