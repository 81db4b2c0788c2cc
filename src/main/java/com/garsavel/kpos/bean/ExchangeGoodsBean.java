package com.garsavel.kpos.bean;

/**
 * All values are Strings; in the sample, amt 441.00 equals price 3.50 times qty 126.00.
 */
public class ExchangeGoodsBean {


    /**
     * price : 3.50
     * spec : 包
     * item_type : 0001
     * item_cls_no : 0001
     * qty : 126.00
     * item_spec :
     * item_no : 2300276029
     * amt : 441.00
     * item_cls_name : 商品
     * key : 商品0001
     * sale_msg :
     * item_code : 2300276029
     * sale_status : 0
     * factor_qty : 1.00
     * unit : 包
     * row : 2
     * name : 1500g玉米面
     */

    public String price;
    public String spec;
    public String item_type;
    public String item_cls_no;
    public String qty;
    public String item_spec;
    public String item_no;
    public String amt;
    public String item_cls_name;
    public String key;
    public String sale_msg;
    public String item_code;
    public String sale_status;
    public String factor_qty;
    public String unit;
    public String row;
    public String name;
}
