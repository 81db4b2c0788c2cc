/*
 * Maps the response returned for a scanned share code. The top level holds code and message as
 * text and a DataBean of thirteen String fields. Two of those, front_common_setting and
 * android_setting, carry whole JSON documents encoded as strings, so reading them takes a second
 * parse after this bean is filled. The sample response also carries windows_setting,
 * android_self_setting, valid_days and upload_time, which no field here declares.
 */
package com.garsavel.kpos.bean;

/**
 * No methods are declared, so converting, validating and null-checking fall to each caller.
 */
public class RespShareCodeScanBean {

    /**
     * code : 200
     * message : 读取成功
     * data : {"id":"bd507322-a742-413b-ac18-8e64a14e36c7","run_mode":"developer","brh_no":"11687756343774040","server_type":"product","expire_time":"2023-11-17","server_name":"示例服务",
     * "erp_type":"csv","operation_mode":"kiosk","theme_type":"pos","lang":"cn","parent_company_no":"k1232s3","front_common_setting":"{\\"printer_id\\":\\"USBPRN@CUSTOM POS Series@\\",\\"scan_id\\":\\"SERIAL@COM6@BaudRate\",\\"scan_config\\":{\\"scanner_prefix\\":\\"AIF\\",\\"scanner_suffix\\":\\"BAUDRATE-9600@PARITY-NONE@DATASIZE-8@STOPBITS-1\\",\\"scanner_open_config\\":{\\"flow_control\\":\\"OFF\\",\\"read_mode\\":\\"CHAR\\",\\"serial_mode\\":\\"KEMIS2000\\",\\"read_buffer_size\\":\\"64\\",\\"read_wait_time\\":\\"3000\\"}},\\"scale_id\\":\\"SERIAL@COM10@9600\\",\\"cash_id\\":\\"USBPRN@CUSTOM POS Series@\\",\\"customer_display_id\\":\\"SERIAL@COM9@9600\\",\\"review_prepay_input_size\\":3,\\"gift_area_display\\":{\\"category\\":1,\\"nonregular_item\\":1,\\"activity\\":1,\\"calc_tip_ratio\\":1},\\"navigation_bar_display\\":{\\"customer\\":1,\\"order_detail\\":1,\\"reprint\\":1,\\"navi_support\\":1,\\"product_note\\":1,\\"report_center\\":1,\\"retail\\":1,\\"print_support\\":1,\\"table\\":1,\\"setting\\":1,\\"call_support\\":1,\\"delivery\\":1,\\"order\\":1,\\"takeaway\\":1,\\"order_settlement\\":1,\\"common_annotation\\":1},\\"order_switch\\":{\\"order_scheme\\":0},\\"print_option\\":{\\"columns\\":3,\\"paper_size\\":\\"80\\"},\\"product_note\\":[{\\"id\\":\\"1\\",\\"content\\":\\"不要冰\\",\\"parent_id\\":0},{\\"id\\":\\"2\\",\\"content\\":\\"少冰\\",\\"parent_id\\":0},{\\"id\\":\\"3\\",\\"content\\":\\"冰多\\",\\"parent_id\\":0},{\\"id\\":\\"4\\",\\"content\\":\\"微微少糖\\",\\"parent_id\\":0},{\\"id\\":\\"5\\",\\"content\\":\\"少糖\\",\\"parent_id\\":0},{\\"id\\":\\"6\\",\\"content\\":\\"我的备注\\",\\"parent_id\\":0}]}","android_setting":"{\\"toolbar\\":{\\"left\\":[{\\"key\\":\\"return_table\\",\\"name\\":\\"cash.table\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"return_takeaway\\",\\"name\\":\\"cash.takeaway\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"return_delivery\\",\\"name\\":\\"cash.delivery\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"order_scheme\\",\\"name\\":\\"setting.order_mode\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"make_tag\\",\\"name\\":\\"cash.make_tag\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"make_tag_shortcut\\",\\"name\\":\\"cash.make_tag_shortcut\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"make_question\\",\\"name\\":\\"cash.make_question\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"make_question_shortcut\\",\\"name\\":\\"cash.make_question_shortcut\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"electronic_receipt\\",\\"name\\":\\"cash.recharge_button\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"prepay_settlement\\",\\"name\\":\\"cash.prepay_settlement_button\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"tap_to_pay\\",\\"name\\":\\"cash.tap_to_pay\\",\\"lang\\":\\"cn\\"}],\\"right\\":[{\\"key\\":\\"scale\\",\\"name\\":\\"cash.scale\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"scan\\",\\"name\\":\\"cash.shao\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"register\\",\\"name\\":\\"cash.register\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"cart\\",\\"name\\":\\"cash.cart\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"retail\\",\\"name\\":\\"cash.retail\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"order_detail\\",\\"name\\":\\"cash.order_detail\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"reprint\\",\\"name\\":\\"cash.reprint\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"call_support\\",\\"name\\":\\"cash.call_support\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"customer\\",\\"name\\":\\"cash.customer\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"setting\\",\\"name\\":\\"cash.setting\\",\\"lang\\":\\"cn\\"}]},\\"take_photo_shortcut\\":[],\\"gift_area_display\\":[\\"category\\",\\"font\\",\\"activity\\",\\"calc_tip_ratio\\"],\\"auxiliary_functions\\":{\\"longDistanceCodeScanning\\":{\\"open\\":1},\\"callNumberSystem\\":{\\"open\\":1,\\"startTime\\":\\"\\",\\"endTime\\":\\"\\",\\"expirationTime\\":30},\\"receiptFramework\\":{\\"open\\":1,\\"content\\":\\"单头单尾\\",\\"transferGoodsInformation\\":1},\\"eReceipt\\":{\\"open\\":1,\\"autoprint\\":\\"0\\",\\"virtualReceiptReprint\\":1,\\"autoprintOnTimeout\\":\\"30\\"}},\\"order_status\\":[{\\"couponStatus\\":1,\\"proposerStatus\\":1,\\"unvalidStatus\\":1,\\"subOrderStatus\\":1,\\"codeStatus\\":1},{\\"goodsStatus\\":1,\\"scanCodeScheme\\":2}],\\"scale\\":{\\"longDistanceCodeScanning\\":1,\\"callNumberSystem\\":1,\\"eReceipt\\":1,\\"receiptFramework\\":1},\\"remind_collect_money_switch\\":{\\"baseInfo\\":1,\\"outTimeInfo\\":1},\\"open_cash_box\\":1,\\"call_take_food\\":0,\\"call_take_food_title\\":\\"请XXX号来取餐 @num\\",\\"call_take_food_tts\\":\\"请XXX号来取餐\\",\\"call_take_food_auto_printer\\":0,\\"print_option\\":{\\"auto_print\\":0,\\"auto_cut\\":0,\\"print_width\\":\\"32\\",\\"auto_number\\":1,\\"call_take_food_printer\\":0},\\"cash_support\\":{\\"support_order_detail\\":1,\\"support_loss_plus\\":1,\\"support_loss_binding\\":1},\\"group_switch\\":{\\"open\\":0,\\"content\\":\\"\\"},\\"queue_number_switch\\":{\\"baseInfoSwitch\\":0,\\"outTimeInfoSwitch\\":0}}","windows_setting":"","android_self_setting":"{\\"effective_time\\":7,\\"select_list\\":[{\\"settings\\":[],\\"name\\":\\"cash.refresh\\",\\"value\\":1},{\\"settings\\":[],\\"name\\":\\"cash.print\\",\\"value\\":2},{\\"settings\\":[],\\"name\\":\\"cash.open_cash_box\\",\\"value\\":3},{\\"settings\\":[],\\"name\\":\\"cash.Card_Score_Set\\",\\"value\\":4},{\\"settings\\":[{\\"name\\":\\"setting.area&table\\",\\"open\\":0},{\\"name\\":\\"member.main.button\\",\\"open\\":0},{\\"name\\":\\"cash.order_detail_print\\",\\"open\\":0},{\\"name\\":\\"cash.electronic_receipt_print\\",\\"open\\":0},{\\"name\\":\\"cash.recharge\\",\\"open\\":0},{\\"name\\":\\"cash.recharge_report\\",\\"open\\":0},{\\"name\\":\\"cash.get_current_weight\\",\\"open\\":0},{\\"name\\":\\"cash.print_question_ticket_choose\\",\\"open\\":0},{\\"name\\":\\"cash.print_tag_ticket_choose\\",\\"open\\":0},{\\"name\\":\\"cash.custom_print_founction\\",\\"open\\":0},{\\"name\\":\\"cash.print_along_with_order\\",\\"open\\":0},{\\"name\\":\\"setting.local_server_switch\\",\\"open\\":0},{\\"name\\":\\"cash.Local.server.function\\",\\"open\\":0}],\\"name\\":\\"cash.self_setting\\",\\"value\\":5}],\\"help_tip\\":[],\\"settings\\":[]}","valid_days":"没过期","upload_time":"2023-11-15 15:50:47"}
     */

