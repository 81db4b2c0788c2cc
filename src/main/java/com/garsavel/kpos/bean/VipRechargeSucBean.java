/*
 * Serializable triple of print JSON text, a jump type and a password flag, set only through its
 * one constructor; there is no no-argument constructor.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class VipRechargeSucBean implements Serializable {
    public String print_json;
    public String jump_type;
    public String vip_must_set_password;

    public VipRechargeSucBean(String print_json, String jump_type, String vip_must_set_password) {
        this.print_json = print_json;
        this.jump_type = jump_type;
        this.vip_must_set_password = vip_must_set_password;
    }
}
