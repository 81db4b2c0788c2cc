/*
 * Builds risk-check requests from page content and sends them to the main process. Each check
 * method first rejects a null page or missing content. It then Base64-encodes the content and
 * gathers app id, app version, user id and page URL into a JSONObject whose "ua" field names the
 * detection type. It hands that object to a TinyAppEdgeRiskTask through
 * TinyAppIpcUtils.runOnMainProcess. The callback only logs when the reply lacks success. One
 * shared instance is created lazily and carries no fields.
 */
package com.alipay.edge.contentsecurity.extension;

import android.text.TextUtils;
import android.util.Base64;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.ipc.TinyAppIpcUtils;
import com.alipay.mobile.nebulaappproxy.utils.Callback;
import com.alipay.mobile.nebulaappproxy.utils.TinyappUtils;
import com.alipay.mobile.nebulacore.util.TinyAppParamUtils;

import com.alibaba.fastjson.JSONObject;

public class TinyAppEdgeRiskEnter {
    private static final String TAG = "TinyAppEdgeRiskEnter";

    private static TinyAppEdgeRiskEnter mInstance;
    private TinyAppEdgeRiskEnter() {}

    /**
     * Creates the instance on the first call. Because the object holds no state, every caller gets
     * equivalent behaviour.
     */
    public static TinyAppEdgeRiskEnter getInstance() {
        if (mInstance == null) {
            mInstance = new TinyAppEdgeRiskEnter();
        }

        return mInstance;
    }

    public void checkImageRiskNow(H5Page h5Page, String url, byte[] content, JSONObject args) {
        H5Log.d(TAG, "checkImageRiskNow");
        try {
            if (h5Page == null) {
                H5Log.e(TAG, "checkImageRiskNow. h5Page is null");
                return;
            }

            if (content == null) {
                H5Log.e(TAG, "checkImageRiskNow. content is null");
                return;
            }

            // NO_WRAP keeps the Base64 text on one line with no breaks, so the length below counts
            // only Base64 characters.
            String mPictureData = Base64.encodeToString(content, Base64.NO_WRAP);

            String appId = TinyAppParamUtils.getAppId(h5Page);
            JSONObject data = new JSONObject();
            data.put("appId", appId);
            data.put("appVersion", H5Utils.getString(h5Page.getParams(), "appVersion"));
            data.put("contentPictureData", mPictureData);
            data.put("contentPictureUrl", url);
            data.put("uid", TinyappUtils.getUserId());
            data.put("refererUrl", h5Page.getUrl());
            // The length is that of the Base64 string, not the raw bytes, and is sent as a string:
            // a 300-byte image gives "400".
            data.put("contentLength", mPictureData.length()+"");
            // TinyAppEdgeRiskTask.run switches on this value to choose picture detection.
            data.put("ua", "picture_detect");
            Callback<JSONObject> callback = new Callback<JSONObject>() {
                @Override
                public void callback(JSONObject result) {
                    // A reply carrying an error code has no success key, so it reads as false here
                    // and is only logged. Nothing is reported back to the page.
                    boolean success = H5Utils.getBoolean(result, "success", false);
                    if (!success) {
                        H5Log.d(TAG, "checkImageRisk failed");
                    }

                }
            };

            TinyAppIpcUtils.runOnMainProcess(new TinyAppEdgeRiskTask().setParam(data).setCallback(callback));
        } catch (Throwable t) {
            // Catches Throwable, so errors raised while encoding a large image are logged rather
            // than thrown to the caller.
            H5Log.e(TAG, t);
        }
    }

    public void checkTextRiskNow(H5Page h5Page, String url, String response, JSONObject args) {
        try {
            if (h5Page == null) {
                H5Log.e(TAG, "checkTextRiskNow. h5Page is null");
                return;
            }

            // Empty text is dropped as well as null, so a blank response body never reaches the
            // task.
            if (TextUtils.isEmpty(response)) {
                H5Log.e(TAG, "checkTextRiskNow. content is null");
                return;
            }

            // getBytes uses the platform default charset and the bytes are decoded as UTF-8, then
            // re-encoded with the default charset before Base64.
            String s1 = new String(response.getBytes(), "UTF-8");
            String mTextData = Base64.encodeToString(s1.getBytes(), Base64.NO_WRAP);

            String appId = TinyAppParamUtils.getAppId(h5Page);
            JSONObject data = new JSONObject();
            data.put("appId", appId);
            data.put("appVersion", H5Utils.getString(h5Page.getParams(), "appVersion"));
            data.put("contentText", mTextData);
            data.put("uid", TinyappUtils.getUserId());
            data.put("refererUrl", h5Page.getUrl());
            data.put("contentLength",  mTextData.length()+"");
            data.put("ua", "text_detect");
            Callback<JSONObject> callback = new Callback<JSONObject>() {
                @Override
                public void callback(JSONObject result) {
                    boolean success = H5Utils.getBoolean(result, "success", false);
                    if (!success) {
                        H5Log.d(TAG, "checkTextRiskNow. checkTextRisk failed");
                    }

                }
            };

            TinyAppIpcUtils.runOnMainProcess(new TinyAppEdgeRiskTask().setParam(data).setCallback(callback));
        } catch (Exception e) {
            // The UTF-8 conversion declares UnsupportedEncodingException; it and any other
            // exception are only logged.
            H5Log.e(TAG, e);
        }
    }
}
