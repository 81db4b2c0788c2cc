/*
 * Serializable holder of seven String fields, balance included as text, all null until set.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class ReqVipReturnCardBean implements Serializable {
    public String vip_no, balance, e_change, key, order_id, scene, is_refund_vip;

}
