package com.garsavel.kpos.bean;

/**
 * Reply to a cart-line edit (quantity, price, discount, gift, salesperson, delete). Code "8" asks
 * for authorization (auth_type, auth_name); "503" carries a title and a message with light_text
 * to highlight in it.
 */
public class UpdateItemBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String auth_type;
        private String auth_name;
        private String title;
        private String message;
        private String light_text;

        public String getAuth_type() {
            return auth_type;
        }

        public String getAuth_name() {
            return auth_name;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getLight_text() {
            return light_text;
        }
    }
}
