/*
 * Serializable response whose data block holds a single pos_code string.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class PosMachineBean implements Serializable {

    public String code;
    public String message;
    public DataEntity data;


    /**
     * Non-static, so each DataEntity keeps a reference to its enclosing PosMachineBean.
     */
    public class DataEntity implements Serializable {

        public String pos_code;

    }
}
