/*
 * Packing box input request holding a code, a quantity, a box step and a repeat confirmation flag.
 */
package com.garsavel.kpos.bean;

public class ReqPackingBoxBean {
    /**
     * 25:箱编码、104-100-3:首次输入收货编码/输入完整原包装商品编码,104-100-7:批量输入实际收货总数，104-100-10:输入原包装商品编码,104-100-12:输入新增商品
     */
    public String code;

    /**
     * 5:数量、104-100-8:批量输重量，104-100-11:104-100-11 输入原包装商品销售数量,104-100-13:输入新增商品销售数量
     */
    public String qty;

    /**
     * 104-100-1:扫描，104-100-2:进入数量录入
     * 104-100-1-1:扫描，不更换新商品(或重量)
     * 104-100-1-2:扫描，更换新商品(或重量)
     */
    public String box_no;

    /**
     * 是否确认重复添加静态数组
     */
    public String is_confirm_repeat_add;

    /**
     * Sets code, qty and box_no. is_confirm_repeat_add stays null until assigned, and there is no
     * no-argument constructor.
     */
    public ReqPackingBoxBean(String code, String qty, String box_no) {
        this.code = code;
        this.qty = qty;
        this.box_no = box_no;
    }
}
