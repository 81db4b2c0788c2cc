/*
 * Renders text as bitmaps: a CODE_128 barcode at a requested size, or a QR code fixed at 320
 * pixels square. Both encode through ZXing with UTF-8 and zero margin. Each then copies the bit
 * matrix row by row into a pixel array, with set modules dark and the rest white.
 */
package com.garsavel.kpos.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;


import java.util.HashMap;
import java.util.Map;

public final class CodeBitmapFactory {
  public static Bitmap createBarcode(int bitmapWidth, int bitmapHeight, String content) {
    // Null or empty content returns null without trying to encode.
    if (TextUtils.isEmpty(content)) {
      return null;
    }
    BitMatrix bitMatrix = null;
    BarcodeFormat format = BarcodeFormat.CODE_128;
    try {
      com.google.zxing.MultiFormatWriter writer = new com.google.zxing.MultiFormatWriter();
      Map<EncodeHintType, String> hint = new HashMap<>();
      hint.put(EncodeHintType.CHARACTER_SET, "utf-8");
      hint.put(EncodeHintType.MARGIN, "0");
      // The bitmap takes its size from the returned matrix, not from the requested width and
      // height.
      bitMatrix = writer.encode(content, format, bitmapWidth, bitmapHeight, hint);
    } catch (WriterException e) {
      e.printStackTrace();
    }
    if (bitMatrix == null) {
      return null;
    }

    int width = bitMatrix.getWidth();
    int height = bitMatrix.getHeight();
    int[] pixelValueArray = new int[width * height];
    for (int i = 0; i < height; i++) {
      for (int j = 0; j < width; j++) {
        // Index i*width+j lays pixels out row by row, and get takes the column first; with width
        // 200, the pixel at x=3, y=2 lands at 403.
        pixelValueArray[i * width + j] = bitMatrix.get(j, i) ? Color.BLACK : Color.WHITE;
      }
    }
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.setPixels(pixelValueArray, 0, width, 0, 0, width, height);
    return bitmap;
  }

  public static Bitmap createQrCode(String content) {
    if (TextUtils.isEmpty(content)) {
      return null;
    }

    com.google.zxing.MultiFormatWriter writer = new com.google.zxing.MultiFormatWriter();
    Map<EncodeHintType, String> hint = new HashMap<>();
    hint.put(EncodeHintType.CHARACTER_SET, "utf-8");
    hint.put(EncodeHintType.MARGIN, "0");
    try {
      BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, 320, 320, hint);
      // 获取矩阵上的点的个数
      int[] pixelValueArray = new int[320 * 320];
      // 双重for循环提取位图像素
      for (int i = 0; i < 320; i++) {
        for (int j = 0; j < 320; j++) {
          if (bitMatrix.get(j, i)) {
            // Set modules get 0; RGB_565 has no alpha channel, so 0 shows as black.
            pixelValueArray[i * 320 + j] = 0;
          } else {
            pixelValueArray[i * 320 + j] = Color.WHITE;
          }
        }
      }
      // Stride 320 matches the fixed row width used to fill the array.
      return Bitmap.createBitmap(pixelValueArray, 0, 320, 320, 320, Bitmap.Config.RGB_565);
    } catch (WriterException e) {
      e.printStackTrace();
    }

    return null;
  }
}
