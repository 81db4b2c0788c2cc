/*
 * Wraps a reply whose data holds one field, enabled, kept as a string rather than a boolean.
 */
package com.garsavel.kpos.bean;

import java.io.Serializable;

public class InventoryEnableBean implements Serializable {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO implements Serializable {

        public String enabled;
    }


}
