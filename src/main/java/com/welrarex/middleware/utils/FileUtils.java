/*
 * Static helpers for files on local storage: saving bitmaps, copying files and app assets,
 * deleting files and directory trees, renaming legacy folders, and reading or writing text. Most
 * methods catch I/O errors themselves, print them and report failure through a boolean, a null or
 * nothing at all, so callers see no exceptions from failed I/O. readLines is the read path shared
 * by readConfig.
 */
package com.welrarex.middleware.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileUtils {
    public static void saveBitmap(Bitmap bitmap, String path) {
        File f = new File(path);
        try {
            // A missing file gets its parent directories and an empty file before the stream
            // opens.
            if (!f.exists()) {
                File parentDir = f.getParentFile();
                parentDir.mkdirs();
                f.createNewFile();
            }
            FileOutputStream fOut = new FileOutputStream(f);
            try {
                // PNG is lossless, so the quality argument has no effect; an IOException anywhere
                // is swallowed with no signal to the caller.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
        } catch (IOException e) {
        }
    }

    public static void deleteDir(File file) {
        if (file != null && file.exists()) {
            // Depth-first: subdirectories recurse through deleteDirByPath, files are deleted
            // directly, and the directory itself is removed last, once it is empty; failed deletes
            // are ignored.
            for (File item : file.listFiles()) {
                if (item.isDirectory()) {
                    deleteDirByPath(item.getPath());
                } else {
                    item.delete();
                }
            }
            file.delete();
        }
    }

    /**
     * Close failures are printed rather than thrown, and a null stream is ignored.
     */
    public static void closeQuietly(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void closeQuietly(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void createDir(String dirPath) {
        if (!TextUtils.isEmpty(dirPath)) {
            File aiModuleDir = new File(dirPath);
            if (!aiModuleDir.exists()) {
                // mkdir creates only the last path element, so this does nothing when the parent
                // does not exist.
                aiModuleDir.mkdir();
            }
        }
    }

    public static void copyFile(String fromFile, String toFile) {
        if (!TextUtils.isEmpty(fromFile) && !TextUtils.isEmpty(toFile)) {
            InputStream fileInputStream = null;
            OutputStream fileOutputStream = null;
            try {
                // The destination is opened, creating or truncating it, before the source; a
                // missing source therefore leaves an empty destination file behind.
                OutputStream fosto = new FileOutputStream(toFile);
                try {
                    fileInputStream = new FileInputStream(fromFile);
                    byte bt[] = new byte[1024];

                    while (true) {
                        int c = fileInputStream.read(bt);
                        // Copies in 1 KB chunks until read reports end of stream.
                        if (c <= 0) {
                            break;
                        }
                        fosto.write(bt, 0, c);
                    }
                    fileOutputStream = fosto;
                } catch (IOException e) {
                    // Assigning fosto before closing lets the shared close calls release the
                    // destination on every exit path.
                    fileOutputStream = fosto;
                    try {
                        e.printStackTrace();
                        closeQuietly(fileInputStream);
                        closeQuietly(fileOutputStream);
                        return;
                    } catch (Throwable th) {
                        closeQuietly(fileInputStream);
                        closeQuietly(fileOutputStream);
                        throw th;
                    }
                } catch (Throwable th3) {
                    fileOutputStream = fosto;
                    closeQuietly(fileInputStream);
                    closeQuietly(fileOutputStream);
                    throw th3;
                }
            } catch (IOException e2) {
                e2.printStackTrace();
                closeQuietly(fileInputStream);
                closeQuietly(fileOutputStream);
                return;
            }
            closeQuietly(fileInputStream);
            closeQuietly(fileOutputStream);
        }
    }

    public static boolean copyAssetToFile(Context context, String assetPath, String copyPath) {
        File f = new File(copyPath);
        if (f.exists()) {
            // Any existing target is removed first; the result is false only when writeAssetToFile
            // throws.
            f.delete();
        }
        try {
            writeAssetToFile(context, assetPath, copyPath);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void writeAssetToFile(Context context, String assetPath, String copyPath) throws IOException {
        OutputStream fos = new FileOutputStream(copyPath);
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(assetPath);
            byte[] buffer = new byte[1024];
            while (true) {
                int count = inputStream.read(buffer);
                if (count > 0) {
                    fos.write(buffer, 0, count);
                } else {
                    // On success both streams are closed explicitly, so a failing flush or close
                    // surfaces as an IOException; the finally block closes again, which covers the
                    // error paths.
                    fos.flush();
                    inputStream.close();
                    fos.close();
                    return;
                }
            }
        } finally {
            closeQuietly(inputStream);
            closeQuietly(fos);
        }
    }

    public static void deleteFile(File f) {
        if (f != null && f.exists()) {
            f.delete();
        }
    }

    public static void deleteFileByPath(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            deleteFile(new File(filePath));
        }
    }

    public static void deleteDirByPath(String dirPath) {
        if (!TextUtils.isEmpty(dirPath)) {
            deleteDir(new File(dirPath));
        }
    }

    public static boolean writeString(File file, String text) {
        try {
            // Overwrites the file with the text in the platform default charset; true only if
            // writing and closing succeeded.
            FileWriter fw = new FileWriter(file, false);
            try {
                fw.write(text);
            } finally {
                fw.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void renameIfAbsent(File parent, String from, String to) {
        File dstFile = new File(parent, to);
        if (!dstFile.exists()) {
            File srcFile = new File(parent, from);
            // The rename happens only when the destination is absent and the source exists, so
            // existing data under the new name is never overwritten.
            if (!dstFile.exists() && srcFile.exists()) {
                srcFile.renameTo(dstFile);
            }
        }
    }

    public static void migrateLegacyDirs(File dir) {
        // Each legacy folder under dir is renamed independently; a folder already present under
        // its new name leaves the legacy one untouched.
        renameIfAbsent(dir, "middleware_picture", "AI_Pic_Backup");
        renameIfAbsent(dir, "middleware_model", "AI_model");
        renameIfAbsent(dir, "middleware_untrimmed", "AI_untrimmed");
        renameIfAbsent(dir, "middleware_temp", "AI_temp");
    }

    public static boolean writeLines(File file, String[] text) {
        if (file == null || text == null) {
            return false;
        }
        try {
            FileWriter fw = new FileWriter(file, false);
            try {
                // Every element, the last included, is followed by a newline.
                for (CharSequence append : text) {
                    fw.write(append.toString());
                    fw.write("\n");
                }
            } finally {
                fw.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static List<String> readLines(File file) {
        // A missing or unreadable file gives null, while a read error part-way returns the lines
        // read so far.
        if (file == null || !file.exists() || !file.canRead()) {
            return null;
        }
        ArrayList<String> result = new ArrayList<>();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "utf-8"));
            while (true) {
                String line = in.readLine();
                if (line == null) {
                    break;
                }
                result.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static Map<String, Integer> readConfig(File file) {
        Map<String, Integer> lines = new HashMap<>();
        for (String line : readLines(file)) {
            if (!line.startsWith("#")) {
                // Spaces are removed and the split is at the first '=', which must be neither
                // first nor last: " timeout = 30" becomes "timeout=30" and maps timeout to 30,
                // while "=5" and "a=" are skipped.
                String s = line.replace(" ", "");
                int i = s.indexOf("=");
                if (i > 0 && i < s.length() - 1) {
                    // The value must parse as an int, else Integer.valueOf throws; a repeated key
                    // keeps its last value.
                    lines.put(s.substring(0, i), Integer.valueOf(s.substring(i + 1)));
                }
            }
        }
        return lines;
    }
}
