/*
 * Models an input reply that carries item line fields directly on the outer class, plus a code, a
 * message and a DataBean behind getters and setters. DataBean holds an item as a ShopCartGoodBean,
 * a list of item strings, prompt texts, and auth and key fields.
 */
package com.garsavel.kpos.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InputBean {
    public String amt;
    public String control_qty;
    public String name;
    public String org_price;
    public String price;
    public String promote_amt;
    public String qty;

    public String unit;
    /**
     * The outer code is private with accessors, while DataBean declares its own public code. The
     * two are separate values, so read the one for the level you need.
     */
    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        public String ai_code;
        public String ai_code_new;
        public String ai_voice;
        /**
         * item is a single ShopCartGoodBean and items is a list of strings; both are null until
         * set.
         */
        public ShopCartGoodBean item;
        public List<String> items;

        private String assist;
        private String auth_name;
        private String auth_type;
        private String key;
        public String operate;
        public String vip_cls_no;
        public String vip_no;
        public String code;
        @SerializedName("default") public String defaultX;

        public String message;
        public String ok;
        public String cancel_text;
        public String title;

        public String getAssist() {
            return assist;
        }
        public String getAuth_name() {
            return auth_name;
        }

        public String getAuth_type() {
            return auth_type;
        }


        public String getKey() {
            return key;
        }

        public String getOperate() {
            return operate;
        }

        public void setAssist(String assist) {
            this.assist = assist;
        }

        public void setAuth_name(String auth_name) {
            this.auth_name = auth_name;
        }

        public void setAuth_type(String auth_type) {
            this.auth_type = auth_type;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setOperate(String operate) {
            this.operate = operate;
        }
    }
}
