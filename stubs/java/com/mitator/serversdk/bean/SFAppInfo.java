/*
 * Stand-in for SFAppInfo of the SF fresh-recognition server SDK (com.mitator.serversdk), whose service app
 * is not available here. Only the members the app calls.
 */
package com.mitator.serversdk.bean;

public class SFAppInfo {
    public String appName;
    public String appVersion;
}
