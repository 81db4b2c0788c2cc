/*
 * Registration response: code, message and a DataEntity with erp_name, erp_no, business_code and
 * pos_code, of which erp_name is absent from the sample. DataEntity is a non-static inner class,
 * so it keeps a reference to its RegisterBean, and serializing it also serializes that enclosing
 * object.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class RegisterBean implements Serializable{

    /**
     * code : 1
     * data : {"erp_no":"104","business_code":"2","pos_code":"2001"}
     * message :
     */

    public String code;
    public DataEntity data;
    public String message;

    public class DataEntity implements Serializable {
        /**
         * erp_no : 104
         * business_code : 2
         * pos_code : 2001
         */

        public String erp_name;
        public String erp_no;
        public String business_code;
        public String pos_code;
    }
}
