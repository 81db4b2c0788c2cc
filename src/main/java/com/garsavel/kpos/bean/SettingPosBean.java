/*
 * Holds a terminal's settings in two nested levels: the outer bean wraps one DataDTO, and DataDTO
 * carries one ShowDataDTO under show_data. Reading a display option therefore means
 * getData().getShow_data() followed by the field, with a null check at each step. Nearly every
 * setting is a String; only show_data and xdd_pay_setting are objects. Callers compare flag text
 * and must parse any counts themselves. Some fields are private with a getter and setter pair,
 * while others are public with no accessor, so code must use whichever form each field has.
 */
package com.garsavel.kpos.bean;

public class SettingPosBean extends BaseBean {

    /**
     * Stays null until setData is called or a mapper fills it, and getData returns it as is, so
     * callers must check for null before reading nested settings.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer SettingPosBean instance, which a
     * reflection-based mapper such as Gson needs. Its pos_code is a separate field from
     * ShowDataDTO.pos_code, and setting one does not change the other.
     */
    public static class DataDTO {

        private String pos_code;
        private String is_preset_item_show;
        private String is_client_set_preset_item;
        /**
         * The preset flags and preset_item_count are independent strings, and nothing here keeps
         * them consistent with each other, so callers decide which value wins when they disagree.
         */
        private String preset_item_exist;
        private String is_show_preset_item_disable;
        /**
         * Held as text, so any code that needs it as a number must parse it and handle null or
         * non-numeric values itself.
         */
        private String preset_item_count;
        private String is_proxy_show;
        private String is_xdd_pay_show;//是否开启迅点点免密支付功能
        private String business_code;
        /**
         * phone, operation_mode_list and is_self_mode_show are public and have no getter or
         * setter, so read and write them directly.
         */
        public String phone;
        public String operation_mode_list;
        public String is_self_mode_show;
        private String is_storeid_show;
        /**
         * Null until set. getShow_data returns this same reference, so changes made through it
         * affect the settings held by this DataDTO.
         */
        private ShowDataDTO show_data;
        public String getBusiness_code() {
            return business_code;
        }

        public String getIs_storeid_show() {
            return is_storeid_show;
        }

        public String getIs_proxy_show() {
            return is_proxy_show;
        }

        public String getIs_xdd_pay_show() {
            return is_xdd_pay_show;
        }

        public String getPos_code() {
            return pos_code;
        }

        public String getIs_preset_item_show() {
            return is_preset_item_show;
        }

        public String getIs_client_set_preset_item() {
            return is_client_set_preset_item;
        }

        public String getPreset_item_exist() {
            return preset_item_exist;
        }

        public String getIs_show_preset_item_disable() {
            return is_show_preset_item_disable;
        }

        public String getPreset_item_count() {
            return preset_item_count;
        }

        public ShowDataDTO getShow_data() {
            return show_data;
        }

        public void setBusiness_code(String business_code) {
            this.business_code = business_code;
        }

        public void setIs_storeid_show(String is_storeid_show) {
            this.is_storeid_show = is_storeid_show;
        }
        public void setIs_proxy_show(String is_proxy_show) {
            this.is_proxy_show = is_proxy_show;
        }

        public void setIs_xdd_pay_show(String is_xdd_pay_show) {
            this.is_xdd_pay_show = is_xdd_pay_show;
        }

        public void setPos_code(String pos_code) {
            this.pos_code = pos_code;
        }

        public void setIs_preset_item_show(String is_preset_item_show) {
            this.is_preset_item_show = is_preset_item_show;
        }

        public void setIs_client_set_preset_item(String is_client_set_preset_item) {
            this.is_client_set_preset_item = is_client_set_preset_item;
        }

        public void setPreset_item_exist(String preset_item_exist) {
            this.preset_item_exist = preset_item_exist;
        }

        public void setIs_show_preset_item_disable(String is_show_preset_item_disable) {
            this.is_show_preset_item_disable = is_show_preset_item_disable;
        }

        public void setPreset_item_count(String preset_item_count) {
            this.preset_item_count = preset_item_count;
        }

        public void setShow_data(ShowDataDTO show_data) {
            this.show_data = show_data;
        }

        /**
         * Static nested class holding the display and feature switches, and it can be created on
         * its own. Public fields have no accessors, while each private field has a getter and
         * setter pair below.
         */
        public static class ShowDataDTO {
            /**
             * Y/N style flags here are plain Strings. A check written as "Y".equals(value) treats
             * null, empty or any other text as off, while value.equals("Y") would throw on null.
             */
            public String is_cash_percentiles;//是否收银千分位
            public String store_house_name;//仓库名称
            public String store_house_no;//仓库号
            public String is_show_pay_order_allowance_quick_action;//商品列表点击支付中减差价显示 赞赏功能id，去除不要
            public String pay_order_allowance_quick_action;//赞赏功能id，去除不要
            public String is_hang_print_order;//挂单支付列表(支付/打印)是否开启快捷键 Y开启 N不开启
            public String is_show_cash_percentiles;

