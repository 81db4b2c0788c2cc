/*
 * Sends the store name, contact and mobile number as a form for this device. Only after the server
 * accepts them does it save them to SettingStore and report true; any error reports false.
 */
package com.welrarex.middleware.http.call;

import com.welrarex.middleware.Middleware;
import com.welrarex.middleware.bean.OsBaseResult;
import com.welrarex.middleware.config.SettingStore;

import okhttp3.MultipartBody;

/**
 * 更新商家信息调用
 */
public class StoreSettingCall extends HttpCall<OsBaseResult, StoreSettingCall.StoreCallback> {

    private final String storeName;
    private final String storeContact;
    private final String storeMobile;

    public StoreSettingCall(String storeName, String storeContact, String storeMobile) {
        this.storeName = storeName;
        this.storeContact = storeContact;
        this.storeMobile = storeMobile;
    }

    @Override
    public void execute() {
        if (checkToken()) {
            // The device serial goes in the path and the token in the query string.
            String url = String.format("http://api.service.example/serviceapi/index.php/api/sb_app/set/%s?token=%s", Middleware.getInstance().getDeviceSerial(), getToken());
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("store_name", storeName);
            builder.addFormDataPart("store_contact", storeContact);
            builder.addFormDataPart("store_mobile", storeMobile);
            post(url, builder.build());
        }
    }

    @Override
    public Class<OsBaseResult> getClassT() {
        return OsBaseResult.class;
    }

    @Override
    public void onResponse(OsBaseResult result) {
        // Local keys differ from the form field names: the contact is stored as USER_NAME and the
        // mobile number as PHONE_NUMBER.
        SettingStore.putString("STORE_NAME", storeName);
        SettingStore.putString("PHONE_NUMBER", storeMobile);
        SettingStore.putString("USER_NAME", storeContact);
        // Both result paths call the callback without a null check, so setHttpCallback must run
        // before execute.
        callback.onResult(true);
    }

    @Override
    public void onError(ErrorType type) {
        // Also reached with Token when a needed token refresh fails.
        callback.onResult(false);
    }

    public interface StoreCallback {
        void onResult(boolean success);
    }

}
