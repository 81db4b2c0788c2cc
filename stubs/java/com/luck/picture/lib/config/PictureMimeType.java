/* Stand-in for PictureSelector (io.github.lucksiege:pictureselector is not served here): com.luck.picture.lib.config.PictureMimeType. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static boolean isContent(String url) {
        return url != null && url.startsWith("content://");
    }

    public static String ofPNG() {
        return "image/png";
    }

    public static String ofJPEG() {
        return "image/jpeg";
    }

    public static String ofBMP() {
        return "image/bmp";
    }

    public static String ofXmsBMP() {
        return "image/x-ms-bmp";
    }
}
