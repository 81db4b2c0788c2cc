/*
 * Holds options for an item search: texts, two boolean flags and a CommonSearchCallBack. uuKey
 * defaults to an empty string, not null.
 */
package com.garsavel.kpos.bean;

import search.CommonSearchCallBack;

public class GoodSearchExtraBean {
    public String text;
    public String title;
    public String hint_text;
    public boolean show_read_card;
    public String uuKey = "";
    public boolean showSoftKeyboard;
    public CommonSearchCallBack commonSearchCallBack;
}
