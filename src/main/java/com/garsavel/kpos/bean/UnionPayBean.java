/*
 * Wraps the mode, an is_new string, an untyped bank_pay_android object, a list of argument groups,
 * the current setting and a setting message.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class UnionPayBean {

    public String code;
    public String message;

    public DataDTO data;

    public static class DataDTO {
        public String mode;
        public String is_new;
        /**
         * Typed as Object, so a caller must inspect or cast it before use.
         */
        public Object bank_pay_android;
        public List<UnionPayArgsBean> union_pay_args;
        public UnionPaySettingBean setting;
        public String setting_message;
    }
}
