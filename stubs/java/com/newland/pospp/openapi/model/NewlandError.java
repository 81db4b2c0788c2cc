/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the error handed to the SDK's callbacks, a numeric code (the copies use 256 for a dead
 * service, 257 when the capability service can't be bound, 258 when a call to a service fails)
 * with an optional reason and cause.
 */
package com.newland.pospp.openapi.model;

public class NewlandError extends Exception {

    private final int code;
    private String reason;

    public NewlandError(int code) {
        this.code = code;
    }

    public NewlandError(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String getMessage() {
        return "NewlandError " + code + (reason != null ? ": " + reason : "");
    }
}
