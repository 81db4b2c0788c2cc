/*
 * Stand-in for PictureSelector (io.github.lucksiege:pictureselector is not served here): com.luck.picture.lib.style.TitleBarStyle. The values are kept; the stand-in
 * picker is the system's document picker, which draws its own title bar.
 */
package com.luck.picture.lib.style;

public class TitleBarStyle {
    private int titleLeftBackResource;
    private int titleBackgroundColor;
    private int titleTextSize;
    private int titleCancelTextSize;

    public void setTitleLeftBackResource(int resource) {
        titleLeftBackResource = resource;
    }

    public void setTitleBackgroundColor(int color) {
        titleBackgroundColor = color;
    }

    public void setTitleTextSize(int size) {
        titleTextSize = size;
    }

    public void setTitleCancelTextSize(int size) {
        titleCancelTextSize = size;
    }
}
