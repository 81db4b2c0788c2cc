/*
 * Forwards security operations to another service over IPC: each method wraps its input in a
 * SecurityPB protobuf request, sends it under a fixed method name, and returns one field of the
 * typed response. Face encryption, face signing, block encryption and key-id lookup first pass
 * hasSEApi's SDK version check and use the nano IPC call with an explicit timeout. Signing, the
 * custom function, the risk result and the security value use the plain IPC call with no version
 * check. The only fields are constants, so no state is kept between calls, and initialize stores
 * nothing. Each call reaches the IPC client through the APIManager singleton, and failures come
 * back as null, an empty result object or zero.
 */
package com.alipay.iot.sdk.security;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.InitFinishCallback;
import com.alipay.iot.service.proto.SecurityPB;
import com.alipay.iot.util.SystemTools;
import com.google.protobuf.ByteString;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.json.JSONObject;

public class SecurityAPIImpl implements SecurityAPI {
    private static final String TAG = "SecurityAPI";

    // The secure element calls are only available from IoT SDK 3.2.1 on.
    private boolean hasSEApi() {
        // The version comes from the device API, and a null or empty string means the version is
        // unknown, which counts as unsupported.
        String sdkVersion = APIManager.getInstance().getDeviceAPI().getIoTSDKVersion();
        if(TextUtils.isEmpty(sdkVersion))
        {
            return false;
        }

        // A comparison result of zero or more counts as a version of at least 3.2.1.
        return SystemTools.versionCompare(sdkVersion,"3.2.1") >= 0;
    }

    private final static int NANO_IPC_CALL_SHORT_TIMEOUT = 20 * 1000;
    /**
     * The long timeout, 480000, is 24 times the short one and is used only by faceBlockEncrypt.
     */
    private final static int NANO_IPC_CALL_LONG_TIMEOUT = 480000;

    /**
     * Does nothing, so the key is not kept and no call here depends on initialization.
     */
    public void initialize(Context context, String key) {

    }

    public void initialize(Context context, String key, InitFinishCallback callback) {
        initialize(context,key);
        if(callback != null)
        {
            // Success is reported at once, on the caller's thread.
            callback.initFinished(true);
        }
    }

    public void finallize() {

    }

