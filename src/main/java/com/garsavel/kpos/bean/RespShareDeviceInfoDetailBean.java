/*
 * Maps a detailed share-settings response of code, message and a DataBean of fourteen String
 * fields. front_common_setting, windows_setting, android_self_setting and android_setting are the
 * setting documents, and in the sample the non-empty ones hold JSON as text that needs its own
 * parse after an empty-text check. The other fields are ids, labels and a timestamp, also kept as
 * text.
 */
package com.garsavel.kpos.bean;

public class RespShareDeviceInfoDetailBean {

    /**         successful
     * code : 200
     * data : {"brh_no":"22.jk033jkmsi77700","erp_name":"","front_common_setting":"","id":"539f9b7e-0099-4652-abd0-50af05162864","lang":"cn","mac_no":"","server_type":"production","shop_admin_id":"2d9f4446-7c62-4771-8ffd-e25ed349748d","theme_type":"pos","upload_time":"2023-07-10 14:15:40","valid_days":"","windows_setting":"{\\"toolbar\\":{\\"left\\":[{\\"key\\":\\"return_table\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.table\\"},{\\"key\\":\\"return_takeaway\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.takeaway\\"},{\\"key\\":\\"return_delivery\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.delivery\\"},{\\"key\\":\\"order_scheme\\",\\"lang\\":\\"cn\\",\\"name\\":\\"setting.order_mode\\"},{\\"key\\":\\"make_tag\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.make_tag\\"},{\\"key\\":\\"make_tag_shortcut\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.make_tag_shortcut\\"},{\\"key\\":\\"make_question\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.make_question\\"},{\\"key\\":\\"make_question_shortcut\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.make_question_shortcut\\"},{\\"key\\":\\"electronic_receipt\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.recharge_button1\\"},{\\"key\\":\\"prepay_settlement\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.prepay_settlement_button\\"},{\\"key\\":\\"tap_to_pay\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.tap_to_pay\\"}],\\"right\\":[{\\"key\\":\\"scale\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.scale\\"},{\\"key\\":\\"scan\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.shao\\"},{\\"key\\":\\"register\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.register\\"},{\\"key\\":\\"cart\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.cart\\"},{\\"key\\":\\"retail\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.retail\\"},{\\"key\\":\\"order_detail\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.order_detail\\"},{\\"key\\":\\"reprint\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.reprint\\"},{\\"key\\":\\"call_support\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.call_support\\"},{\\"key\\":\\"customer\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.customer\\"},{\\"key\\":\\"setting\\",\\"lang\\":\\"cn\\",\\"name\\":\\"cash.setting\\"}]},\\"gift_area_display\\":{\\"calc_tip_ratio\\":1,\\"category\\":1,\\"nonregular_item\\":1,\\"activity\\":1},\\"navigation_bar_display\\":{\\"order_detail\\":1,\\"reprint\\":1,\\"print_support\\":1,\\"table\\":1,\\"order\\":1,\\"setting\\":1,\\"delivery\\":1,\\"call_support\\":1,\\"retail\\":1,\\"takeaway\\":1,\\"order_settlement\\":1,\\"product_note\\":1,\\"navi_support\\":1,\\"customer\\":1,\\"common_annotation\\":1,\\"report_center\\":1},\\"product_note\\":[{\\"id\\":\\"1\\",\\"parent_id\\":0,\\"content\\":\\"不要冰\\"},{\\"id\\":\\"2\\",\\"parent_id\\":0,\\"content\\":\\"少冰\\"},{\\"id\\":\\"3\\",\\"parent_id\\":0,\\"content\\":\\"冰多\\"},{\\"id\\":\\"4\\",\\"parent_id\\":0,\\"content\\":\\"微微少糖\\"},{\\"id\\":\\"5\\",\\"parent_id\\":0,\\"content\\":\\"少糖\\"},{\\"id\\":\\"6\\",\\"parent_id\\":0,\\"content\\":\\"我的备注\\"}],\\"order_switch\\":{\\"order_scheme\\":0},\\"print_option\\":{\\"columns\\":3,\\"paper_size\\":\\"80\\"}}","android_self_setting":"{\\"help_tip\\":[],\\"effective_time\\":7,\\"select_list\\":[{\\"name\\":\\"cash.refresh\\",\\"settings\\":[],\\"value\\":1},{\\"name\\":\\"cash.print\\",\\"value\\":2,\\"settings\\":[]},{\\"name\\":\\"cash.open_cash_box\\",\\"value\\":3,\\"settings\\":[]},{\\"name\\":\\"cash.Card_Score_Set\\",\\"value\\":4,\\"settings\\":[]},{\\"name\\":\\"cash.self_setting\\",\\"value\\":5,\\"settings\\":[{\\"name\\":\\"setting.area&table\\",\\"open\\":0},{\\"name\\":\\"member.main.button\\",\\"open\\":0},{\\"name\\":\\"cash.order_detail_print\\",\\"open\\":0},{\\"name\\":\\"cash.electronic_receipt_print\\",\\"open\\":0},{\\"name\\":\\"cash.recharge\\",\\"open\\":0},{\\"name\\":\\"cash.recharge_report\\",\\"open\\":1},{\\"name\\":\\"cash.get_current_weight\\",\\"open\\":1},{\\"name\\":\\"cash.print_question_ticket_choose\\",\\"open\\":1},{\\"name\\":\\"cash.print_tag_ticket_choose\\",\\"open\\":0},{\\"name\\":\\"cash.custom_print_founction\\",\\"open\\":1},{\\"name\\":\\"cash.print_along_with_order\\",\\"open\\":1},{\\"name\\":\\"setting.local_server_switch\\",\\"open\\":1},{\\"name\\":\\"cash.Local.server.function\\",\\"open\\":1}]}],\\"settings\\":[]}"}
     * message : successful
     */
    public String code;
    public DataBean data;
    /**
     * Text status; the sample puts "successful" here with code "200".
     */
    public String message;


