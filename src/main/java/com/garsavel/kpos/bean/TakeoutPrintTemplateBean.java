/*
 * Holds a print template's id, type, version, print number and print count, a list of named
 * layouts and a list of image urls.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class TakeoutPrintTemplateBean implements Serializable {

    public String code;
    public String message;
    public DataDTO data;

    public static class DataDTO implements Serializable {

        public String id;
        public String type;
        public String version;
        public String printNo;
        public String printNum;
        public List<LayoutsDTO> layouts;
        public List<String> imgUrlList;

        /**
         * Pairs a layout name with its content string.
         */
        public static class LayoutsDTO implements Serializable {

            public String name;
            public String content;

        }
    }
}
