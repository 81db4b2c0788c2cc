/*
 * Implements VoiceAPI by forwarding each request as a protobuf message through the IPC client that
 * APIManager supplies, with the same timeout value on every call. initialize only stores the
 * Context, which play(textCode, numin) needs for its package check, so initialize must come first.
 * IPC failures are caught and turned into null or false results instead of being thrown.
 */
package com.alipay.iot.sdk.voice;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.InitFinishCallback;
import com.alipay.iot.sdk.utils.SdkUtils;
import com.alipay.iot.service.proto.VoicePb;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class VoiceAPIImpl implements VoiceAPI{

    /**
     * Null until initialize runs. If play(textCode, numin) gets one of its four gated codes before
     * then, the resulting NullPointerException is caught and the call returns false.
     */
    private Context context;

    private static final String TAG = "VoiceAPIImpl";

    /**
     * Passed as the timeout argument to every NanoIpcCallWithPb call in this class.
     */
    private static final int NANO_IPC_CALL_TIMEOUT = 500;

    @Override
    public void initialize(Context context, String deviceProfile) {
        this.context = context;
    }

    /**
     * Initialization is synchronous and has no failure path, so the callback is told success
     * immediately.
     */
    @Override
    public void initialize(Context context, String deviceProfile, InitFinishCallback initFinishCallback) {
        initialize(context, deviceProfile);
        if(initFinishCallback != null)
            initFinishCallback.initFinished(true);
    }

    @Override
    public void finallize() {

    }

    /**
     * Sends no request body. It returns null when the call yields no response or throws, so
     * callers must handle null rather than an empty list.
     */
    @Override
    public List<String> getEventList() {
        try {
            VoicePb.GetEventIdListRsp rsp = (VoicePb.GetEventIdListRsp) APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb("rpcGetEventIdList", null,
                    VoicePb.GetEventIdListRsp.class, NANO_IPC_CALL_TIMEOUT);
            if(rsp != null) {
                Log.e(TAG, rsp.toString());
                return rsp.getEventsList();
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean play(String eventId) {
        try {
            VoicePb.PlayVoiceReq req = VoicePb.PlayVoiceReq.newBuilder().setPlayEventId(eventId).build();
            VoicePb.PlayVoiceRsp rsp = (VoicePb.PlayVoiceRsp)APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb("rpcPlayVoice", req,
                    VoicePb.PlayVoiceRsp.class, NANO_IPC_CALL_TIMEOUT);
            if (rsp != null) {
                return rsp.getPlayRspret();
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean play(String textCode, String numin) {
        try {
            // Blocks the four pay-announcement codes when com.alipay.iot.kit is installed and the
            // caller is not that kit. For example, "ZFBDZ" from any other app returns false
            // without an IPC call, so the kit stays the only player of these sounds.
            if(!TextUtils.isEmpty(textCode) &&
                    (textCode.equals("ZFBDZ") || textCode.equals("ZFDZ") || textCode.equals("f40") || textCode.equals("f41"))
                && SdkUtils.appInstalledOrNot(context, "com.alipay.iot.kit") && !context.getApplicationContext().getPackageName().equals("com.alipay.iot.kit")) {

                Log.d(TAG, "has kit installed, can only play pay sound by kit");
                return false;
            }

            // Event id and numin are sent together so the service can compose one announcement
            // from both.
            VoicePb.PlayCompoundReq req = VoicePb.PlayCompoundReq.newBuilder().setEventId(textCode).setNumin(numin).build();
            VoicePb.PlayCompoundRsp rsp = (VoicePb.PlayCompoundRsp)APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb("rpcPlayCompound", req,
                    VoicePb.PlayCompoundRsp.class, NANO_IPC_CALL_TIMEOUT);
            if (rsp != null) {
                return rsp.getCompoundRet();
            }
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The response is discarded and errors are only printed, so the caller gets no signal about
     * whether playback actually stopped.
     */
    @Override
    public void stop() {
        try {
            APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb("rpcStopPlay", null,
                    VoicePb.StopPlayRsp.class, NANO_IPC_CALL_TIMEOUT);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
