/*
 * Serializable bundle for a payment status page. It carries a PayBean, a message, print JSON and
 * timeout routing; scene defaults to "0", while the other strings start null.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class PayStatusIntentBean implements Serializable {
    public boolean isFromMain;
    public String timeoutPageType; // 超时的跳转到那里
    public String timeoutType; // 0 普通超时 1打印超时跳转独立界面
    public String scene = "0";//WePos独立输入金额不需要查看打印后页面
    public String operate;//跳转的页面
    public PayBean payBean;
    public String msg;
    public String printJson;


}
