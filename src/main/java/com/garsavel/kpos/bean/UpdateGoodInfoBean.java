/*
 * Carries a code, a name and titles, the original and maximum values, input rules, a
 * MessageCallback and a uuKey.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

import app.text.MessageCallback;

public class UpdateGoodInfoBean implements Serializable {
    public String code;
    public String max_value;
    public String name;
    public String sub_title_l;
    public String sub_title_r;
    public String title_name;
    public String org_value;
    public boolean isInteger;
    /**
     * Starts true, so zero stays accepted unless code sets this to false.
     */
    public boolean canSubmitZero = true;
    public MessageCallback updateGoodCallBack;
    public String uuKey = "";
    /**
     * Starts false, like isInteger, which has no initializer.
     */
    public boolean isConfirmNotBack = false;
}
