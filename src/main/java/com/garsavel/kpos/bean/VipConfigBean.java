/*
 * Response wrapper holding a code, a message and one data object whose four settings are all kept
 * as strings.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class VipConfigBean implements Serializable {

    public String code;
    public String message;
    public VipConfigEntity data;

    public class VipConfigEntity implements Serializable {
        public String vip_quick_identify;

        public String vip_quick_pay;
        public String vip_pay_pwd;
        public String vip_pay_mode;
    }
}
