/*
 * Consumption query request holding the operation, member number and date range as strings.
 */
package com.garsavel.kpos.bean;

public class ReqConsumeBean implements Cloneable {

    /**
     * 查询操作
     */
    public String operate;

    /**
     * 会员编号
     */
    public String vip_no;
    /**
     * 开始日期
     */
    public String begin_date;
    /**
     * 结束日期
     */
    public String end_date;

    /**
     * Because the class implements Cloneable, super.clone does not throw here. The copy is
     * shallow, which is enough because every field is an immutable String.
     */
    @Override
    public ReqConsumeBean clone() throws CloneNotSupportedException {
        return (ReqConsumeBean) super.clone();
    }
}
