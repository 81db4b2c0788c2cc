/*
 * Holds a reply whose data is a list of ListDTO entries, each with a code, a name and a select
 * flag.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class IncomeExpenditureFirstListBean {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        public List<ListDTO> list;

        public static class ListDTO {
            public String code;
            public String name;
            public boolean isSelect;

            /**
             * The constructor takes name before code, the reverse of the field order, so swapping
             * the first two arguments silently stores them in the wrong fields.
             */
            public ListDTO(String name, String code, boolean isSelect) {
                this.code = code;
                this.name = name;
                this.isSelect = isSelect;
            }
        }
    }
}
