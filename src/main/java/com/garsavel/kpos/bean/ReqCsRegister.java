package com.garsavel.kpos.bean;

/**
 * Both fields start as null; nothing here checks that they are filled.
 */
public class ReqCsRegister {

    /**
     * channelId : SC-1
     * passphrase : <passphrase>
     */

    public String channelId;
    public String passphrase;
}
