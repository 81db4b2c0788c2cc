/*
 * Serializable set of member, scene, code and amount strings that start null, plus one boolean
 * that starts false.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class VipPassWordInfo implements Serializable {
    public String vipNo;

    public String vipScene;

    /**
     * 是否确认后直接就去支付
     */
    public boolean isFinishToSettle;

    /**
     * 做标记的作用
     */
    public String fromClsName;

    public String code;

    public String payWechatCodeScene;

    /**
     * 用于输入密码调用打印js时传输
     */
    public String vipPayAmount;
}
