package com.garsavel.kpos.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File helpers: APK install, unzipping of downloaded data packages, bitmap saving.
 */
public class FileUtils {

    /**
     * Result of an unzip: onSuccess gets the extracted path, onFailed the error text.
     */
    public interface ZipCallback {
        void onSuccess(String path);

        void onFailed(String error);
    }

    public interface FileCallback extends ZipCallback {
    }

    /**
     * Opens the system installer for the APK. From Android 7 the file goes out through the app's
     * FileProvider (authority: the package name + ".fileprovider").
     */
    public static void installApk(Activity activity, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    /**
     * Unzips zipPath into destDir on a background thread; onSuccess gets destDir/fileName, the
     * extracted file the caller expects. The callback runs on that thread.
     */
    public static void unZipFileAsync(final ZipCallback callback, final String zipPath, final String destDir, final String fileName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    unZip(zipPath, destDir);
                    callback.onSuccess(new File(destDir, fileName).getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailed(e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Unzips zipPath into destDir on the calling thread; onSuccess gets destDir.
     */
    public static void unZipFile(String zipPath, String destDir, ZipCallback callback) {
        try {
            unZip(zipPath, destDir);
            callback.onSuccess(destDir);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFailed(e.getMessage());
        }
    }

    public static void unZip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        mkDir(destDir);
        try (ZipFile zip = new ZipFile(zipPath)) {
            java.util.Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dest, entry.getName());
                String destPath = dest.getCanonicalPath();
                String outPath = out.getCanonicalPath();
                if (!outPath.equals(destPath) && !outPath.startsWith(destPath + File.separator)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static void deleteFolder(File folder) {
        if (folder == null || !folder.exists()) {
            return;
        }
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteFolder(child);
                } else {
                    child.delete();
                }
            }
        }
        folder.delete();
    }

    public static void deleteSingleFile(String path) {
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    public static boolean mkDir(String path) {
        File dir = new File(path);
        return dir.exists() || dir.mkdirs();
    }

    /**
     * Writes the bitmap to dir/name (PNG for a .png name, JPEG otherwise) and returns the path, or
     * null when writing fails.
     */
    public static String saveBitmap(Bitmap bitmap, String dir, String name) {
        mkDir(dir);
        File file = new File(dir, name);
        Bitmap.CompressFormat format = name.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The file path behind a picked file's uri: a file uri's path, or the data column of a
     * content uri; null when there is none.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
