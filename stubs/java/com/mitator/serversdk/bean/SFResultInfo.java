/*
 * Stand-in for SFResultInfo of the SF fresh-recognition server SDK (com.mitator.serversdk), whose service app
 * is not available here. Only the members the app calls.
 */
package com.mitator.serversdk.bean;

public class SFResultInfo {
    public int code;
    public String message;

    public SFResultInfo() {
    }

    public SFResultInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "SFResultInfo{code=" + code + ", message='" + message + "'}";
    }
}
