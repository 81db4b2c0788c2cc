/*
 * Extracts every file entry of the zip at zipPath into targetDir and reports the result through
 * the callback. File entries are counted first: an archive holding one file is written to
 * targetDir/fileName, and a larger one keeps each entry's own name. Any entry that resolves
 * outside targetDir aborts the run with onFailed. The constructor always sets deleteSource to
 * false.
 */
package com.garsavel.kpos.utils;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipExtractTask implements Runnable {
    public final String fileName;
    public final String targetDir;
    public final boolean deleteSource;
    public final String zipPath;
    public final FileUtils.ZipCallback callback;

    @Override
    public final void run() {
        ZipEntry entry1;
        ZipEntry zipEntry;
        String absolutePath = "";
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(this.zipPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            // An archive of one file is written to fileName; with more files each keeps its own
            // name in targetDir.
            int fileCount = 0;
            // A separate enumeration is used so counting does not consume the entries the loop
            // below reads.
            for (Enumeration<? extends ZipEntry> all = zipFile.entries(); all.hasMoreElements(); ) {
                if (!all.nextElement().isDirectory()) {
                    fileCount++;
                }
            }

            while (entries.hasMoreElements()) {
                zipEntry = (ZipEntry) entries.nextElement();
                // This path is passed to onSuccess even when a multi-file archive kept its own
                // names; with no entries it stays "".
                absolutePath = this.targetDir + "/" +this.fileName;
                if (!zipEntry.isDirectory()) {
                    entry1 = zipEntry;
                    File outFile = fileCount == 1 ? new File(absolutePath) : new File(this.targetDir, zipEntry.getName());
                    // The separator is appended so that a sibling such as /data/out2/a does not
                    // match /data/out, and an entry "../x.db" resolves to the parent folder and
                    // fails the check.
                    if (!outFile.getCanonicalPath().startsWith(new File(this.targetDir).getCanonicalPath() + File.separator)) {
                        throw new IOException("Zip entry outside target folder: " + zipEntry.getName());
                    }
                    File parentFile = outFile.getParentFile();
                    // Creates the file's directory before it is written.
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }

                    BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outFile));

                    // Entry streams are not closed one by one; ZipFile.close below closes them.
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(entry1));
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = bufferedInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    outputStream.close();
                } else {
                    // A directory entry only ensures targetDir exists; nested folders are created
                    // when a file inside them is written.
                    File entryFile = new File(this.targetDir);
                    if (!entryFile.exists()) {
                        entryFile.mkdirs();
                    }
                }
            }
            zipFile.close();
            LogUtils2.logWithTag("unZipFile", "文件解压成功");
            // The success callback runs before any deletion of the source.
            this.callback.onSuccess(absolutePath);
            if (this.deleteSource) {
                FileUtils.deleteFolder(new File(this.zipPath));
            }
        } catch (IOException e) {
            LogUtils2.logWithTag("unZipFile", "文件解压失败" + e);
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
            // The error text follows the resource string with no separator.
            this.callback.onFailed(AppUtils.getStringRes(R.string.tip_decompression_fail) + e);
        }
    }



    public ZipExtractTask(FileUtils.ZipCallback callback, String zipPath, String fileName, String targetDir) {
        this.fileName = fileName;
        this.targetDir = targetDir;
        this.zipPath = zipPath;
        this.callback = callback;
        this.deleteSource = false;
    }
}
