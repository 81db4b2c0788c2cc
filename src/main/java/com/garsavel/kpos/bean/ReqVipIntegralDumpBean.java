/*
 * Request whose three constructors fill operate, then optionally vip_no, then integral, in that
 * fixed positional order.
 */
package com.garsavel.kpos.bean;

public class ReqVipIntegralDumpBean {

    public String operate, vip_no, integral;

    /**
     * Leaves vip_no and integral null; pick a longer overload when those are known.
     */
    public ReqVipIntegralDumpBean(String operate) {
        this.operate = operate;
    }

    public ReqVipIntegralDumpBean(String operate, String vip_no) {
        this.operate = operate;
        this.vip_no = vip_no;
    }

    public ReqVipIntegralDumpBean(String operate, String vip_no, String integral) {
        this.operate = operate;
        this.vip_no = vip_no;
        this.integral = integral;
    }
}
