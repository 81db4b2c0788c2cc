/*
 * Generic reply: an int code, a message, and an untyped ext payload that varies per call.
 */
package com.garsavel.kpos.bean;

public class BaseAiResp {

    public int code;
    public String message;
    // 每个方法不同，视情况使用
    public Object ext;

    public BaseAiResp() {}
    public BaseAiResp(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
