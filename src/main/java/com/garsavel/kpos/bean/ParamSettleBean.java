/*
 * Serializable parameters for opening settlement; jumpType defaults to an empty string, while the
 * other strings start null and isSingTask starts false.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class ParamSettleBean implements Serializable {

    public String inputPayCode;//结算码
    public String pageMode;//页面模式
    public String jumpType = "";//跳转的支付页面
    public boolean isSingTask;//是否打开异步打印
    public String jumpOperate;//要跳转的页面OPER_PAYMENT_DINE
    public String scene;//当为SCENE_ORDER_BOARD_PAYMENT：由打单跳转来的结算


}
