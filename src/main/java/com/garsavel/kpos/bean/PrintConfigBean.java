/*
 * Print configuration response. Data holds print switches plus layout values such as print_count,
 * paper_width and null_row_count, all strings that need parsing before numeric use.
 */
package com.garsavel.kpos.bean;

public class PrintConfigBean {

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO {

        public String is_print_discount;
        public String is_print_org_price;
        public String is_print_code;
        public String is_print_line_id;
        public String print_count;
        public String paper_width;
        public String null_row_count;
    }
}