    public String code;
    /**
     * Text shown with the result; in the sample it sits beside code "200", both as Strings.
     */
    public String message;
    /**
     * Holds the parsed inner object; its two setting Strings still need their own JSON parse
     * before any of their flags can be read.
     */
    public DataBean data;

    /**
     * Every field is a String, including values that look like numbers or dates, so callers
     * convert them at the point of use.
     */
    public static class DataBean {
        /**
         * id : bd507322-a742-413b-ac18-8e64a14e36c7
         * run_mode : developer
         * brh_no : 11687756343774040
         * server_type : product
         * expire_time : 2023-11-17
         * server_name : 示例服务
         * erp_type : csv
         * operation_mode : kiosk
         * theme_type : pos
         * lang : cn
         * parent_company_no : k1232s3
         * front_common_setting : {\\"printer_id\\":\\"USBPRN@CUSTOM POS Series@\\",\\"scan_id\\":\\"SERIAL@COM6@BaudRate\",\\"scan_config\\":{\\"scanner_prefix\\":\\"AIF\\",\\"scanner_suffix\\":\\"BAUDRATE-9600@PARITY-NONE@DATASIZE-8@STOPBITS-1\\",\\"scanner_open_config\\":{\\"flow_control\\":\\"OFF\\",\\"read_mode\\":\\"CHAR\\",\\"serial_mode\\":\\"KEMIS2000\\",\\"read_buffer_size\\":\\"64\\",\\"read_wait_time\\":\\"3000\\"}},\\"scale_id\\":\\"SERIAL@COM10@9600\\",\\"cash_id\\":\\"USBPRN@CUSTOM POS Series@\\",\\"customer_display_id\\":\\"SERIAL@COM9@9600\\",\\"review_prepay_input_size\\":3,\\"gift_area_display\\":{\\"category\\":1,\\"nonregular_item\\":1,\\"activity\\":1,\\"calc_tip_ratio\\":1},\\"navigation_bar_display\\":{\\"customer\\":1,\\"order_detail\\":1,\\"reprint\\":1,\\"navi_support\\":1,\\"product_note\\":1,\\"report_center\\":1,\\"retail\\":1,\\"print_support\\":1,\\"table\\":1,\\"setting\\":1,\\"call_support\\":1,\\"delivery\\":1,\\"order\\":1,\\"takeaway\\":1,\\"order_settlement\\":1,\\"common_annotation\\":1},\\"order_switch\\":{\\"order_scheme\\":0},\\"print_option\\":{\\"columns\\":3,\\"paper_size\\":\\"80\\"},\\"product_note\\":[{\\"id\\":\\"1\\",\\"content\\":\\"不要冰\\",\\"parent_id\\":0},{\\"id\\":\\"2\\",\\"content\\":\\"少冰\\",\\"parent_id\\":0},{\\"id\\":\\"3\\",\\"content\\":\\"冰多\\",\\"parent_id\\":0},{\\"id\\":\\"4\\",\\"content\\":\\"微微少糖\\",\\"parent_id\\":0},{\\"id\\":\\"5\\",\\"content\\":\\"少糖\\",\\"parent_id\\":0},{\\"id\\":\\"6\\",\\"content\\":\\"我的备注\\",\\"parent_id\\":0}]}
         * android_setting : {\\"toolbar\\":{\\"left\\":[{\\"key\\":\\"return_table\\",\\"name\\":\\"cash.table\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"return_takeaway\\",\\"name\\":\\"cash.takeaway\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"return_delivery\\",\\"name\\":\\"cash.delivery\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"order_scheme\\",\\"name\\":\\"setting.order_mode\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"make_tag\\",\\"name\\":\\"cash.make_tag\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"make_tag_shortcut\\",\\"name\\":\\"cash.make_tag_shortcut\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"make_question\\",\\"name\\":\\"cash.make_question\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"make_question_shortcut\\",\\"name\\":\\"cash.make_question_shortcut\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"electronic_receipt\\",\\"name\\":\\"cash.recharge_button\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"prepay_settlement\\",\\"name\\":\\"cash.prepay_settlement_button\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"tap_to_pay\\",\\"name\\":\\"cash.tap_to_pay\\",\\"lang\\":\\"cn\\"}],\\"right\\":[{\\"key\\":\\"scale\\",\\"name\\":\\"cash.scale\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"scan\\",\\"name\\":\\"cash.shao\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"register\\",\\"name\\":\\"cash.register\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"cart\\",\\"name\\":\\"cash.cart\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"retail\\",\\"name\\":\\"cash.retail\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"order_detail\\",\\"name\\":\\"cash.order_detail\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"reprint\\",\\"name\\":\\"cash.reprint\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"call_support\\",\\"name\\":\\"cash.call_support\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"customer\\",\\"name\\":\\"cash.customer\\",\\"lang\\":\\"cn\\"},{\\"key\\":\\"setting\\",\\"name\\":\\"cash.setting\\",\\"lang\\":\\"cn\\"}]},\\"take_photo_shortcut\\":[],\\"gift_area_display\\":[\\"category\\",\\"font\\",\\"activity\\",\\"calc_tip_ratio\\"],\\"auxiliary_functions\\":{\\"longDistanceCodeScanning\\":{\\"open\\":1},\\"callNumberSystem\\":{\\"open\\":1,\\"startTime\\":\\"\\",\\"endTime\\":\\"\\",\\"expirationTime\\":30},\\"receiptFramework\\":{\\"open\\":1,\\"content\\":\\"单头单尾\\",\\"transferGoodsInformation\\":1},\\"eReceipt\\":{\\"open\\":1,\\"autoprint\\":\\"0\\",\\"virtualReceiptReprint\\":1,\\"autoprintOnTimeout\\":\\"30\\"}},\\"order_status\\":[{\\"couponStatus\\":1,\\"proposerStatus\\":1,\\"unvalidStatus\\":1,\\"subOrderStatus\\":1,\\"codeStatus\\":1},{\\"goodsStatus\\":1,\\"scanCodeScheme\\":2}],\\"scale\\":{\\"longDistanceCodeScanning\\":1,\\"callNumberSystem\\":1,\\"eReceipt\\":1,\\"receiptFramework\\":1},\\"remind_collect_money_switch\\":{\\"baseInfo\\":1,\\"outTimeInfo\\":1},\\"open_cash_box\\":1,\\"call_take_food\\":0,\\"call_take_food_title\\":\\"请XXX号来取餐 @num\\",\\"call_take_food_tts\\":\\"请XXX号来取餐\\",\\"call_take_food_auto_printer\\":0,\\"print_option\\":{\\"auto_print\\":0,\\"auto_cut\\":0,\\"print_width\\":\\"32\\",\\"auto_number\\":1,\\"call_take_food_printer\\":0},\\"cash_support\\":{\\"support_order_detail\\":1,\\"support_loss_plus\\":1,\\"support_loss_binding\\":1},\\"group_switch\\":{\\"open\\":0,\\"content\\":\\"\\"},\\"queue_number_switch\\":{\\"baseInfoSwitch\\":0,\\"outTimeInfoSwitch\\":0}}
         */

