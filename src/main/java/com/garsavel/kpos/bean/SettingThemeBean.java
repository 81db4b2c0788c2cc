/*
 * Describes one theme option; the single constructor sets all seven public fields, which remain
 * writable afterwards.
 */
package com.garsavel.kpos.bean;

public class SettingThemeBean {

    /**
     * Argument order differs from field order: themePic comes sixth and themeColorKind last.
     * Because most parameters are Strings, swapping two of them still compiles.
     */
    public SettingThemeBean(String themeType, String themeStr, String skinPkgName, String themeName, String themeStyle, Object themePic, String themeColorKind) {
        this.themeType = themeType;
        this.themeStr = themeStr;
        this.skinPkgName = skinPkgName;
        this.themeName = themeName;
        this.themeStyle = themeStyle;
        this.themePic = themePic;
        this.themeColorKind = themeColorKind;
    }

    public String themeType;//主题类型
    public String themeStr;//主题字符，在预览界面使用
    public String skinPkgName;//皮肤包名称
    public String themeName;//主题名称
    public String themeStyle;//主题风格 暖色调，冷色调等描述
    public String themeColorKind;//主题的配色种类数量
    public Object themePic;//主题的预览图片
}
