package com.welrarex.middleware;

/**
 * The middleware's server requests, passed along with each HTTP call so its callback knows which
 * request answered.
 */
public enum RequestType {
    TOKEN_DEVICE, DEVICE, ACTIVATION, UNBIND, UPDATE, RECORD
}
