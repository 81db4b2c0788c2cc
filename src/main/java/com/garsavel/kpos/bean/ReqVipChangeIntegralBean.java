/*
 * Serializable request of five Strings, each starting as empty text, so none is null before use
 * and integral is text too.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class ReqVipChangeIntegralBean implements Serializable {
    public String vip_no = "", user_id = "", type = "", integral = "", memo = "";
}
