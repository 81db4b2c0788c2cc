/*
 * Maps a response whose data holds a visit count as text plus a list of TopItem rows, each a line
 * id, item name and barcode.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class RespTopItemBean {

    /**
     * code : 200
     * message : 读取成功
     * data : {"past_month_consume_times":4,"details":[{"line_id":"11667989657493","item_name":"内部商品","barcode":"CP21651578827"},{"line_id":"11665805831655","item_name":"星冰乐","barcode":""},{"line_id":"11665805700607","item_name":"移动积分sku","barcode":""},{"line_id":"11665804587239","item_name":"移动门票sku","barcode":""},{"line_id":"11665804473383","item_name":"移动零钱sku","barcode":""}]}
     */

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO {
        /**
         * past_month_consume_times : 4
         * details : [{"line_id":"11667989657493","item_name":"内部商品","barcode":"CP21651578827"},{"line_id":"11665805831655","item_name":"星冰乐","barcode":""},{"line_id":"11665805700607","item_name":"移动积分sku","barcode":""},{"line_id":"11665804587239","item_name":"移动门票sku","barcode":""},{"line_id":"11665804473383","item_name":"移动零钱sku","barcode":""}]
         */

        public String past_month_consume_times;
        /**
         * Five rows in the sample, four with an empty barcode, so code keyed on barcode must
         * handle empty text.
         */
        public List<TopItem> details;
    }

    public static class TopItem{

        public String line_id,item_name,barcode;

        /**
         * Only constructor; building a row by hand needs all three values, with "" for an absent
         * barcode as in the sample.
         */
        public TopItem(String line_id, String item_name, String barcode) {
            this.line_id = line_id;
            this.item_name = item_name;
            this.barcode = barcode;
        }
    }
}
