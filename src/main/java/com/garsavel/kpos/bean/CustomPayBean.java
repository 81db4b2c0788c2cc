/*
 * Models the custom payment setup reply: each pay_args entry names a payment method by number and
 * name and lists its CustomPayInfoBean input fields.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;
import java.util.List;

public class CustomPayBean {


    /**
     * data : {"local_only":"","pay_args":[{"no":"01","name":"现金","data":[{"name":"名称","is_optional":"1","key":"name2","is_no_encrypt":"1","is_file_path":"1","show_tip":"tip","value":""}]}]}
     * code : 200
     * message : waiting
     */

    public DataDTO data;
    public String code;
    public String message;

    public static class DataDTO {
        public String local_only;
        public List<PayArgsDTO> pay_args;

        /**
         * Only this nested type implements Serializable; CustomPayBean and DataDTO do not.
         */
        public static class PayArgsDTO implements Serializable {
            /**
             * no : 01
             * name : 现金
             * data : [{"name":"名称","is_optional":"1","key":"name2","is_no_encrypt":"1","is_file_path":"1","show_tip":"tip","value":""}]
             */

            public String no;
            public String name;
            /**
             * One entry per input field of that method, e.g. the key name2 in the sample.
             */
            public List<CustomPayInfoBean> data;
        }
    }
}
