/*
 * Options for an extra payment input step; showLoading is true unless the one-argument constructor
 * sets it, and payType starts empty.
 */
package com.garsavel.kpos.bean;

public class ExtraPayInfoBean {
    // 是否必传，是否展示， encrypt为空保存时不加密，不为空时应该加密
    public String code;
    // inputOperate为空层确认框输入code取消时不走操作接口，不为空时应该走
    public String inputOperate;
    public String operate;

    public boolean showLoading = true;
    public String payType= "";

    public ExtraPayInfoBean() {
    }

    public ExtraPayInfoBean(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
