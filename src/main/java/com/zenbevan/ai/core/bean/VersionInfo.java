/*
 * Describes one component's version by an app type, a version string and an internal version
 * string.
 */
package com.zenbevan.ai.core.bean;

public class VersionInfo {

    /**
     * Stored as a raw int with no constants or range check here; it reads 0 until set.
     */
    private int appType;

    private String version;     // 版本号

    private String internalVersion; // 内部版本号

    public int getAppType() {
        return appType;
    }

    public String getInternalVersion() {
        return internalVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setInternalVersion(String internalVersion) {
        this.internalVersion = internalVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
