/*
 * Runs in the main process as an IPC task that forwards content to the IoT SDK security API for
 * risk detection. run reads the "ua" field set by TinyAppEdgeRiskEnter and picks the text or
 * picture path. That path copies the request fields into a string map under the SDK's keys and
 * calls getRiskResult. The risk status is only logged. The reply JSON carries success or error
 * code 3 back to the caller's callback.
 */
package com.alipay.edge.contentsecurity.extension;

import android.text.TextUtils;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.security.EdgeRiskResult;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.ipc.TinyAppIpcTask;

import java.util.HashMap;

import com.alibaba.fastjson.JSONObject;

public class TinyAppEdgeRiskTask extends TinyAppIpcTask {
    private static final String TAG = "TinyAppEdgeRiskTask";

    /**
     * Code 0 gives {"success":true}. Any other code gives {"error":code} with no success key,
     * which callers read as false.
     */
    private JSONObject obtainResult(int code) {
        JSONObject jsonObject = new JSONObject();
        if (code == 0) {
            jsonObject.put("success", true);
        } else {
            jsonObject.put("error", code);
        }
        return jsonObject;
    }
    /**
     * Returns false only for null data. SDK exceptions are caught and printed but still return
     * true, so success means detection was attempted, not that the content passed.
     */
    private boolean runImageDetect(JSONObject data) {
        if (data == null) {
            return false;
        }
        HashMap<String, String> properties = new HashMap<>();
        properties.put("scenesId", "tinyapp");
        properties.put("appId",H5Utils.getString(data, "appId"));
        properties.put("appVersion", H5Utils.getString(data, "appVersion"));
        properties.put("contentPictureData", H5Utils.getString(data, "contentPictureData"));
        properties.put("contentPictureUrl",H5Utils.getString(data, "contentPictureUrl"));
        properties.put("uid", H5Utils.getString(data, "uid"));
        // source is always sent empty, and the request's refererUrl field is renamed to referUrl
        // for the SDK.
        properties.put("source", "");
        properties.put("referUrl", H5Utils.getString(data, "refererUrl"));
        properties.put("contentLength", H5Utils.getString(data, "contentLength"));
        H5Log.d(TAG, "runImageDetect. properties = " + properties.toString());
        try {
            // Activation and device status are only logged; detection is attempted whether or not
            // the SDK reports itself activated.
            if (APIManager.getInstance().getIsActivated()) {
                H5Log.d(TAG, "runImageDetect. APIManager is activated.");
            } else {
                H5Log.d(TAG, "runImageDetect. APIManager is not activated.");
            }

            H5Log.d(TAG, "runImageDetect. getDeviceStatus=" + APIManager.getInstance().getDeviceAPI().getDeviceStatus());

            // The detection type string matches the ua value set by TinyAppEdgeRiskEnter. Only the
            // result's status is logged; nothing else is read from it.
            EdgeRiskResult riskResult = APIManager.getInstance().getSecurityApi().getRiskResult("picture_detect", properties);

            if (riskResult != null) {
                H5Log.d(TAG, "runImageDetect. riskResult.status = " + riskResult.status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Follows the same contract as runImageDetect, sending contentText instead of picture data and
     * not logging the properties map.
     */
    private boolean runTextDetect(JSONObject data) {
        if (data == null) {
            return false;
        }
        HashMap<String, String> properties = new HashMap<>();
        properties.put("scenesId", "tinyapp");
        properties.put("appId",H5Utils.getString(data, "appId"));
        properties.put("appVersion", H5Utils.getString(data, "appVersion"));
        properties.put("contentText", H5Utils.getString(data, "contentText"));
        properties.put("uid", H5Utils.getString(data, "uid"));
        properties.put("source", "");
        properties.put("referUrl", H5Utils.getString(data, "refererUrl"));
        properties.put("contentLength", H5Utils.getString(data, "contentLength"));
        try {
            if (APIManager.getInstance().getIsActivated()) {
                H5Log.d(TAG, "runTextDetect. APIManager is activated.");
            } else {
                H5Log.d(TAG, "runTextDetect. APIManager is not activated.");
            }
            H5Log.d(TAG, "runTextDetect. getDeviceStatus=" + APIManager.getInstance().getDeviceAPI().getDeviceStatus());

            EdgeRiskResult riskResult = APIManager.getInstance().getSecurityApi().getRiskResult("text_detect", properties);

            if (riskResult != null) {
                H5Log.d(TAG, "runTextDetect. riskResult.status = " + riskResult.status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public JSONObject run(JSONObject data) {
        // A missing ua gives null, which matches neither type and falls through to error 3. For
        // example, ua "text_detect" with any non-null data yields {"success":true}.
        String type = H5Utils.getString(data, "ua");
        if (TextUtils.equals(type, "text_detect")) {
            if (runTextDetect(data)) {
                return obtainResult(0);
            } else {
                return obtainResult(3);
            }
        } else if (TextUtils.equals(type, "picture_detect")) {
            if (runImageDetect(data)) {
                return obtainResult(0);
            } else {
                return obtainResult(3);
            }
        } else {
            return obtainResult(3);
        }
    }
}
