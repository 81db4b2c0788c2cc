/*
 * Renders text as a black-and-white QR code bitmap of a given square size, rotated by a given
 * angle; empty text or an encoding failure gives null.
 */
package com.welrarex.middleware.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {

    public static Bitmap createQrCode(String content, int size, int rotation) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Hashtable hints = new Hashtable();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Low error correction and a zero quiet-zone margin are requested from the encoder.
            hints.put(EncodeHintType.ERROR_CORRECTION, "L");
            hints.put(EncodeHintType.MARGIN, "0");
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[(size * size)];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row, so module (x, y) sits at index y * size +
                        // x; size 200 needs 40000 entries.
                        pixels[(y * size) + x] = Color.BLACK;
                    } else {
                        pixels[(y * size) + x] = Color.WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            Matrix matrix = new Matrix();
            // rotation is taken in degrees.
            matrix.postRotate((float) rotation);
            // Only the rotated bitmap is returned, so the unrotated source is recycled here.
            Bitmap rotatedBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            return rotatedBmp;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
