/*
 * Holds one behavior-tracking record: page, view, action, user and business identifiers as
 * strings, plus a map of extra parameters. Every field has a matching getter and setter with no
 * checks, so any field may be null until set. getExtParamPairs turns the extra map into an array
 * of Pair objects, the array form that Collection.WritePairs accepts.
 */
package com.alipay.iot.sdk.coll;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;

/**
 * 行为埋点信息
 */
public class Behavior {
    /**
     * spm 页面id
     */
    private String pageId;
	private String refer;
	
	/**
	 * Start and stay times are kept as strings; no format is checked here.
	 */
	private String pageStartTime;
    private String pageStayTime;
    
    private String entityId;

    private String actionId;
    private String xpath;

    private String appId;
    private String viewId;
    private String lastViewId;
    private String userCaseId;
    private String trackToken;
    private String userId;
    private String abtestInfo;

    /**
     * 业务类型
     */
    private String bizType;
    private String trackId;

    private String spmId;
    
    /**
     * Kept by reference as passed to setExtParams, so later changes to the caller's map show up in
     * getExtParams and getExtParamPairs.
     */
    private Map<String,String> extParams;
    
    public String getPageId() {
        return pageId;
    }
    
    public String getRefer() {
        return refer;
    }
    
    public String getPageStartTime() {
        return pageStartTime;
    }
    
    public String getPageStayTime() {
        return pageStayTime;
    }
    
    public String getEntityId() {
        return entityId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getXpath() {
        return xpath;
    }

    public String getAppId() {
        return appId;
    }

    public String getViewId() {
        return viewId;
    }

    public String getLastViewId() {
        return lastViewId;
    }

    public String getUserCaseId() {
        return userCaseId;
    }

    public String getTrackToken() {
        return trackToken;
    }
    
    public String getUserId() {
        return userId;
    }
    
    public String getAbtestInfo() {
        return abtestInfo;
    }
    
    /**
     * 业务类型
     */
    public String getBizType() {
        return bizType;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getSpmId() {
        return spmId;
    }
    
    /**
     * Returns the stored map itself, not a copy.
     */
    public Map<String, String> getExtParams() {
        return extParams;
    }
    
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }
    
    public void setRefer(String refer) {
        this.refer = refer;
    }
    
    public void setPageStartTime(String pageStartTime) {
        this.pageStartTime = pageStartTime;
    }
    
    public void setPageStayTime(String pageStayTime) {
        this.pageStayTime = pageStayTime;
    }
    
    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setXpath(String xpath) {
        this.xpath = xpath;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public void setLastViewId(String lastViewId) {
        this.lastViewId = lastViewId;
    }

    public void setUserCaseId(String userCaseId) {
        this.userCaseId = userCaseId;
    }

    public void setTrackToken(String trackToken) {
        this.trackToken = trackToken;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    public void setAbtestInfo(String abtestInfo) {
        this.abtestInfo = abtestInfo;
    }
    
    /**
     * 业务类型
     */
    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public void setSpmId(String spmId) {
        this.spmId = spmId;
    }
    
    public void setExtParams(Map<String, String> extParams){
    	this.extParams = extParams;
    }


    /**
     * Returns null, not an empty array, when the map is null or empty. Entries appear in the map's
     * iteration order, which for a HashMap is unspecified. Example: a map {a=1, b=2} gives a
     * two-element array, one Pair per entry, each logged once.
     */
    public Pair[] getExtParamPairs() {
        if (extParams == null || extParams.isEmpty()) {
            return null;
        }
        // The array is sized from size() before iterating, so the map must not change while this
        // runs.
        Pair[] extParamPairs = new Pair[extParams.size()];
        Iterator<Map.Entry<String, String>> iter = extParams.entrySet().iterator();

        int i = 0;
        while(iter.hasNext()) {
            Map.Entry<String, String> ext = iter.next();
            extParamPairs[i] = new Pair();
            extParamPairs[i].key = ext.getKey();
            extParamPairs[i].value = ext.getValue();
            // Logs every key and value at error level under the sdk_client tag, once per entry on
            // each call.
            Log.e("sdk_client", " extParamPairs key : " + extParamPairs[i].key + " extParamPairs value: " + extParamPairs[i].value);
            i++;
        }
        return extParamPairs;
    }

}
