/*
 * Holds a reply whose data is a list of ListDTO entries, each a code and name pair. list is null
 * until set.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class IncomeExpenditureSecondBean {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        public List<ListDTO> list;

        public static class ListDTO {
            public String code;
            public String name;
        }
    }
}
