/*
 * Printer option flags, each a string, added on top of BaseBean.
 */
package com.garsavel.kpos.bean;

public class PrinterSettingInfoBean extends BaseBean {


    /**
     * print_pick_order : 1
     */

    public String print_pick_order;
    public String is_print_detail_big_font;
    public String is_show_print_detail_big_font;

}
