/*
 * Stand-in for AppInfo of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: an app that called BPaaSApi.init: its id, package, version,
 * extra information and whether its init has succeeded.
 */
package com.alipay.iot.bpaas.api.app;

import android.os.Bundle;

public class AppInfo {

    public final String appId;
    public final String packageName;
    public final String version;
    public final Bundle extInfo;
    public volatile boolean inited;

    public AppInfo(String appId, String packageName, String version, Bundle extInfo) {
        this.appId = appId;
        this.packageName = packageName;
        this.version = version;
        this.extInfo = extInfo != null ? extInfo : new Bundle();
    }

    @Override
    public String toString() {
        return "AppInfo{" + appId + ", " + packageName + ", " + version + ", inited=" + inited + "}";
    }
}
