package com.welrarex.middleware.bean;

/**
 * Plain public fields with no checks; any of them may be null.
 */
public class ServerConfig {
    public String baseUrl;
    public String apiKey;
    public String apiSecret;
}
