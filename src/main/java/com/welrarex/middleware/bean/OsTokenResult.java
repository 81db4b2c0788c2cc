package com.welrarex.middleware.bean;

/**
 * Token reply: the token and its expiry in seconds since the epoch.
 */
public class OsTokenResult extends OsBaseResult {
    public String token;
    public long expires_time;
}
