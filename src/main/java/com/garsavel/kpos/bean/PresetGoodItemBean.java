/*
 * One page of preset tabs: paging counters and flags as strings, plus TabsItemBean entries in
 * list.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class PresetGoodItemBean {

    public String is_fresh_cart;
    public String current_tab;
    public String board_page;

    public String page;
    public String page_total;

    public List<TabsItemBean> list;

}
