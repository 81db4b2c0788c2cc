/*
 * Stand-in for SFAiFreshParam of the SF fresh-recognition server SDK (com.mitator.serversdk), whose service app
 * is not available here. Only the members the app calls.
 */
package com.mitator.serversdk.bean;

public class SFAiFreshParam {
    public int topNumber = 5;
    public boolean enableCamera = true;
}
