/*
 * Maps a history response: code, message and a DataBean with a summary line, totals and a list of
 * ListBean rows. Every amount, quantity and date is a String, so callers parse before arithmetic
 * or sorting. The class has no methods, so totals arrive ready-made in the response and are not
 * derived from details here.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class RespVipHistoryBean {


    /**
     * code : 200
     * message : 获取成功
     * data : {"vip_info":"卡号:dd0e6c8007","total_amt":"11.7","total_qty":"70","details":[{"amt":"0.6","sum_amt":"0.6","code":"dd0e6c8007","cash_date":"2022-09-26 10:01:10","type_name":"充值","price":"9.9","account_amt":"6.6","e_change_amt":"3.3","qty":"2","capital_amt":"3.3","item_no":"a60ec2fc5011472aab647eeddf3e44ad","gift_amt":"2","item_name":"按套餐","branch_no":"70118798","branch_name":"示例门店","oper_date":"2022-09-26 10:01:10"},{"amt":"60","sum_amt":"60","code":"dd0e6c8007","cash_date":"2022-09-23 15:16:39","type_name":"交易","price":"0","account_amt":"60","e_change_amt":"0","qty":"68","capital_amt":"0","item_no":"00015ccb19c941d1bdcc400e14447c4e","gift_amt":"0","item_name":"虚拟商品（计重","branch_no":"17M22847091","branch_name":"示例测试店2","oper_date":"2022-09-23 15:16:39"},{"amt":"42.5","sum_amt":"-5.1","code":"dd0e6c8007","term_id":"00162A48600","cash_date":"2022-09-05 10:16:11","type_name":"交易","price":"108","account_amt":"38.3","e_change_amt":"4.2","qty":"-20","capital_amt":"0","item_no":"5b46ddd49e394e37)be5efa209810530","gift_amt":"0","item_name":"【自动秤】","branch_no":"70118798","note":"营业员=2072d88499184cfa907603da12d553c0","branch_name":"示例门店","oper_date":"2022-09-05 10:16:11"},{"amt":"42.5","sum_amt":"5.1","code":"dd0e6c8007","term_id":"00162A48600","cash_date":"2022-09-05 10:16:07","type_name":"交易","price":"108","account_amt":"38.3","e_change_amt":"4.2","qty":"-20","capital_amt":"0","item_no":"5b46ddd49e394e37)be5efa209810530","gift_amt":"0","item_name":"【自动秤】","branch_no":"70118798","note":"营业员=2072d88499184cfa907603da12d553c0","branch_name":"示例门店","oper_date":"2022-09-05 10:16:07"},{"amt":"42.5","sum_amt":"-5.1","code":"dd0e6c8007","term_id":"00162A48600","cash_date":"2022-09-05 10:14:24","type_name":"交易","price":"108","account_amt":"38.3","e_change_amt":"4.2","qty":"-20","capital_amt":"0","item_no":"5b46ddd49e394e37)be5efa209810530","gift_amt":"0","item_name":"【自动秤】","branch_no":"70118798","note":"营业员=2072d88499184cfa907603da12d553c0","branch_name":"示例门店","oper_date":"2022-09-05 10:14:24"},{"amt":"42.5","sum_amt":"5.1","code":"dd0e6c8007","term_id":"00162A48600","cash_date":"2022-09-05 10:14:19","type_name":"交易","price":"108","account_amt":"38.3","e_change_amt":"4.2","qty":"-20","capital_amt":"0","item_no":"5b46ddd49e394e37)be5efa209810530","gift_amt":"0","item_name":"【自动秤】","branch_no":"70118798","note":"营业员=2072d88499184cfa907603da12d553c0","branch_name":"示例门店","oper_date":"2022-09-05 10:14:19"},{"amt":"42.5","sum_amt":"-5.1","code":"dd0e6c8007","term_id":"00162A48600","cash_date":"2022-09-02 16:02:30","type_name":"交易","price":"108","account_amt":"38.3","e_change_amt":"4.2","qty":"-20","capital_amt":"0","item_no":"5b46ddd49e394e37)be5efa209810530","gift_amt":"0","item_name":"【自动秤】","branch_no":"70118798","note":"营业员=2072d88499184cfa907603da12d553c0","branch_name":"示例门店","oper_date":"2022-09-02 16:02:30"},{"amt":"42.5","sum_amt":"5.1","code":"dd0e6c8007","term_id":"00162A48600","cash_date":"2022-09-02 16:02:25","type_name":"交易","price":"108","account_amt":"38.3","e_change_amt":"4.2","qty":"-20","capital_amt":"0","item_no":"5b46ddd49e394e37)be5efa209810530","gift_amt":"0","item_name":"【自动秤】","branch_no":"70118798","note":"营业员=2072d88499184cfa907603da12d553c0","branch_name":"示例门店","oper_date":"2022-09-02 16:02:25"},{"amt":"42.5","sum_amt":"-5.1","code":"dd0e6c8007","term_id":"00162A48600","cash_date":"2022-08-31 16:11:13","type_name":"交易","price":"108","account_amt":"38.3","e_change_amt":"4.2","qty":"-20","capital_amt":"0","item_no":"5b46ddd49e394e37)be5efa209810530","gift_amt":"0","item_name":"【自动秤】","branch_no":"70118798","note":"营业员=2072d88499184cfa907603da12d553c0","branch_name":"示例门店","oper_date":"2022-08-31 16:11:13"},{"amt":"42.5","sum_amt":"5.1","code":"dd0e6c8007","term_id":"00162A48600","cash_date":"2022-08-31 16:11:07","type_name":"交易","price":"108","account_amt":"38.3","e_change_amt":"4.2","qty":"-20","capital_amt":"0","item_no":"5b46ddd49e394e37)be5efa209810530","gift_amt":"0","item_name":"【自动秤】","branch_no":"70118798","note":"营业员=2072d88499184cfa907603da12d553c0","branch_name":"示例门店","oper_date":"2022-08-31 16:11:07"}]}
     */

    public String code;
    public String message;
    /**
     * Holds the summary and rows; nothing in this class checks the rows against total_amt or
     * total_qty.
     */
    public DataBean data;

    /**
     * vip_info is a label, a colon and then the value each sample row holds in code, so take the
     * part after the first colon to get that value.
     */
    public static class DataBean {
        /**
         * vip_info : 卡号:dd0e6c8007
         * total_amt : 11.7
         * total_qty : 70
         * details : [{"amt":"0.6","sum_amt":"0.6","code":"dd0e6c8007","cash_date":"2022-09-26 10:01:10","type_name":"充值","price":"9.9","account_amt":"6.6","e_change_amt":"3.3","qty":"2","capital_amt":"3.3","item_no":"a60ec2fc5011472aab647eeddf3e44ad","gift_amt":"2","item_name":"按套餐","branch_no":"70118798","branch_name":"示例门店","oper_date":"2022-09-26 10:01:10"},{"amt":"60","sum_amt":"60","code":"dd0e6c8007","cash_date":"2022-09-23 15:16:39","type_name":"交易","price":"0","account_amt":"60","e_change_amt":"0","qty":"68","capital_amt":"0","item_no":"00015ccb19c941d1bdcc400e14447c4e","gift_amt":"0","item_name":"虚拟商品（计重","branch_no":"17M22847091","branch_name":"示例测试店2","oper_date":"2022-09-23 15:16:39"},{"amt":"42.5","sum_amt":"-5.1","code":"dd0e6c8007","term_id":"00162A48600","cash_date":"2022-09-05 10:16:11","type_name":"交易","price":"108","account_amt":"38.3","e_change_amt":"4.2","qty":"-20","capital_amt":"0","item_no":"5b46ddd49e394e37)be5efa209810530","gift_amt":"0","item_name":"【自动秤】","branch_no":"70118798","note":"营业员=2072d88499184cfa907603da12d553c0","branch_name":"示例门店","oper_date":"2022-09-05 10:16:11"},{"amt":"42.5","sum_amt":"5.1","code":"dd0e6c8007","term_id":"00162A48600","cash_date":"2022-09-05 10:16:07","type_name":"交易","price":"108","account_amt":"38.3","e_change_amt":"4.2","qty":"-20","capital_amt":"0","item_no":"5b46ddd49e394e37)be5efa209810530","gift_amt":"0","item_name":"【自动秤】","branch_no":"70118798","note":"营业员=2072d88499184cfa907603da12d553c0","branch_name":"示例门店","oper_date":"2022-09-05 10:16:07"},{"amt":"42.5","sum_amt":"-5.1","code":"dd0e6c8007","term_id":"00162A48600","cash_date":"2022-09-05 10:14:24","type_name":"交易","price":"108","account_amt":"38.3","e_change_amt":"4.2","qty":"-20","capital_amt":"0","item_no":"5b46ddd49e394e37)be5efa209810530","gift_amt":"0","item_name":"【自动秤】","branch_no":"70118798","note":"营业员=2072d88499184cfa907603da12d553c0","branch_name":"示例门店","oper_date":"2022-09-05 10:14:24"},{"amt":"42.5","sum_amt":"5.1","code":"dd0e6c8007","term_id":"00162A48600","cash_date":"2022-09-05 10:14:19","type_name":"交易","price":"108","account_amt":"38.3","e_change_amt":"4.2","qty":"-20","capital_amt":"0","item_no":"5b46ddd49e394e37)be5efa209810530","gift_amt":"0","item_name":"【自动秤】","branch_no":"70118798","note":"营业员=2072d88499184cfa907603da12d553c0","branch_name":"示例门店","oper_date":"2022-09-05 10:14:19"},{"amt":"42.5","sum_amt":"-5.1","code":"dd0e6c8007","term_id":"00162A48600","cash_date":"2022-09-02 16:02:30","type_name":"交易","price":"108","account_amt":"38.3","e_change_amt":"4.2","qty":"-20","capital_amt":"0","item_no":"5b46ddd49e394e37)be5efa209810530","gift_amt":"0","item_name":"【自动秤】","branch_no":"70118798","note":"营业员=2072d88499184cfa907603da12d553c0","branch_name":"示例门店","oper_date":"2022-09-02 16:02:30"},{"amt":"42.5","sum_amt":"5.1","code":"dd0e6c8007","term_id":"00162A48600","cash_date":"2022-09-02 16:02:25","type_name":"交易","price":"108","account_amt":"38.3","e_change_amt":"4.2","qty":"-20","capital_amt":"0","item_no":"5b46ddd49e394e37)be5efa209810530","gift_amt":"0","item_name":"【自动秤】","branch_no":"70118798","note":"营业员=2072d88499184cfa907603da12d553c0","branch_name":"示例门店","oper_date":"2022-09-02 16:02:25"},{"amt":"42.5","sum_amt":"-5.1","code":"dd0e6c8007","term_id":"00162A48600","cash_date":"2022-08-31 16:11:13","type_name":"交易","price":"108","account_amt":"38.3","e_change_amt":"4.2","qty":"-20","capital_amt":"0","item_no":"5b46ddd49e394e37)be5efa209810530","gift_amt":"0","item_name":"【自动秤】","branch_no":"70118798","note":"营业员=2072d88499184cfa907603da12d553c0","branch_name":"示例门店","oper_date":"2022-08-31 16:11:13"},{"amt":"42.5","sum_amt":"5.1","code":"dd0e6c8007","term_id":"00162A48600","cash_date":"2022-08-31 16:11:07","type_name":"交易","price":"108","account_amt":"38.3","e_change_amt":"4.2","qty":"-20","capital_amt":"0","item_no":"5b46ddd49e394e37)be5efa209810530","gift_amt":"0","item_name":"【自动秤】","branch_no":"70118798","note":"营业员=2072d88499184cfa907603da12d553c0","branch_name":"示例门店","oper_date":"2022-08-31 16:11:07"}]
         */
        public String vip_info;
        /**
         * Text such as "11.7"; parse it as a decimal before any arithmetic so rounding stays
         * exact.
         */
        public String total_amt;
        /**
         * Text count; in the sample the rows' qty values sum to -90 while this reads 70, so treat
         * it as given rather than as a sum of details.
         */
        public String total_qty;
        /**
         * Ten rows in the sample, ordered by descending cash_date; the class itself does no
         * sorting.
         */
        public List<ListBean> details;


        /**
         * Sixteen String fields per row; sample rows also carry term_id and note keys, for which
         * this class declares no field.
         */
        public static class ListBean {
            /**
             * amt : 0.6
             * sum_amt : 0.6
             * code : dd0e6c8007
             * cash_date : 2022-09-26 10:01:10
             * type_name : 充值
             * price : 9.9
             * account_amt : 6.6
             * e_change_amt : 3.3
             * qty : 2
             * capital_amt : 3.3
             * item_no : a60ec2fc5011472aab647eeddf3e44ad
             * gift_amt : 2
             * item_name : 按套餐
             * branch_no : 70118798
             * branch_name : 示例门店
             * oper_date : 2022-09-26 10:01:10
             */
            public String amt;
            /**
             * Signed separately from qty and amt: the eight rows with amt 42.5 and qty -20
             * alternate sum_amt -5.1 and 5.1, which add up to 0 across those rows.
             */
            public String sum_amt;
            /**
             * Same value on every sample row, matching the value after the colon in vip_info.
             */
            public String code;
            /**
             * Date and time as text, equal to oper_date on each sample row; parse with a pattern
             * such as yyyy-MM-dd HH:mm:ss before comparing.
             */
            public String cash_date;
            /**
             * Category text with two distinct values in the sample; branch on it by exact text
             * match.
             */
            public String type_name;
            /**
             * Not a reliable multiplier: 108 × -20 gives -2160 against an amt of 42.5, and one row
             * has price 0 with amt 60.
             */
            public String price;
            /**
             * In nine sample rows account_amt plus e_change_amt equals amt (38.3 + 4.2 = 42.5),
             * but the first row gives 6.6 + 3.3 = 9.9, its price, against amt 0.6, so do not
             * derive amt from these parts.
             */
            public String account_amt;
            public String e_change_amt;
            /**
             * Signed text; negative values such as "-20" appear beside positive amounts, so parse
             * it as a signed number.
             */
            public String qty;
            /**
             * "0" on nine of ten sample rows; parse before summing.
             */
            public String capital_amt;
            /**
             * Opaque id text; compare it only by equality.
             */
            public String item_no;
            /**
             * "2" on the first sample row and "0" on the rest; parse before summing.
             */
            public String gift_amt;
            public String item_name;

            /**
             * Can contain letters, as one sample row does, so keep it as text rather than a
             * number.
             */
            public String branch_no;
            public String branch_name;
            /**
             * Kept beside cash_date; the two match on every sample row, so nothing in the sample
             * tells which one a sort should use.
             */
            public String oper_date;
        }
    }
}
