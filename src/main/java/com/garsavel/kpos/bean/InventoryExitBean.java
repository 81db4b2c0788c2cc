/*
 * Wraps a reply whose data holds one string field, state.
 */
package com.garsavel.kpos.bean;

public class InventoryExitBean {

    public String code;
    public DataDTO data;
    public String message;

    public static class DataDTO {

        public String state;
    }
}
