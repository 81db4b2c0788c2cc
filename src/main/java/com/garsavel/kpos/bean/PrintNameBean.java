package com.garsavel.kpos.bean;

/**
 * In the sample, code "1" comes with message 成功. The template key and display name sit inside
 * data.
 */
public class PrintNameBean {
    /**
     * code : 1
     * data : {"template":"ticket","name":"三联小票"}
     * message : 成功
     */

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {
        /**
         * template : ticket
         * name : 三联小票
         */

        public String template;
        public String name;
    }
}
