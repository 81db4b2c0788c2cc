/*
 * Selectable tag with a name, two icons, an id, select and show flags, a count string and an
 * untyped extra value. Seven constructors set different subsets of these fields. Whatever a
 * constructor skips stays null or false, so isShow is false unless it is passed in.
 */
package com.garsavel.kpos.bean;

public class SelectTagBean {

    //标签名
    public String tagName;
    //标签的icon
    public Object tagIcon;
    //标签选中状态下的icon
    public Object selectTagIcon;

    //标签的id
    public String id;
    //标签是否选中
    public boolean isSelect;
    //标签是否显示
    public boolean isShow;
    //标签后面的数量
    public String count;
    /**
     * Untyped slot set only by the constructors that take it; callers must cast it back to
     * whatever type they stored.
     */
    public Object extraInfo;

    /**
     * Sets only tagName, leaving id null and both flags false.
     */
    public SelectTagBean(String tagName) {
        this.tagName = tagName;
    }

    public SelectTagBean() {

    }

    public SelectTagBean(String id, boolean isSelect, String tagName) {
        this.id = id;
        this.isSelect = isSelect;
        this.tagName = tagName;
    }

    public SelectTagBean(String id, boolean isSelect, String tagName, Object tagIcon, Object selectTagIcon, String count, boolean isShow) {
        this.id = id;
        this.isSelect = isSelect;
        this.tagName = tagName;
        this.tagIcon = tagIcon;
        this.selectTagIcon = selectTagIcon;
        this.count = count;
        this.isShow = isShow;
    }

    public SelectTagBean(String id, boolean isSelect, String tagName, Object tagIcon, Object selectTagIcon,
                         String count, boolean isShow, Object extraInfo) {
        this.id = id;
        this.isSelect = isSelect;
        this.tagName = tagName;
        this.tagIcon = tagIcon;
        this.selectTagIcon = selectTagIcon;
        this.count = count;
        this.isShow = isShow;
        this.extraInfo = extraInfo;
    }

    /**
     * Leaves selectTagIcon and extraInfo null.
     */
    public SelectTagBean(String id, boolean isSelect, String tagName, Object tagIcon, String count, boolean isShow) {
        this.id = id;
        this.isSelect = isSelect;
        this.tagName = tagName;
        this.tagIcon = tagIcon;
        this.count = count;
        this.isShow = isShow;
    }

    /**
     * Sets no icons and leaves isShow false.
     */
    public SelectTagBean(String id, boolean isSelect, String tagName, String count, Object extraInfo) {
        this.id = id;
        this.isSelect = isSelect;
        this.tagName = tagName;
        this.count = count;
        this.extraInfo = extraInfo;
    }
}
