/*
 * Starts a sound bank download over IPC and then polls its status until the service reports an
 * outcome, which it delivers to the caller's callback. fetchSoundBank stores the callback, app id
 * and bank name in fields that the polling runnable reads. It sends rpcFetchSoundBank, sets
 * isFetching and schedules the runnable on a main-looper Handler. Each poll runs the blocking
 * status call on a fresh thread and posts the result back to the main thread. There, status 2
 * schedules another poll, status 0 delivers a SoundBankImpl, and any other result delivers null.
 * isFetching rejects a second fetch while one is pending.
 */
package com.alipay.iot.sdk.sound;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.InitFinishCallback;
import com.alipay.iot.service.proto.SoundPb;

import java.lang.reflect.InvocationTargetException;

public class SoundAPIImpl implements SoundAPI {

    private static final String TAG = "SoundAPIImpl";

    /**
     * Set by fetchSoundBank and read by every poll, so they are overwritten only once isFetching
     * is false.
     */
    FetchSoundBankCallback callback;
    String appId;
    String bankName;
    /**
     * True from an accepted start request until a poll returns a status other than 2 or the status
     * call throws.
     */
    boolean isFetching;

    // 轮询时间间隔
    static long CHECK_INTERVAL = 100;
    /**
     * Bound to the main looper, so each reschedule and callback runs on the main thread whichever
     * thread called fetchSoundBank.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One poll step; it keeps rescheduling itself for as long as the reported status is 2.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The status IPC call blocks, so it runs off the main thread; every poll starts a new
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SoundPb.FetchSoundBankStatusReq input_msg = SoundPb.FetchSoundBankStatusReq.newBuilder()
                                .setAppId(appId).setBankName(bankName).build();
                        final SoundPb.FetchSoundBankStatusRsp rsp = (SoundPb.FetchSoundBankStatusRsp) APIManager.getInstance().getIpcClientAPI()
                                .IpcCallWithPb("rpcFetchSoundBankStatus", input_msg, SoundPb.FetchSoundBankStatusRsp.class);

                        // Hands the response back to the main thread so that isFetching and the
                        // callback are updated there.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Stays true only while the download is in progress; for example,
                                // status 0 clears it, so the next fetchSoundBank call is accepted.
                                isFetching = rsp != null && rsp.getStatus() == 2;
                                if (rsp != null) {
                                    int status = rsp.getStatus();
                                    Log.i(TAG, "The rpcFetchSoundBankStatus rsp is : " + status);
                                    if (status == 0) {
                                        // 0, 下载成功
                                        if (callback != null) {
                                            callback.Finished(new SoundBankImpl(appId, bankName));
                                        }
                                    } else if (status == 1) {
                                        // 1, 下载失败
                                        if (callback != null) {
                                            callback.Finished(null);
                                        }
                                    } else if (status == 2) {
                                        // 2, 下载中
                                        handler.postDelayed(runnable, CHECK_INTERVAL);
                                    } else {
                                        // Any status other than 0, 1 or 2 is reported like a
                                        // failure, with a null bank.
                                        if (callback != null) {
                                            callback.Finished(null);
                                        }
                                    }
                                }
                                else {
                                    Log.e(TAG, "rpcFetchSoundBankStatus output message is null");
                                    if (callback != null) {
                                        callback.Finished(null);
                                    }
                                }
                            }
                        });
                    } catch (NoSuchMethodException e) {
                        // On these exceptions the callback is never called, but isFetching is
                        // cleared so a new fetch can start.
                        e.printStackTrace();
                        isFetching = false;
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                        isFetching = false;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        isFetching = false;
                    }
                }
            }).start();
        }
    };

    /**
     * Always reports true to a non-null callback, since the two-argument initialize does nothing.
     */
    @Override
    public void initialize(Context context, String message, InitFinishCallback callback) {
        initialize(context, message);
        if (callback != null) {
            callback.initFinished(true);
        }
    }

    @Override
    public void initialize(Context context, String message) {

    }

    @Override
    public void finallize() {

    }

    /**
     * Returns true when the start request gets any response; getStartFetchOk is only logged, and
     * polling begins either way.
     */
    @Override
    public boolean fetchSoundBank(String appid, final String bank_name, final FetchSoundBankCallback callback) {
        // 上一次下载没有完成，直接返回
        if (isFetching) {
            Log.w(TAG, "Last fetching is not finished.");
            return false;
        }

        // Stored before the IPC call because the polling runnable reads these fields rather than
        // the arguments.
        this.callback = callback;
        this.appId = appid;
        this.bankName = bank_name;

        boolean result = false;
        SoundPb.FetchSoundBankReq input_msg = SoundPb.FetchSoundBankReq.newBuilder().setAppId(appid).setBankName(bank_name).build();
        try {
            SoundPb.FetchSoundBankRsp rsp = (SoundPb.FetchSoundBankRsp) APIManager.getInstance().getIpcClientAPI()
                    .IpcCallWithPb("rpcFetchSoundBank", input_msg, SoundPb.FetchSoundBankRsp.class);
            if (rsp != null) {
                Log.i(TAG, "The FetchSoundBank rsp is : " + rsp.getStartFetchOk());
                // Marks the fetch busy before scheduling the first poll, which runs CHECK_INTERVAL
                // (100 ms) later.
                isFetching = true;

                // 开始轮询
                handler.postDelayed(runnable, CHECK_INTERVAL);

                result = true;
            }
            else {
                // No polling is scheduled and isFetching stays false, so the caller may retry at
                // once.
                Log.e(TAG, "The output message is null");
                result = false;
            }
        } catch (NoSuchMethodException e) {
            // A failure of the reflective IPC call gives false and leaves isFetching unchanged.
            e.printStackTrace();
            result = false;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            result = false;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }
}
