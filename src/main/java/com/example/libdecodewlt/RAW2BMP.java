/*
 * Converts a raw image buffer into a 24-bit BMP byte image and optionally saves it. unpack has
 * native HS_RAW2BMP fill a pixel buffer, then BGR2BMP adds the fixed header, swaps bytes within
 * each pixel and pads rows before writing.
 */
package com.example.libdecodewlt;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public class RAW2BMP {
    // 54-byte BMP header: 102x126 pixels, 24 bits per pixel
    static byte[] bmpHeader = new byte[]{66, 77, -50, -105, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0, 40, 0, 0, 0, 102, 0, 0, 0, 126, 0, 0, 0, 1, 0, 24, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private static native int HS_RAW2BMP(byte[] src, byte[] dst, int mode);

    /**
     * dstData must hold at least 38862 bytes: 54 header bytes plus 126 rows of 308.
     */
    private static void BGR2BMP(byte[] srcData, byte[] dstData, String fileName) {
        int i;
        for(i = 0; i < 54; ++i) {
            dstData[i] = bmpHeader[i];
        }

        // 38556 is 102 pixels × 3 bytes × 126 rows.
        byte[] swapData = new byte[38556];

        // swap the first and third byte of every pixel
        for(i = 0; i < 38556; i += 3) {
            swapData[i] = srcData[i + 2];
            swapData[i + 2] = srcData[i];
            swapData[i + 1] = srcData[i + 1];
        }

        // copy 306-byte rows into 308-byte padded BMP rows
        for(i = 0; i < 126; ++i) {
            // Each 306-byte row is padded to 308, the next multiple of 4; the two pad bytes stay
            // zero from allocation.
            System.arraycopy(swapData, i * 306, dstData, 54 + i * 308, 306);
        }

        // An empty fileName skips writing.
        if (!"".equals(fileName)) {
            bytesToImageFile(dstData, fileName);
        }

    }

    private static void bytesToImageFile(byte[] bytes, String fileName) {
        try {
            File f = new File(fileName);
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(bytes, 0, bytes.length);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static int unpack(byte[] buf, String fileName) {
        byte[] dstData = new byte[38862];
        byte[] temp = new byte[38556];
        // The native result is returned as is; the BMP is built whatever its value.
        int ret = HS_RAW2BMP(buf, temp, 602);
        BGR2BMP(temp, dstData, fileName);
        return ret;
    }

    static {
        try {
            System.loadLibrary("");
            System.loadLibrary("");
        } catch (Throwable e) {
            Log.e("", e.getMessage());
        }

    }
}
