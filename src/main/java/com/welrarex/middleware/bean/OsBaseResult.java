package com.welrarex.middleware.bean;

/**
 * Common part of every middleware server reply: ok tells success, msg carries the server's text.
 */
public class OsBaseResult {
    public boolean ok;
    public String msg;
}