    public String faceEncrypt(byte[] params)
    {
        // The version check comes before the null check, so on an older SDK even valid input gets
        // null. The same null also stands for null input, no response or a reflective failure, so
        // callers cannot tell these apart.
        if(!hasSEApi()) {
            Log.d(TAG, "!hasSEApi");
            return null;
        }
        try {
            if(params == null)
            {
                return null;
            }
            Log.d(TAG, "faceEncrypt begin, len = " + params.length);
            // ByteString.copyFrom copies the array, so later changes to params do not alter the
            // request.
            SecurityPB.SecurityEncryptReq req = SecurityPB.SecurityEncryptReq.newBuilder()
                    .setParam(ByteString.copyFrom(params)).build();
            // The method name picks the handler on the service side, and the response is cast to
            // the class passed alongside it.
            SecurityPB.SecurityEncryptRsp rsp = (SecurityPB.SecurityEncryptRsp) APIManager.getInstance().getIpcClientAPI().
                    NanoIpcCallWithPb("security_ipc_face_encrypt", req, SecurityPB.SecurityEncryptRsp.class,NANO_IPC_CALL_SHORT_TIMEOUT);

            if(rsp != null) {
                Log.d(TAG, rsp.toString());
                return rsp.getRv();
            }
            else {
                Log.d(TAG,"faceEncrypt result = null");
            }
        }
        catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    public String faceSign(byte[] params) {
        if(!hasSEApi()) {
            Log.d(TAG, "!hasSEApi");
            return null;
        }
        try {
            if(params == null)
            {
                return null;
            }
            Log.d(TAG, "faceSign begin");
            // Signing reuses the encrypt request and response message types, so only the IPC
            // method name differs from faceEncrypt.
            SecurityPB.SecurityEncryptReq req = SecurityPB.SecurityEncryptReq.newBuilder()
                    .setParam(ByteString.copyFrom(params)).build();
            SecurityPB.SecurityEncryptRsp rsp = (SecurityPB.SecurityEncryptRsp) APIManager.getInstance().getIpcClientAPI().
                    NanoIpcCallWithPb("security_ipc_face_sign", req, SecurityPB.SecurityEncryptRsp.class, NANO_IPC_CALL_SHORT_TIMEOUT);

            if(rsp != null) {
                Log.d(TAG, rsp.toString());
                return rsp.getRv();
            }
            else {
                Log.d(TAG,"faceEncrypt result = null");
            }
        }
        catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    public byte[] faceBlockEncrypt(byte[] params)
    {
        if(!hasSEApi()) {
            Log.d(TAG, "!hasSEApi");
            return null;
        }
        try {
            // There is no null check here, so a null array throws NullPointerException on this
            // line. That exception is not among the caught types, so it reaches the caller.
            Log.d(TAG, "faceBlockEncrypt begin, len = " + params.length);
            SecurityPB.SecurityEncryptBlockReq req = SecurityPB.SecurityEncryptBlockReq.newBuilder()
                    .setParam(ByteString.copyFrom(params)).build();
            // Uses the long timeout, unlike the other nano calls.
            SecurityPB.SecurityEncryptBlockRsp rsp = (SecurityPB.SecurityEncryptBlockRsp) APIManager.getInstance().getIpcClientAPI().
                    NanoIpcCallWithPb("security_ipc_face_block_encrypt", req, SecurityPB.SecurityEncryptBlockRsp.class,NANO_IPC_CALL_LONG_TIMEOUT);

            if(rsp != null) {
                Log.d(TAG, "faceBlockEncrypt, len = " + rsp.getRv().size());
                // The ByteString result is copied into a new byte array for the caller.
                return rsp.getRv().toByteArray();
            }
            else {
                Log.d(TAG,"faceBlockEncrypt result = null");
            }
        }
        catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    public String securitySign(String params) {
        try {
            // Null or empty text returns null without an IPC call. This method has no SDK version
            // check.
            if (TextUtils.isEmpty(params)) {
                return null;
            }
            SecurityPB.SecuritySignReq req = SecurityPB.SecuritySignReq.newBuilder()
                    .setParam(params).build();
            SecurityPB.SecuritySignRsp rsp = (SecurityPB.SecuritySignRsp) APIManager.getInstance().getIpcClientAPI().
                    IpcCallWithPb("security_ipc_sign", req, SecurityPB.SecuritySignRsp.class);

            if(rsp != null) {
                Log.d(TAG, rsp.toString());
                return rsp.getRv();
            }
        }
        catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }

    public String getFaceKID() {
        if(!hasSEApi()) {
            Log.d(TAG, "!hasSEApi");
            return null;
        }
        try {

            Log.d(TAG, "getFaceKID begin");
            // The request carries no fields, so only the method name tells the service what is
            // wanted.
            SecurityPB.SecurityGetKIdReq req = SecurityPB.SecurityGetKIdReq.newBuilder().build();
            SecurityPB.SecurityGetKIdRsp rsp = (SecurityPB.SecurityGetKIdRsp) APIManager.getInstance().getIpcClientAPI().
                    NanoIpcCallWithPb("security_ipc_get_kid", req, SecurityPB.SecurityGetKIdRsp.class, NANO_IPC_CALL_SHORT_TIMEOUT);

            if(rsp != null) {
                Log.d(TAG, rsp.toString());
                return rsp.getRv();
            }
            else {
                Log.d(TAG,"faceEncrypt result = null");
            }
        }
        catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public SecCustomFunResult getSecCustomFunc(int security_funcId, String signKeyId, int messageType, int attr) {
        // If the call fails or returns no response, this object is returned with its default code
        // and message.
        SecCustomFunResult ret = new SecCustomFunResult();
        try {

            // messageType is sent in the keyVersion field and attr in attrLen. A null signKeyId
            // makes the generated builder throw NullPointerException, which the general catch
            // turns into the default result.
            SecurityPB.SecurityFuncReq req = SecurityPB.SecurityFuncReq.newBuilder()
                    .setFuncId(security_funcId)
                    .setKeyId(signKeyId)
                    .setKeyVersion(messageType)
                    .setAttrLen(attr)
                    .build();
            SecurityPB.SecurityFuncRsp rsp = (SecurityPB.SecurityFuncRsp) APIManager.getInstance().getIpcClientAPI().
                    IpcCallWithPb("tssdk_ipc_custom_func", req, SecurityPB.SecurityFuncRsp.class);

            if (rsp != null) {
                ret.setCode(rsp.getCode());
                ret.setMessage(rsp.getMessage());
                Log.d(TAG, "getSecCustomFunc " + rsp.getCode() + ", " + rsp.getMessage());
            }
        }catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }

        return ret;
    }

    @Override
    public EdgeRiskResult getRiskResult(String uaName, Map<String, String> properties) {
        EdgeRiskResult edgeRiskResult = new EdgeRiskResult();
        // Missing or empty input returns an empty result without any IPC call.
        if (TextUtils.isEmpty(uaName) || properties == null || properties.size() == 0) {
            return edgeRiskResult;
        }

        JSONObject riskResultJsonObject = new JSONObject();

        try {
            // The try wraps the whole loop, so the first put that throws also stops the loop, and
            // the entries after it in iteration order are dropped as well.
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                riskResultJsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            // Properties that cannot be added are left out of the request.
        }
        // The map travels as one JSON string, e.g. {"k":"v"}, in the properties field.
        String riskResultStr = riskResultJsonObject.toString();

        try {
            SecurityPB.ApdidGetRiskResultReq req = SecurityPB.ApdidGetRiskResultReq.newBuilder()
                    .setUaName(uaName).setProperties(riskResultStr)
                    .build();
            SecurityPB.ApdidGetRiskResultRsp rsp = (SecurityPB.ApdidGetRiskResultRsp) APIManager.getInstance().getIpcClientAPI().
                    IpcCallWithPb("apdid_ipc_get_risk_result", req, SecurityPB.ApdidGetRiskResultRsp.class);

            if (rsp != null) {
                Log.d(TAG, rsp.toString());
                edgeRiskResult.setEdegeRiskResult(rsp.getRiskResult());
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }

        return edgeRiskResult;
    }

    @Override
    public int getSecValue(int id) {
        // Zero is returned on failure or when there is no response, the same as a genuine result
        // of zero.
        int i = 0;
        try {
            SecurityPB.ApdidSecValueReq req = SecurityPB.ApdidSecValueReq.newBuilder().setId(id).build();
            SecurityPB.ApdidSecValueRsp rsp = (SecurityPB.ApdidSecValueRsp) APIManager.getInstance().getIpcClientAPI().
                    IpcCallWithPb("apdid_ipc_sec_get_value", req, SecurityPB.ApdidSecValueRsp.class);

            if (rsp != null) {
                Log.d(TAG, rsp.toString());
                i = rsp.getResult();
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }

        return i;
    }
}
