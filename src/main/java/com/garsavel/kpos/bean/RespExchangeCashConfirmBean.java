/*
 * Maps a response carrying a cash-box flag and print instructions. The top level holds code and
 * message as text plus a DataBean, which holds open_cash_box as a String and prints as a list of
 * lists of CommonTicketDataBean entries. In the sample the outer list has one inner list of
 * sixteen entries, each a setting_key, setting_value and setting_cmd triple.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class RespExchangeCashConfirmBean {

    /**
     * code : 200
     * message : 获取成功
     * data : {"open_cash_box":"1","prints":[[{"setting_key":"print_width","setting_value":"32","setting_cmd":"fill_gbk_char"},{"setting_key":"fill_content","setting_value":"--------------------------------","setting_cmd":"fill_gbk_char"},{"setting_key":"font_size","setting_value":"normal","setting_cmd":"text_in_ticket_line"},{"setting_key":"font_align","setting_value":"center","setting_cmd":"text_in_ticket_line"},{"setting_key":"line_content","setting_value":"股东入资单","setting_cmd":"text_in_ticket_line"},{"setting_key":"line_feed","setting_value":"1","setting_cmd":"print_ticket_feed"},{"setting_key":"line_content","setting_value":"--------------------------------","setting_cmd":"text_in_ticket_line"},{"setting_key":"line_content","setting_value":"\r\n","setting_cmd":"print_ticket_line"},{"setting_key":"print_width","setting_value":"32","setting_cmd":"fill_gbk_char"},{"setting_key":"fill_content","setting_value":"--------------------------------","setting_cmd":"fill_gbk_char"},{"setting_key":"font_size","setting_value":"normal","setting_cmd":"text_in_ticket_line"},{"setting_key":"font_align","setting_value":"center","setting_cmd":"text_in_ticket_line"},{"setting_key":"line_content","setting_value":"股东入资单","setting_cmd":"text_in_ticket_line"},{"setting_key":"line_feed","setting_value":"1","setting_cmd":"print_ticket_feed"},{"setting_key":"line_content","setting_value":"--------------------------------","setting_cmd":"text_in_ticket_line"},{"setting_key":"line_content","setting_value":"\r\n","setting_cmd":"print_ticket_line"}]]}
     */

    public String code;
    public String message;
    /**
     * Read open_cash_box and prints through this object; the class has no methods, so each caller
     * does its own null checks.
     */
    public DataBean data;

    /**
     * In the sample open_cash_box is the text "1", so a check compares strings, for example
     * "1".equals(open_cash_box), rather than ints.
     */
    public static class DataBean {
        /**
         * open_cash_box : 1
         * prints : [[{"setting_key":"print_width","setting_value":"32","setting_cmd":"fill_gbk_char"},{"setting_key":"fill_content","setting_value":"--------------------------------","setting_cmd":"fill_gbk_char"},{"setting_key":"font_size","setting_value":"normal","setting_cmd":"text_in_ticket_line"},{"setting_key":"font_align","setting_value":"center","setting_cmd":"text_in_ticket_line"},{"setting_key":"line_content","setting_value":"股东入资单","setting_cmd":"text_in_ticket_line"},{"setting_key":"line_feed","setting_value":"1","setting_cmd":"print_ticket_feed"},{"setting_key":"line_content","setting_value":"--------------------------------","setting_cmd":"text_in_ticket_line"},{"setting_key":"line_content","setting_value":"\r\n","setting_cmd":"print_ticket_line"},{"setting_key":"print_width","setting_value":"32","setting_cmd":"fill_gbk_char"},{"setting_key":"fill_content","setting_value":"--------------------------------","setting_cmd":"fill_gbk_char"},{"setting_key":"font_size","setting_value":"normal","setting_cmd":"text_in_ticket_line"},{"setting_key":"font_align","setting_value":"center","setting_cmd":"text_in_ticket_line"},{"setting_key":"line_content","setting_value":"股东入资单","setting_cmd":"text_in_ticket_line"},{"setting_key":"line_feed","setting_value":"1","setting_cmd":"print_ticket_feed"},{"setting_key":"line_content","setting_value":"--------------------------------","setting_cmd":"text_in_ticket_line"},{"setting_key":"line_content","setting_value":"\r\n","setting_cmd":"print_ticket_line"}]]
         */

        public String open_cash_box;
        /**
         * Entry order follows the payload: in the sample font_size and font_align entries come
         * just before a line_content entry sharing the text_in_ticket_line command, and numeric
         * settings such as print_width 32 arrive as quoted text.
         */
        public List<List<CommonTicketDataBean>> prints;
    }
}
