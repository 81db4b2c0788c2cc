/*
 * Carries the app id, schema, and JSON start and ext parameter strings that
 * BPaaSRemoteViewDelegate.startApp copies into the engine's start request.
 */
package com.alipay.iot.bpaas.api.remote;

import android.text.TextUtils;

public class BPaaSRemoteViewStartAppRequest {
    private String appId;
    private String extParams;
    private String schema;
    private String startParams;

    public String getSchema() {
        if (TextUtils.isEmpty(schema)) {
            if (!TextUtils.isEmpty(appId)) {
                schema = "engine://platformapi/startapp?appId=" + appId + "&type=cube";
            }
        }
        return schema;
    }

    @Override
    public String toString() {
        return "BPaaSRemoteViewStartAppRequest{" +
            "appId='" + appId + '\'' +
            ", schema='" + schema + '\'' +
            ", startParams='" + startParams + '\'' +
            ", extParams='" + extParams + '\'' +
            '}';
    }

    public String getAppId() {
        return appId;
    }

    public String getExtParams() {
        return extParams;
    }

    public String getStartParams() {
        return startParams;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setExtParams(String extParams) {
        this.extParams = extParams;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public void setStartParams(String startParams) {
        this.startParams = startParams;
    }
}
