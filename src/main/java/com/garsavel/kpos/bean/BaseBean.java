package com.garsavel.kpos.bean;

/**
 * The envelope every reply of the local service carries: code ("0" for success) and message.
 * Beans with a payload extend it and add their own data field.
 */
public class BaseBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
