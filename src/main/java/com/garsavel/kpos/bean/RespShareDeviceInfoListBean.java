/*
 * Maps a list response: code, message and a List of DataBean entries, each an upload_time, an id,
 * an is_select boolean and a nested SettingBean. In the sample an entry's id and upload_time equal
 * those inside its setting, so either copy can be read. SettingBean holds eleven String fields,
 * three of them setting documents kept as JSON text.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class RespShareDeviceInfoListBean {

    /**
     * code : 200
     * message : 获取成功
     * data : [{"upload_time":"2023-07-10 14:15:40","setting":{"mac_no":"","id":"539f9b7e-0099-4652-abd0-50af05162864","erp_name":"","brh_no":"22.jk033jkmsi77700","valid_days":"","shop_admin_id":"2d9f4446-7c62-4771-8ffd-e25ed349748d","server_type":"production","upload_time":"2023-07-10 14:15:40","android_self_setting":"{\"help_tip\":[],\"effective_time\":7,\"select_list\":[{\"name\":\"cash.refresh\",\"settings\":[],\"value\":1},{\"name\":\"cash.print\",\"value\":2,\"settings\":[]},{\"name\":\"cash.open_cash_box\",\"value\":3,\"settings\":[]},{\"name\":\"cash.Card_Score_Set\",\"value\":4,\"settings\":[]},{\"name\":\"cash.self_setting\",\"value\":5,\"settings\":[{\"name\":\"setting.area&table\",\"open\":0},{\"name\":\"member.main.button\",\"open\":0},{\"name\":\"cash.order_detail_print\",\"open\":0},{\"name\":\"cash.electronic_receipt_print\",\"open\":0},{\"name\":\"cash.recharge\",\"open\":0},{\"name\":\"cash.recharge_report\",\"open\":1},{\"name\":\"cash.get_current_weight\",\"open\":1},{\"name\":\"cash.print_question_ticket_choose\",\"open\":1},{\"name\":\"cash.print_tag_ticket_choose\",\"open\":0},{\"name\":\"cash.custom_print_founction\",\"open\":1},{\"name\":\"cash.print_along_with_order\",\"open\":1},{\"name\":\"setting.local_server_switch\",\"open\":1},{\"name\":\"cash.Local.server.function\",\"open\":1}]}],\"settings\":[]}","android_setting":"","windows_setting":""},"id":"539f9b7e-0099-4652-abd0-50af05162864","is_select":true}]
     */
    public String code;
    public String message;
    /**
     * Holds one entry in the sample; code that takes the first entry must check for an empty or
     * null list.
     */
    public List<DataBean> data;

    public static class DataBean {
        /**
         * upload_time : 2023-07-10 14:15:40
         * setting : {"mac_no":"","id":"539f9b7e-0099-4652-abd0-50af05162864","erp_name":"","brh_no":"22.jk033jkmsi77700","valid_days":"","shop_admin_id":"2d9f4446-7c62-4771-8ffd-e25ed349748d","server_type":"production","upload_time":"2023-07-10 14:15:40","android_self_setting":"{\"help_tip\":[],\"effective_time\":7,\"select_list\":[{\"name\":\"cash.refresh\",\"settings\":[],\"value\":1},{\"name\":\"cash.print\",\"value\":2,\"settings\":[]},{\"name\":\"cash.open_cash_box\",\"value\":3,\"settings\":[]},{\"name\":\"cash.Card_Score_Set\",\"value\":4,\"settings\":[]},{\"name\":\"cash.self_setting\",\"value\":5,\"settings\":[{\"name\":\"setting.area&table\",\"open\":0},{\"name\":\"member.main.button\",\"open\":0},{\"name\":\"cash.order_detail_print\",\"open\":0},{\"name\":\"cash.electronic_receipt_print\",\"open\":0},{\"name\":\"cash.recharge\",\"open\":0},{\"name\":\"cash.recharge_report\",\"open\":1},{\"name\":\"cash.get_current_weight\",\"open\":1},{\"name\":\"cash.print_question_ticket_choose\",\"open\":1},{\"name\":\"cash.print_tag_ticket_choose\",\"open\":0},{\"name\":\"cash.custom_print_founction\",\"open\":1},{\"name\":\"cash.print_along_with_order\",\"open\":1},{\"name\":\"setting.local_server_switch\",\"open\":1},{\"name\":\"cash.Local.server.function\",\"open\":1}]}],\"settings\":[]}","android_setting":"","windows_setting":""}
         * id : 539f9b7e-0099-4652-abd0-50af05162864
         * is_select : true
         */

        public String upload_time;
        /**
         * Nested object rather than JSON text, unlike the setting documents inside it.
         */
        public SettingBean setting;
        public String id;
        /**
         * The only boolean in this response, true on the sample entry; nothing here keeps more
         * than one entry from being true, so finding the selected one needs an explicit scan.
         */
        public boolean is_select;

        /**
         * Eleven String fields; empty values in the sample, such as mac_no, erp_name and
         * valid_days, arrive as empty text.
         */
        public static class SettingBean {
            /**
             * mac_no :
             * id : 539f9b7e-0099-4652-abd0-50af05162864
             * erp_name :
             * brh_no : 22.jk033jkmsi77700
             * valid_days :
             * shop_admin_id : 2d9f4446-7c62-4771-8ffd-e25ed349748d
             * server_type : production
             * upload_time : 2023-07-10 14:15:40
             * android_self_setting : {"help_tip":[],"effective_time":7,"select_list":[{"name":"cash.refresh","settings":[],"value":1},{"name":"cash.print","value":2,"settings":[]},{"name":"cash.open_cash_box","value":3,"settings":[]},{"name":"cash.Card_Score_Set","value":4,"settings":[]},{"name":"cash.self_setting","value":5,"settings":[{"name":"setting.area&table","open":0},{"name":"member.main.button","open":0},{"name":"cash.order_detail_print","open":0},{"name":"cash.electronic_receipt_print","open":0},{"name":"cash.recharge","open":0},{"name":"cash.recharge_report","open":1},{"name":"cash.get_current_weight","open":1},{"name":"cash.print_question_ticket_choose","open":1},{"name":"cash.print_tag_ticket_choose","open":0},{"name":"cash.custom_print_founction","open":1},{"name":"cash.print_along_with_order","open":1},{"name":"setting.local_server_switch","open":1},{"name":"cash.Local.server.function","open":1}]}],"settings":[]}
             * android_setting :
             * windows_setting :
             */

            public String mac_no;
            public String id;
            public String erp_name;
            /**
             * Identifier with a dot and letters in the sample, not a number.
             */
            public String brh_no;
            /**
             * Empty in the sample; do not assume a day count.
             */
            public String valid_days;
            public String shop_admin_id;
            public String server_type;
            public String upload_time;
            /**
             * JSON text; in the sample select_list has five entries valued 1 to 5 and the fifth
             * holds thirteen switches with open 0 or 1, so parse it before reading any flag.
             */
            public String android_self_setting;
            /**
             * Empty in the sample; check for empty text before parsing as JSON, since an empty
             * string is not a JSON document.
             */
            public String android_setting;
            /**
             * Also empty in the sample, with the same check needed.
             */
            public String windows_setting;
        }
    }
}
