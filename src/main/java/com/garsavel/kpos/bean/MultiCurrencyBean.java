package com.garsavel.kpos.bean;

import java.io.Serializable;

public class MultiCurrencyBean implements Serializable {


    /**
     * currency_code : CNY
     * currency_no : RMB
     * currency_name : 人民币
     * pay_rate : 1.000000
     * dibs_amount : ￥11.00
     * change_amt : ￥3.00
     * cur_change_amt : ￥3.00
     */

    public String currency_code;
    public String currency_no;
    public String currency_name;
    /**
     * pay_rate is plain numeric text, but the sample amounts carry a currency symbol that must be
     * stripped before parsing.
     */
    public String pay_rate;
    public String dibs_amount;
    public String change_amt;
    public String cur_change_amt;
}
