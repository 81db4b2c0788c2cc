/*
 * Maps a device-info response: code, message and a DataBean of twelve String fields, with ids,
 * dates and a link all held as text.
 */
package com.garsavel.kpos.bean;

public class RespShareDeviceInfoBean {


    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * id : 6a36c6ce-e96c-4ba2-9197-9b9a923e747c
         * desc : 描述1
         * run_mode : production
         * brh_no : 12409404141130856
         * erp_type : kemis2000
         * expire_time : 2024-04-24
         * server_name :
         * server_type :
         * shop_admin_id : 6b4c6bdd-a0d9-4c9d-9870-b61a19cb8cc2
         * is_expire : false
         * qr_code : https://share.example/static/test/share/pots-orders
         * upload_time : 2023-12-26 17:04:59
         */

        public String id;
        public String desc;
        public String run_mode;
        public String brh_no;
        public String erp_type;
        public String expire_time;
        public String server_name;
        public String server_type;
        public String shop_admin_id;
        /**
         * Declared String while the sample value is a bare JSON boolean, so compare text such as
         * "false" rather than testing a boolean.
         */
        public String is_expire;
        public String qr_code;
        public String upload_time;
    }
}
