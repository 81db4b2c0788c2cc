/*
 * Stand-in for part of the terminal SDK com.zenridex.tps550.api, whose partial copy in src/main/java lacks it: thrown when a call into the terminal's system services fails internally.
 */
package com.zenridex.tps550.api;

public class InternalErrorException extends ZenridexException {

    public InternalErrorException() {
    }

    @Override
    public String getDescription() {
        return "Internal Error!";
    }
}
