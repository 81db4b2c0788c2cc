package com.garsavel.kpos.bean;

import java.io.Serializable;

/**
 * Holds one printable line. Every value, including is_bold, text_align and text_font, is a string,
 * so compare codes as text.
 */
public class PrintInfoBean implements Serializable {

  /**
   * type : 1
   * is_bold : 0  : 是否开启加粗  1：开启加粗
   * text_value : ***点餐单
   * text_align :  对齐方式（0：居左 1：居中 2：居右）
   * text_font : 2    文字字号（2：小，3：中，4：大）
   *             "1":"小","2":"中","3":"大","4":"特大"
   * preview_text_value : ***点餐单
   * describe_type :
   * weight : 0
   */

  public String type;
  public String is_bold;
  public String text_value;
  public String text_align;
  public String text_font;
  public String preview_text_value;
  public String describe_type;
  public String weight;
}
