/*
 * Stand-in for SFActiveInfo of the SF fresh-recognition server SDK (com.mitator.serversdk), whose service app
 * is not available here. Only the members the app calls.
 */
package com.mitator.serversdk.bean;

public class SFActiveInfo {
    public String storeNo;
    public String licenseNo;
    public boolean isTrial;

    /**
     * A formal activation needs the store number; a trial needs nothing.
     */
    public boolean isInvalid() {
        return !isTrial && (storeNo == null || storeNo.isEmpty());
    }
}
