/*
 * Serializable parameters holding a key, vipNo and refundableChange as text.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class ExtraParamRefundChange implements Serializable {

    public String key;
    public String vipNo;
    public String refundableChange;
}
