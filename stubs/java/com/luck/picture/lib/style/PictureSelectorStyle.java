/* Stand-in for PictureSelector (io.github.lucksiege:pictureselector is not served here): com.luck.picture.lib.style.PictureSelectorStyle. */
package com.luck.picture.lib.style;

public class PictureSelectorStyle {
    private TitleBarStyle titleBarStyle = new TitleBarStyle();

    public void setTitleBarStyle(TitleBarStyle titleBarStyle) {
        this.titleBarStyle = titleBarStyle;
    }

    public TitleBarStyle getTitleBarStyle() {
        return titleBarStyle;
    }
}
