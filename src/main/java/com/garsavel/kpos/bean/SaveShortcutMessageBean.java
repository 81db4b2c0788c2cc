/*
 * Pairs a name with a share flag; the empty constructor leaves name null and isShare false.
 */
package com.garsavel.kpos.bean;

public class SaveShortcutMessageBean {
    public boolean isShare;
    public String name;

    public SaveShortcutMessageBean() {
    }

    public SaveShortcutMessageBean(boolean isShare, String name) {
        this.isShare = isShare;
        this.name = name;
    }
}
