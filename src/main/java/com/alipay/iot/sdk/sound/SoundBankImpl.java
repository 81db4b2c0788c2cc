/*
 * Acts as a handle to one sound bank, identified by the app id and bank name passed to the
 * constructor. Each method builds a request carrying both, sends it through IpcCallWithPb under
 * its own method name, and maps the response to a return value. The handle keeps no other state,
 * so calls need no particular order. A null response or a reflection exception yields a default
 * value (null, 0 or false), and stop only logs.
 */
package com.alipay.iot.sdk.sound;

import android.util.Log;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.service.proto.SoundPb;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class SoundBankImpl implements SoundBank {

    private static final String TAG = "SoundBankImpl";

    /**
     * Fixed at construction and sent with every request.
     */
    private String appId;
    private String name;

    public SoundBankImpl(String appid, String bank_name) {
        this.appId = appid;
        this.name = bank_name;
    }

    /**
     * Returns the event id list from the response, or null when the response is null or the call
     * throws.
     */
    @Override
    public List<String> getEventList() {
        try {
            SoundPb.GetEventListReq get_event_list_req = SoundPb.GetEventListReq.newBuilder().setAppId(appId).setBankName(name).build();

            SoundPb.GetEventListRsp rsp = (SoundPb.GetEventListRsp) APIManager.getInstance().getIpcClientAPI()
                            .IpcCallWithPb("rpcGetEventList", get_event_list_req, SoundPb.GetEventListRsp.class);
            if (rsp != null) {
                Log.d(TAG, rsp.toString());
                return rsp.getEventListList();
            }
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Failure gives null, not an empty list, so callers must check for null before iterating.
        return null;
    }

    /**
     * Returns 0 both on failure and for an event whose reported count is 0; the caller cannot tell
     * the two apart.
     */
    @Override
    public int getEventParamNumber(String event) {
        int result = 0;

        SoundPb.GetEventParamNumberReq get_param_num_req = SoundPb.GetEventParamNumberReq.newBuilder().setAppId(appId).setBankName(name).setEventId(event).build();

        try {
            SoundPb.GetEventParamNumberRsp get_param_num_rsp = (SoundPb.GetEventParamNumberRsp) APIManager.getInstance().getIpcClientAPI()
                    .IpcCallWithPb("rpcGetEventParamNumber", get_param_num_req, SoundPb.GetEventParamNumberRsp.class);
            if (get_param_num_rsp != null) {
                result = get_param_num_rsp.getNum();
                Log.i(TAG, "The event param num is : "+get_param_num_rsp.getNum());
            }
            else {
                Log.e(TAG, "The output message is null");
            }
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * True only when the service reports that playback started; false on a null response or an
     * exception.
     */
    @Override
    public boolean play(String id) {
        boolean result = false;
        SoundPb.PlayReq play_req = SoundPb.PlayReq.newBuilder().setAppId(appId).setBankName(name).setEventId(id).build();
        try {
            SoundPb.PlayRsp play_rsp = (SoundPb.PlayRsp) APIManager.getInstance().getIpcClientAPI()
                    .IpcCallWithPb("rpcPlay", play_req, SoundPb.PlayRsp.class);
            if (play_rsp != null) {
                Log.i(TAG, "The Play rsp is : "+play_rsp.getStartPlayOk());
                result = play_rsp.getStartPlayOk();
            }
            else {
                Log.e(TAG, "The output message is null");
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The parameter JSON is passed as an opaque string; it is not parsed or checked here.
     */
    @Override
    public boolean play(String id, String param_json_string) {
        boolean result = false;
        SoundPb.PlayWithParamReq play_w_param_req = SoundPb.PlayWithParamReq.newBuilder().setAppId(appId).setBankName(name)
                .setEventId(id).setParam(param_json_string).build();
        try {
            SoundPb.PlayRsp play_rsp = (SoundPb.PlayRsp) APIManager.getInstance().getIpcClientAPI()
                    .IpcCallWithPb("rpcPlayWithParam", play_w_param_req, SoundPb.PlayRsp.class);
            if (play_rsp != null) {
                Log.i(TAG, "The Play rsp is : "+play_rsp.getStartPlayOk());
                result = play_rsp.getStartPlayOk();
            }
            else {
                Log.e(TAG, "The output message is null");
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The stop result is only logged, so a failed stop is not visible to the caller.
     */
    @Override
    public void stop() {
        SoundPb.StopReq stop_req = SoundPb.StopReq.newBuilder().setAppId(appId).setBankName(name).build();
        try {
            SoundPb.StopRsp stop_rsp = (SoundPb.StopRsp) APIManager.getInstance().getIpcClientAPI()
                    .IpcCallWithPb("rpcStop", stop_req, SoundPb.StopRsp.class);
            if (stop_rsp != null) {
                Log.i(TAG, "The Stop rsp is : "+stop_rsp.getStartStopOk());
            }
            else {
                Log.e(TAG, "The output message is null");
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
