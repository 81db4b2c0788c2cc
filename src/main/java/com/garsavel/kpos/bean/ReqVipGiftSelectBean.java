/*
 * Pairs a code with an is_select String; the only constructor requires both values.
 */
package com.garsavel.kpos.bean;

public class ReqVipGiftSelectBean {
     public String code, is_select;

     public ReqVipGiftSelectBean(String code, String is_select) {
          this.code = code;
          this.is_select = is_select;
     }
}