        public String id;
        /**
         * Plain mode label, "developer" here and "production" in the device-info sample; compare
         * by exact text.
         */
        public String run_mode;
        /**
         * Seventeen digits in the sample, beyond int range, so keeping it as text avoids overflow
         * and preserves any leading zeros.
         */
        public String brh_no;
        /**
         * Text label, "product" in this sample while the detail response uses "production" for its
         * own server_type, so a check written for one spelling misses the other.
         */
        public String server_type;
        /**
         * Year-month-day text without a time part; parse it to a date before comparing, since
         * plain string order holds only while every value keeps the zero-padded form.
         */
        public String expire_time;
        /**
         * Display text; it is empty in the device-info sample, so callers must handle an empty
         * name.
         */
        public String server_name;
        /**
         * Lower-case label, "csv" here and a different value in the device-info sample, so treat
         * it as an open set of values.
         */
        public String erp_type;
        /**
         * Text label, "kiosk" in the sample; nothing here restricts it to known values.
         */
        public String operation_mode;
        /**
         * Text label, "pos" both here and in the detail sample.
         */
        public String theme_type;
        /**
         * Two-letter code "cn" in the sample; the toolbar entries inside android_setting carry
         * their own lang key with the same value.
         */
        public String lang;
        /**
         * Mixed letters and digits in the sample, so it is not a number.
         */
        public String parent_company_no;
        /**
         * JSON object stored as text. In the sample it decodes to device ids, scanner config,
         * display flags, print options and a product_note list. Device ids such as scale_id split
         * on '@' into three parts, for example SERIAL, COM10 and 9600. gift_area_display here is
         * an object of 0/1 integer flags, while inside android_setting the same key is an array of
         * names, so one type cannot parse both. product_note holds six entries of id, content and
         * parent_id, each with parent_id 0.
         */
        public String front_common_setting;
        /**
         * JSON object stored as text. In the sample its toolbar has a left array of eleven and a
         * right array of ten entries of key, name and lang, where name is a dotted key such as
         * cash.table. Switches are 0/1 integers, for example open_cash_box 1, and
         * auxiliary_functions nests objects such as callNumberSystem with open 1 and
         * expirationTime 30. Its print_option carries print_width as the text "32" while
         * auto_print is the integer 0, so readers must accept both types.
         */
        public String android_setting;
    }
}
