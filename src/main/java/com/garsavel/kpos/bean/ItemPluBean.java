/*
 * Holds a PLU lookup reply. It does not extend BaseBean, so it declares its own code and message,
 * beside one DataDTO of name, code, quantity, amount, sale price and a fresh-amount flag, all as
 * Strings.
 */
package com.garsavel.kpos.bean;

public class ItemPluBean {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        public String amt;
        public String code;
        public String is_calc_fresh_amt;
        public String name;
        public String qty;
        public String sale_price;
    }
}
