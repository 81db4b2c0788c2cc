/*
 * Response wrapper whose non-static inner payload holds profile strings and three payment settings
 * that start non-null.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class VipSureBean implements Serializable {

    public String code;
    public String message;
    public VipSureChild data;

    public class VipSureChild implements Serializable {

        public String category_name;
        public String name;
        public String category_no;
        public String telephone;
        public String integral;
        /**
         * Starts as "0" when built with new; vip_pay_pwd likewise starts as "0" and vip_pay_mode
         * as an empty string.
         */
        public String is_quick_pay = "0";//快捷支付开关 0:关闭 1:开启并且无设备限制 2:开启并且限制设备
        /**
         * 密码设置方式：
         * 0：关闭；
         * 1：开启，需要在开启设备指纹后使用；
         * 2：开启，无设备限制(默认是开启)；
         * 3：开启，且区分密码支付等级；需要在开启设备指纹后使用(新版本使用)
         */
        public String vip_pay_pwd = "0";
        public String vip_pay_mode = "";
    }

}
