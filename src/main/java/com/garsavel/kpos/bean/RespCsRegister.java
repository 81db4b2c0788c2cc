package com.garsavel.kpos.bean;

public class RespCsRegister {
    /**
     * errorCode : 0
     * deviceId : <device-id>
     * deviceSerial : <device-serial>
     * remoteValidation : false
     * trial : true
     * remoteAccessed : false
     */

    public int errorCode;
    /**
     * deviceId and deviceSerial are text and stay null if absent.
     */
    public String deviceId;
    public String deviceSerial;
    /**
     * All three flags default to false when missing from the response.
     */
    public boolean remoteValidation;
    public boolean trial;
    public boolean remoteAccessed;
}
