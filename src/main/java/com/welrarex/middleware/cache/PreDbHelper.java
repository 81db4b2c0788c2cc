/*
 * Holds one shared instance that copies the bundled pre.db asset into the app's external AI_temp
 * folder and opens it read-write. prepare must run before open, since open reads the context
 * stored there.
 */
package com.welrarex.middleware.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.welrarex.middleware.utils.DeviceInfo2;
import com.welrarex.middleware.utils.FileUtils;

import java.io.File;

public class PreDbHelper {

    private static PreDbHelper instance;

    private Context context;

    private PreDbHelper() {

    }

    public static PreDbHelper getInstance() {
        if (instance == null) {
            instance = new PreDbHelper();
        }
        return instance;
    }

    public void prepare(Context context) {
        this.context = context;
        File tempDir = context.getExternalFilesDir("AI_temp");
        File db = new File(tempDir, "pre.db");
        // The asset is copied only when the file's MD5 differs from a fixed checksum, so a missing
        // or altered file is replaced and a matching one is left in place.
        if (!TextUtils.equals(DeviceInfo2.getFileMd5Hex(db), "3E23BF2242833B43ED4EBF916CAC9B01")) {
            FileUtils.copyAssetToFile(context, "pre.db", db.getPath());
        }
    }

    /**
     * Returns null rather than creating a database when the file does not exist.
     */
    public SQLiteDatabase open() {
        File tempDir = context.getExternalFilesDir("AI_temp");
        File db = new File(tempDir, "pre.db");
        if (db.exists()) {
            return SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        }
        return null;
    }
}
