/* Stand-in for PictureSelector (io.github.lucksiege:pictureselector is not served here): com.luck.picture.lib.entity.LocalMedia, one picked file. */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String mimeType;

    public LocalMedia(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    /** The path to read the file from: a file path or a content:// uri. */
    public String getAvailablePath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }
}
