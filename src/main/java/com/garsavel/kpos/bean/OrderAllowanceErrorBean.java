package com.garsavel.kpos.bean;

import java.io.Serializable;

/**
 * Pairs an allowance value with a message. Its only constructor takes both, so every instance is
 * created with the two values supplied.
 */
public class OrderAllowanceErrorBean implements Serializable {

  public OrderAllowanceErrorBean(String allowance,String msg){
       this.allowance = allowance;
       this.msg = msg;
  }


  public String allowance;
  public String msg;
}
