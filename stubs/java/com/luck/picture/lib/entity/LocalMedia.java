/* Stand-in for PictureSelector (io.github.lucksiege:pictureselector is not served here): com.luck.picture.lib.entity.LocalMedia, one picked file. */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** The path to read the file from: a file path or a content:// uri. */
    public String getAvailablePath() {
        return path;
    }
}
