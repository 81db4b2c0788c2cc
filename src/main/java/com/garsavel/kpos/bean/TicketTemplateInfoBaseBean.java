/*
 * Describes one ticket template: a name, id, type and kind, the paper width, print count and
 * blank-row count, and many print switches kept as strings. Some switches start at "0" and others
 * at an empty string, so an unset switch reads as either value depending on the field. The two
 * booleans, is_share and is_select, start false.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class TicketTemplateInfoBaseBean implements Serializable {
    public String name;
    /**
     * Fields from here to print_count have no initializer and stay null until set, except
     * paper_width.
     */
    public String is_name_comb_print;
    public String is_price_qty_comb_print;
    public String is_print_code;
    public String is_print_discount;
    public String is_print_item_full_name;
    public String is_print_item_no;
    public String is_print_line_id;
    public String is_print_org_price;
    public String is_print_sale_no;
    public String is_print_zero;
    public String is_qty_price_amt_single_line;
    public String null_row_count;
    /**
     * Defaults to "58" and stays a string.
     */
    public String paper_width = "58";
    public String print_count;
    /**
     * Defaults to "0".
     */
    public String type = "0";
    public String kind;
    public String id;
    /**
     * These seven switches all start at "0".
     */
    public String is_print_row_discount = "0";
    public String is_print_discount_detail = "0";
    public String is_gift_coupon_cut_paper = "0";
    public String is_print_unit = "0";
    public String is_first_print_goods_only = "0";
    public String is_print_order_no = "0";
    public String is_print_branch_name = "0";
    /**
     * Most string switches from here on start empty rather than at "0".
     */
    public String is_title_print_branch_name = "";
    public String top_image_url = "";//小票顶部图片url
    public String is_print_pick_up_no = "";//是否打印自提码0不打印1打印
    public String is_print_big_font_total = "";//总计是否打印大字体 0不打印1打印
    public String bottom_image_url = "";//小票底部图片url
    public String image_position = "";//0上方1下放
    public boolean is_share = false;
    public boolean is_select = false;
    public String is_custom_ticket_header_footer = "";//是否开启自定义页头页尾 0-未开启 1-已开启
    public String is_show_custom_header_footer = "";//是否展示"自定义模板页头页尾"按钮
    public String is_print_tare = "";//是否开启打印包装费：0-不打印 1-打印
    public String is_print_tax_rate = "";//是否开启打印税率：0-不打印 1-打印
    public String is_print_tax_amt = "";//是否开启打印税：0-不打印 1-打印
    public String is_print_order_no_tax_amt = "";//是否开启订单号打印金额数字
    public String is_print_order_tax_amt = "";//是否开启订单号打印税金额
}
