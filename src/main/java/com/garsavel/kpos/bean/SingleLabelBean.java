/*
 * A selectable label with a name, an id and an optional note.
 */
package com.garsavel.kpos.bean;

public class SingleLabelBean {
    /**
     * Delegates with an empty id and no selection, whereas the two-argument constructor leaves id
     * null, so code comparing ids must handle both "" and null. tagExtend stays null unless the
     * four-argument form is used.
     */
    public SingleLabelBean(String tagName) {
        this("", false, tagName);
    }

    public SingleLabelBean(String id, boolean isSelect, String tagName) {
        this.id = id;
        this.isSelect = isSelect;
        this.tagName = tagName;
    }

    public SingleLabelBean(boolean isSelect, String tagName) {
        this.isSelect = isSelect;
        this.tagName = tagName;
    }

    public SingleLabelBean(String id, boolean isSelect, String tagName, String tagExtend) {
        this.id = id;
        this.isSelect = isSelect;
        this.tagName = tagName;
        this.tagExtend = tagExtend;
    }

    public boolean isSelect;
    public String tagName;//标签名称
    public String id;//标签id
    public String tagExtend;//备注
}
