/*
 * Stand-in for part of the terminal SDK com.zenridex.tps550.api, whose partial copy in src/main/java lacks it: the SDK's checked exception (the copies' printer exceptions extend it and override
 * getDescription).
 */
package com.zenridex.tps550.api;

public class ZenridexException extends Exception {

    public ZenridexException() {
    }

    public ZenridexException(String message) {
        super(message);
    }

    public ZenridexException(String message, Throwable cause) {
        super(message, cause);
    }

    public ZenridexException(Throwable cause) {
        super(cause);
    }

    public String getDescription() {
        return getMessage() != null ? getMessage() : "Zenridex error";
    }
}
