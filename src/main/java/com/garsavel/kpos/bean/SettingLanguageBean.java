/*
 * A language entry usable wherever a SelectTagBean is expected.
 */
package com.garsavel.kpos.bean;

import java.util.Locale;

public class SettingLanguageBean extends SelectTagBean {

    public String langId;//语言id
    public String langName;//语言名
    public Locale locale;//语言

    /**
     * Passes langId as the tag id and langName as the tag name, unselected, so both values are
     * held twice.
     */
    public SettingLanguageBean(String langId, String langName, Locale locale) {
        super(langId, false, langName);
        this.langId = langId;
        this.langName = langName;
        this.locale = locale;
    }
}