            public String is_more_cart;//是否关键里面的点击更多时的更多弹窗里面的购物车按钮
            public String is_self_mode;//非自助模式、自助点单模式、自助模式
            public String is_show_sale_man_name;//是否关闭导购员输入界面(需在设置-日常设置-收银模式中 导购员输入功能下拉选择为 按暗码或者按姓名才生效 )
            public String is_show_sale_man_name_switch;//导购员姓名显示开关 （只当is_show_sale_man_name设置为N时才生效）
            private String is_fresh_preset;//是否开启设置收银功能快捷键:  Y开启 N关闭
            public String is_voice_vip_cast;//“|_会员模式会报读会员码| Y：开启播报，N：关闭播报
            public String is_pay_show_cart_info;//就是要把商品放在支付界面 Y弹商品
            private String label_column;//标签行列
            public String xdd_second_success_confirm;//存鲜点是否二次支付成功确认 Y开启 N不开启
            public String xdd_confirm_success_query;//是否二次支付确认 开启就需要调用存鲜点二次确认支付接口
            private String is_input_search;//是否使用键盘输入搜索
            private String is_merge_same_rows;//是否合并相同商品
            private String is_plu_code_valid;//键盘输入检验称重码
            /**
             * Separate from DataDTO.pos_code; the two can hold different values.
             */
            private String pos_code;
            private String is_show_preset_item;//是否展示预设商品
            private String store_id_enable;//电商点单显示
            /**
             * The size is kept as text, so convert it before use and fall back to another value
             * when it is null or not a number.
             */
            public String cart_font_size;//字体大小
            private String is_xdd_pay_open;//是否开启迅点点免密支付功能 Y是 N关闭
            private String store_id;//电商点单标记 取单号
            private String is_takeout;//是否开启外卖
            private String is_voice_broadcast;
            public String lang;//电子秤语言 默认读取中文
            private String is_proxy;//是否开启赞赏
            private String preset_item_scope;//当参数is_fresh_preset为Y才生效  预设商品范围   为10个列表
            private String is_dual_screen;// 是否开启电子秤双屏
            /**
             * The only non-String setting in this class. It is null until set, so check it before
             * reading its own values.
             */
            private XddPaySettingBean xdd_pay_setting;//是否开启迅点点免密支付功能


            public String is_kg_switch_display;//是否开启库存后面KG切换显示 Y 开启 N关闭
            public String operation_mode;

            public String getIs_xdd_pay_open() {
                return is_xdd_pay_open;
            }

            public void setIs_xdd_pay_open(String is_xdd_pay_open) {
                this.is_xdd_pay_open = is_xdd_pay_open;
            }

            public XddPaySettingBean getXdd_pay_setting() {
                return xdd_pay_setting;
            }

            public void setXdd_pay_setting(XddPaySettingBean xdd_pay_setting) {
                this.xdd_pay_setting = xdd_pay_setting;
            }

            public String getIs_dual_screen() {
                return is_dual_screen;
            }

            public void setIs_dual_screen(String is_dual_screen) {
                this.is_dual_screen = is_dual_screen;
            }

            public String getIs_fresh_preset() {
                return is_fresh_preset;
            }

            public String getIs_input_search() {
                return is_input_search;
            }

            public String getIs_merge_same_rows() {
                return is_merge_same_rows;
            }

            public String getIs_plu_code_valid() {
                return is_plu_code_valid;
            }

            public String getIs_proxy() {
                return is_proxy;
            }

            public String getIs_show_preset_item() {
                return is_show_preset_item;
            }

            public String getIs_takeout() {
                return is_takeout;
            }

            public String getIs_voice_broadcast() {
                return is_voice_broadcast;
            }

            public String getLabel_column() {
                return label_column;
            }

            public String getPos_code() {
                return pos_code;
            }

            public String getPreset_item_scope() {
                return preset_item_scope;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getStore_id_enable() {
                return store_id_enable;
            }

            public void setIs_fresh_preset(String is_fresh_preset) {
                this.is_fresh_preset = is_fresh_preset;
            }

            public void setIs_input_search(String is_input_search) {
                this.is_input_search = is_input_search;
            }

            public void setIs_merge_same_rows(String is_merge_same_rows) {
                this.is_merge_same_rows = is_merge_same_rows;
            }

            public void setIs_plu_code_valid(String is_plu_code_valid) {
                this.is_plu_code_valid = is_plu_code_valid;
            }

            public void setIs_proxy(String is_proxy) {
                this.is_proxy = is_proxy;
            }

            public void setIs_show_preset_item(String is_show_preset_item) {
                this.is_show_preset_item = is_show_preset_item;
            }

            public void setIs_takeout(String is_takeout) {
                this.is_takeout = is_takeout;
            }

            public void setIs_voice_broadcast(String is_voice_broadcast) {
                this.is_voice_broadcast = is_voice_broadcast;
            }

            public void setLabel_column(String label_column) {
                this.label_column = label_column;
            }

            public void setPos_code(String pos_code) {
                this.pos_code = pos_code;
            }

            public void setPreset_item_scope(String preset_item_scope) {
                this.preset_item_scope = preset_item_scope;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public void setStore_id_enable(String store_id_enable) {
                this.store_id_enable = store_id_enable;
            }
        }
    }
}
