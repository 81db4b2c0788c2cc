/*
 * Two string flags and a nested settings object with seven string flags and an
 * UnattendedConfigBean; all fields are public with no defaults, so anything not set stays null.
 */
package com.garsavel.kpos.bean;

public class SecondarySelfConfigBean {

    public String is_secondary_self;
    public String is_secondary_self_auth;

    public SecondarySelfSettingsDTO secondary_self_settings;

    public static class SecondarySelfSettingsDTO {

        public String is_order_cancel;
        public String is_order_print_history;
        public String is_item_qty;
        public String is_item_delete;
        public String is_face_pay;
        public String is_operate_auth;
        public String is_voice_broadcast;
        public UnattendedConfigBean unattended_setting;

    }
}
