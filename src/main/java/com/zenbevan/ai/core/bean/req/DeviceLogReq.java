/*
 * Holds a path, a sign string and a size for one file, all set together by its only constructor
 * and changeable later through setters; no value is checked, so null strings or a negative size
 * pass straight through.
 */
package com.zenbevan.ai.core.bean.req;

public class DeviceLogReq {

    private String path;
    private String fileSign;
    private long fileSize;

    public DeviceLogReq(String path, String fileSign, long fileSize) {
        this.path = path;
        this.fileSign = fileSign;
        this.fileSize = fileSize;
    }

    public String getFileSign() {
        return fileSign;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getPath() {
        return path;
    }

    public void setFileSign(String fileSign) {
        this.fileSign = fileSign;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
