/*
 * Card reader settings: prefix and suffix characters plus option lists, each paired with its
 * selected SelectTagBean where one exists.
 */
package com.garsavel.kpos.bean;

import java.util.List;

/**
 * 刷卡器设置
 */
public class ReadCardBean {
  //预处理字符
  public String pre_char;
  //后处理字符
  public String suffix_char;
  //卡种
  public List<SelectTagBean> cardKinds;
  public SelectTagBean currentCardKind;
  //拦截方式
  public List<SelectTagBean> interceptMethods;
  //刷卡器类型
  public List<SelectTagBean> cardTypes;
  public SelectTagBean currentCardType;

  //路由编号
  public SelectTagBean currentCardArea;
}
