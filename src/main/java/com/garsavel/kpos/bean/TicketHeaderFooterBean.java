/*
 * Holds a list of header and footer entries, each with a ticket type, content, font size and row.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class TicketHeaderFooterBean {
    public List<HeaderFooterBean> header_footer;

    public static class HeaderFooterBean {
        public String ticket_type;//小票类型
        public String content;//内容
        public String size;//字体大小
        public String row = "";//打印的小票的行数

        /**
         * Sets type, content and size; row keeps its initial empty string until it is assigned.
         */
        public HeaderFooterBean(String ticket_type, String content, String size) {
            this.ticket_type = ticket_type;
            this.content = content;
            this.size = size;
        }
    }
}