    /**
     * Each field is a String, so empty values in the sample such as mac_no and valid_days arrive
     * as "", distinct from a null field.
     */
    public static class DataBean {
        /**
         * brh_no : 22.jk033jkmsi77700
         * erp_name :
         * front_common_setting :
         * id : 539f9b7e-0099-4652-abd0-50af05162864
         * lang : cn
         * mac_no :
         * server_type : production
         * shop_admin_id : 2d9f4446-7c62-4771-8ffd-e25ed349748d
         * theme_type : pos
         * upload_time : 2023-07-10 14:15:40
         * valid_days :
         * windows_setting : {\"toolbar\":{\"left\":[{\"key\":\"return_table\",\"lang\":\"cn\",\"name\":\"cash.table\"},{\"key\":\"return_takeaway\",\"lang\":\"cn\",\"name\":\"cash.takeaway\"},{\"key\":\"return_delivery\",\"lang\":\"cn\",\"name\":\"cash.delivery\"},{\"key\":\"order_scheme\",\"lang\":\"cn\",\"name\":\"setting.order_mode\"},{\"key\":\"make_tag\",\"lang\":\"cn\",\"name\":\"cash.make_tag\"},{\"key\":\"make_tag_shortcut\",\"lang\":\"cn\",\"name\":\"cash.make_tag_shortcut\"},{\"key\":\"make_question\",\"lang\":\"cn\",\"name\":\"cash.make_question\"},{\"key\":\"make_question_shortcut\",\"lang\":\"cn\",\"name\":\"cash.make_question_shortcut\"},{\"key\":\"electronic_receipt\",\"lang\":\"cn\",\"name\":\"cash.recharge_button1\"},{\"key\":\"prepay_settlement\",\"lang\":\"cn\",\"name\":\"cash.prepay_settlement_button\"},{\"key\":\"tap_to_pay\",\"lang\":\"cn\",\"name\":\"cash.tap_to_pay\"}],\"right\":[{\"key\":\"scale\",\"lang\":\"cn\",\"name\":\"cash.scale\"},{\"key\":\"scan\",\"lang\":\"cn\",\"name\":\"cash.shao\"},{\"key\":\"register\",\"lang\":\"cn\",\"name\":\"cash.register\"},{\"key\":\"cart\",\"lang\":\"cn\",\"name\":\"cash.cart\"},{\"key\":\"retail\",\"lang\":\"cn\",\"name\":\"cash.retail\"},{\"key\":\"order_detail\",\"lang\":\"cn\",\"name\":\"cash.order_detail\"},{\"key\":\"reprint\",\"lang\":\"cn\",\"name\":\"cash.reprint\"},{\"key\":\"call_support\",\"lang\":\"cn\",\"name\":\"cash.call_support\"},{\"key\":\"customer\",\"lang\":\"cn\",\"name\":\"cash.customer\"},{\"key\":\"setting\",\"lang\":\"cn\",\"name\":\"cash.setting\"}]},\"gift_area_display\":{\"calc_tip_ratio\":1,\"category\":1,\"nonregular_item\":1,\"activity\":1},\"navigation_bar_display\":{\"order_detail\":1,\"reprint\":1,\"print_support\":1,\"table\":1,\"order\":1,\"setting\":1,\"delivery\":1,\"call_support\":1,\"retail\":1,\"takeaway\":1,\"order_settlement\":1,\"product_note\":1,\"navi_support\":1,\"customer\":1,\"common_annotation\":1,\"report_center\":1},\"product_note\":[{\"id\":\"1\",\"parent_id\":0,\"content\":\"不要冰\"},{\"id\":\"2\",\"parent_id\":0,\"content\":\"少冰\"},{\"id\":\"3\",\"parent_id\":0,\"content\":\"冰多\"},{\"id\":\"4\",\"parent_id\":0,\"content\":\"微微少糖\"},{\"id\":\"5\",\"parent_id\":0,\"content\":\"少糖\"},{\"id\":\"6\",\"parent_id\":0,\"content\":\"我的备注\"}],\"order_switch\":{\"order_scheme\":0},\"print_option\":{\"columns\":3,\"paper_size\":\"80\"}}
         * android_self_setting : {\"help_tip\":[],\"effective_time\":7,\"select_list\":[{\"name\":\"cash.refresh\",\"settings\":[],\"value\":1},{\"name\":\"cash.print\",\"value\":2,\"settings\":[]},{\"name\":\"cash.open_cash_box\",\"value\":3,\"settings\":[]},{\"name\":\"cash.Card_Score_Set\",\"value\":4,\"settings\":[]},{\"name\":\"cash.self_setting\",\"value\":5,\"settings\":[{\"name\":\"setting.area&table\",\"open\":0},{\"name\":\"member.main.button\",\"open\":0},{\"name\":\"cash.order_detail_print\",\"open\":0},{\"name\":\"cash.electronic_receipt_print\",\"open\":0},{\"name\":\"cash.recharge\",\"open\":0},{\"name\":\"cash.recharge_report\",\"open\":1},{\"name\":\"cash.get_current_weight\",\"open\":1},{\"name\":\"cash.print_question_ticket_choose\",\"open\":1},{\"name\":\"cash.print_tag_ticket_choose\",\"open\":0},{\"name\":\"cash.custom_print_founction\",\"open\":1},{\"name\":\"cash.print_along_with_order\",\"open\":1},{\"name\":\"setting.local_server_switch\",\"open\":1},{\"name\":\"cash.Local.server.function\",\"open\":1}]}],\"settings\":[]}
         */
        public String brh_no;
        /**
         * Contains a dot and letters in the sample, so it is an identifier, not a number; do not
         * parse it numerically.
         */
        public String erp_name;
        /**
         * Empty in the sample; an empty string is not valid JSON, so test for empty text before
         * parsing it.
         */
        public String front_common_setting;
        /**
         * UUID-shaped text in the sample, 36 characters with hyphens.
         */
        public String id;
        /**
         * "cn" in the sample; toolbar entries inside windows_setting carry a lang key with the
         * same value.
         */
        public String lang;
        /**
         * Empty in the sample, so code keyed on it must handle empty text.
         */
        public String mac_no;
        /**
         * "production" in the sample.
         */
        public String server_type;
        /**
         * Another UUID-shaped id, distinct from id in the sample.
         */
        public String shop_admin_id;
        /**
         * Text label; "pos" in the sample.
         */
        public String theme_type;
        /**
         * Date and time separated by one space, as text; parsing needs a pattern with that layout,
         * for example yyyy-MM-dd HH:mm:ss.
         */
        public String upload_time;
        /**
         * Empty here and a non-numeric word in the share-code sample, so do not assume it parses
         * as a day count.
         */
        public String valid_days;
        /**
         * JSON document stored as text. In the sample it holds the toolbar, with eleven left and
         * ten right entries of key, lang and name, then gift_area_display and
         * navigation_bar_display as objects of 0/1 integer flags, sixteen in the navigation
         * object, six product_note entries, order_switch and print_option. Key order inside
         * entries differs from the share-code sample, so read entries by key, not by position.
         */
        public String windows_setting;
        /**
         * JSON document stored as text. In the sample select_list has five entries valued 1 to 5,
         * and the fifth holds thirteen named switches, seven of them with open 1. Entries list
         * their keys in different orders, name, settings, value in the first and name, value,
         * settings in the second, so parse by key. effective_time is the integer 7, and help_tip
         * and settings are empty arrays.
         */
        public String android_self_setting;
        /**
         * The sample carries no android_setting key; treat a null or empty value here as no
         * document.
         */
        public String android_setting;
    }
}
