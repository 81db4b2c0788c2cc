/*
 * Packs one of many AI callback deliveries into a single Runnable so it can be handed to a Handler
 * or thread. The kind field picks the branch in run, and first and second are cast to the types
 * that branch expects. Most branches turn their input into a BaseAiResp and call a success,
 * failure or dismiss method on a callback. Kind 20 instead reads the latest camera frame from the
 * shared RxAiService, runs recognition, and posts the outcome through the recognizer's handler,
 * using kind 21 of this class when parsing or posting throws. Kinds without their own case fall to
 * the default branch, which reports a remote failure.
 */
package ui.motion;

import app.adapter.PresetGoodAdapter;
import app.recycler.BaseViewHolder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.info.CommandResult;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIDetectResult;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.fragment.AISettingResponseCallback;
import com.garsavel.kpos.fragment.AISettingFragment.AiSettingReplyListener;
import com.garsavel.kpos.fragment.AISettingFragment.SettingActionCallbackImpl;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.AiItemFragment.ImageDownloadCallback;
import com.alvivo.daltetra.RxAiService;
import com.zenbevan.ai.lib.Response;
import com.mitator.serversdk.bean.SFResultInfo;

import app.ai.AiConfigSaveCallback;
import app.ai.BindTagCallback;
import app.ai.AiUploadCallback;
import app.ai.callback.AiActivationListener;
import app.ai.callback.AiClientHolder;
import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AiFinishCallback;
import app.ai.callback.AiRecognitionCallback;
import app.ai.callback.AiResultCallback;
import app.ai.callback.AiSettingCallback;
import app.ai.callback.AiSettingListener;
import app.ai.callback.AlgorithmListener;
import app.ai.callback.AiTaskCallback;
import app.ai.callback.FragmentCallback;
import app.ai.callback.LearnCallback;
import app.ai.callback.SettingActionListener;
import app.ai2.AiDeviceSyncHelper;
import app.ai2.ChangShiAiRecognition;
import app.ai2.DetectResultRunnable;
import app.ai2.RecognitionErrorTask;
import app.ai2.RecognitionFailRunnable2;
import app.ai2.RonssonAiRecognizer;
import org.json.JSONException;
import logging.AppLogger;
import androidx.core.content.ContextCompat;
import app.info.OperationStatus;
import aiservice.RxAiServiceHolder;
import bean.AiRemoteResponse;

import java.util.List;

/**
 * The object pair means something only together with kind; a pair of the wrong types for a kind is
 * not caught at construction and fails with ClassCastException only when run reaches that case.
 */
public final class AiCallbackTask implements Runnable {
    /**
     * Branch selector for run: 1 to 28 each have a case, and every other value, negatives
     * included, takes the default branch.
     */
    public final int kind;
    /**
     * Usually the callback to notify. In kinds 6, 14 and 20 it is the helper whose work produces
     * the result, and in kinds 11 and 13 it is the payload; in those five kinds second holds the
     * callback.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the three values without checking them, so a null or mistyped argument only surfaces
     * when run reaches the matching case.
     */
    public AiCallbackTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String name;
        // Every case ends in a return, so no case falls through into the next one.
        switch (this.kind) {
            case 1:
                ((PresetGoodAdapter) this.first).shrinkLongName((BaseViewHolder) this.second);
                return;
            case 2:
                AiDetectCallback detectCallback = (AiDetectCallback) this.first;
                AIDetectResult detectResult = (AIDetectResult) this.second;
                detectCallback.onDetected(detectResult);
                return;
            case 3:
                LearnCallback learnCallback = (LearnCallback) this.first;
                CommandResult reply = (CommandResult) this.second;
                // The code comes from field b and the message from field d, which is cast to
                // String and so must hold a String or null.
                int replyCode = reply.b;
                String replyMessage = (String) reply.d;
                new BaseAiResp(replyCode, replyMessage);
                learnCallback.getClass();
                return;
            case 4:
                ((AiFinishCallback) this.first).onError(new BaseAiResp(-1, ((JSONException) this.second).getMessage()));
                return;
            case 5:
                AiFinishCallback finishCallback = (AiFinishCallback) this.first;
                String resultText = ((OperationStatus) this.second).toString();
                new BaseAiResp(0, resultText);
                finishCallback.onSuccess();
                return;
            case 6:
                AiDeviceSyncHelper syncHelper = (AiDeviceSyncHelper) this.first;
                AiDismissCallback dismissCallback = (AiDismissCallback) this.second;
                syncHelper.getClass();
                // Sleeps two seconds on whichever thread runs this task before asking for the
                // export result, so running kind 6 on the main thread blocks it for that long.
                try {
                    Thread.sleep(2000L);
                    syncHelper.queryExportResult(dismissCallback);
                    return;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                ((AiDismissCallback) this.first).onError(new BaseAiResp(-1, ((JSONException) this.second).getMessage()));
                return;
            case 8:
                AiActivationListener activationListener = (AiActivationListener) this.first;
                String activationMessage = (String) ((CommandResult) this.second).d;
                new BaseAiResp(0, activationMessage);
                ((BindTagCallback) activationListener).onSuccess();
                return;
            case 9:
                ((AiConfigSaveCallback) ((AiClientHolder) this.first)).onSuccess();
                return;
            case 10:
                ((AiFinishCallback) this.first).dismiss();
                return;
            case 11:
                List list = (List) this.first;
                AiResultCallback resultCallback = (AiResultCallback) this.second;
                // The count travels in ext as decimal text while the code is 0; a list of three
                // items gives ext "3".
                BaseAiResp countResp = new BaseAiResp(0, "成功");
                countResp.ext = String.valueOf(list.size());
                resultCallback.onSuccess(countResp);
                return;
            case 12:
                ((ImageDownloadCallback) this.first).onFail(((retrofit2.Response) this.second).toString());
                return;
            case 13:
                String uploadExt = (String) this.first;
                AlgorithmListener statusListener = (AlgorithmListener) this.second;
                // Reports code 0 with the localized uninitialized tip as the message and hands the
                // caller's string back unchanged in ext.
                String tip = AppUtils.getStringRes(R.string.tip_uninitialized);
                BaseAiResp uninitializedResp = new BaseAiResp(0, tip);
                uninitializedResp.ext = uploadExt;
                ((AiUploadCallback) statusListener).onSuccess(uninitializedResp);
                return;
            case 14:
                ChangShiAiRecognition.ExportTask exportTask = (ChangShiAiRecognition.ExportTask) this.first;
                AiDismissCallback pathCallback = (AiDismissCallback) this.second;
                exportTask.getClass();
                // Success with an empty message; the only data is the study database path, read
                // from the task's recognition object and placed in ext.
                BaseAiResp queryResp = new BaseAiResp(0, "");
                queryResp.ext = exportTask.recognition.getStudyDbPath();
                pathCallback.onSuccess(queryResp);
                return;
            case 15:
                AiSettingCallback settingCallback = (AiSettingCallback) this.first;
                Response response = (Response) this.second;
                // Unlike most error branches here, the code is not forced to -1 but copied
                // unchanged from the service Response.
                int code = response.getCode();
                String message = response.getMessage();
                BaseAiResp settingResp = new BaseAiResp(code, message);
                ((AISettingBindingCallback) settingCallback).onError(settingResp);
                return;
            case 16:
                AiTaskCallback taskCallback = (AiTaskCallback) this.first;
                String taskMessage = ((Response) this.second).getMessage();
                new BaseAiResp(-1, taskMessage);
                taskCallback.onFailed();
                return;
            case 17:
                ((AiResultCallback) this.first).onError((BaseAiResp) this.second);
                return;
            case 18:
                ((AISettingResponseCallback) ((FragmentCallback) this.first)).onAiResult(new BaseAiResp(-1, ((BaseAiResp) this.second).message));
                return;
            case 19:
                ((AiRecognitionCallback) this.first).onError(new BaseAiResp(-1, ((Response) this.second).getMessage()));
                return;
            case 20:
                RonssonAiRecognizer ronssonAiRecognizer = (RonssonAiRecognizer) this.first;
                AiDetectCallback aiDetectCallback = (AiDetectCallback) this.second;
                ronssonAiRecognizer.getClass();
                // The service comes from a process-wide holder and may be null, which yields the
                // "service not connect" text.
                RxAiService rxAiService = RxAiServiceHolder.getInstance().service;
                if (rxAiService != null) {
                    boolean granted = false;
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is
                    // held. Without it only the camera opening is skipped, and recognition is
                    // still tried on whatever frame is stored.
                    if (ContextCompat.checkSelfPermission(rxAiService, "android.permission.CAMERA") != 0) {
                        Log.e("RxwyService", "相机权限未授予");
                    } else {
                        granted = true;
                    }
                    // Open the camera on a background thread when it is not open yet
                    if (granted && rxAiService.cameraDevice == null) {
                        // The HandlerThread must be started before getLooper, which returns null
                        // for a thread that is not alive. The new thread and handler are stored on
                        // the service before openCamera is called.
                        rxAiService.backgroundThread = new HandlerThread("CameraBackground");
                        rxAiService.backgroundThread.start();
                        Looper looper = rxAiService.backgroundThread.getLooper();
                        rxAiService.backgroundHandler = new Handler(looper);
                        rxAiService.openCamera();
                    }
                    // Recognition needs the service's result listener; when it is null the outcome
                    // is the same text as a missing service.
                    if (rxAiService.resultListener != null) {
                        try {
                            byte[] frame = null;
                            // The latest frame is copied under frameLock, so recognition works on
                            // a snapshot that later writes to frameData cannot change.
                            synchronized (rxAiService.frameLock) {
                                byte[] latest = rxAiService.frameData;
                                if (latest != null) {
                                    frame = latest.clone();
                                }
                            }
                            if (frame != null) {
                                // recognizeBytes can throw RemoteException, which is caught below
                                // and turned into a "remote error:" text instead of ending the
                                // task.
                                name = rxAiService.resultListener.recognizeBytes(frame);
                            } else {
                                name = "last frame null";
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            name = "remote error:" + e.getMessage();
                        }
                    } else {
                        name = "service not connect";
                    }
                } else {
                    name = "service not connect";
                }
                // Here name is either the recognizer's answer or a fixed status text. The status
                // texts are non-empty, so they go on to parseResult rather than to the
                // empty-answer branch.
                AppLogger.info("识别结果：", name, "RonssonAiRecognition");
                // With no callback, the result is only logged.
                if (aiDetectCallback != null) {
                    try {
                        // A null or empty answer from recognizeBytes is reported through
                        // RecognitionErrorTask without parsing.
                        if (TextUtils.isEmpty(name)) {
                            ronssonAiRecognizer.handler.post(new RecognitionErrorTask(aiDetectCallback, 1));
                            return;
                        }
                        AIDetectResult parseResult = RonssonAiRecognizer.parseResult(name);
                        // A parse that yields null, or a result whose resultList is null, is
                        // treated as a failed recognition; an empty but non-null list still counts
                        // as a result.
                        if (parseResult != null && parseResult.resultList != null) {
                            ronssonAiRecognizer.handler.post(new DetectResultRunnable(aiDetectCallback, parseResult, 1));
                            return;
                        }
                        ronssonAiRecognizer.handler.post(new RecognitionFailRunnable2(aiDetectCallback, 1));
                        return;
                    } catch (Exception e) {
                        LogUtils2.logWithTag("RonssonAiRecognition", "识别异常：" + e.getMessage());
                        Handler handler = ronssonAiRecognizer.handler;
                        handler.post(new AiCallbackTask(21, aiDetectCallback, e));
                        return;
                    }
                }
                return;
            case 21:
                AiDetectCallback failedCallback = (AiDetectCallback) this.first;
                Exception error = (Exception) this.second;
                // The message is the localized failure tip, a colon and the exception's message.
                // An exception with message "timeout" gives the tip followed by ":timeout", and
                // one with no message gives ":null".
                String failMessage = AppUtils.getStringRes(R.string.tip_recognition_fail) + ":" + error.getMessage();
                failedCallback.onError(new BaseAiResp(-1, failMessage));
                return;
            case 22:
                AiSettingListener settingListener = (AiSettingListener) this.first;
                // The fixed prefix is followed directly by the exception's message, and a null
                // message is appended as "null".
                String cropError = new StringBuilder("打开裁剪页面失败：").append(((Exception) this.second).getMessage()).toString();
                BaseAiResp cropResp = new BaseAiResp(-1, cropError);
                ((AiSettingReplyListener) settingListener).onFailure(cropResp);
                return;
            case 23:
                LearnCallback failedLearnCallback = (LearnCallback) this.first;
                BaseAiResp learnResp = new BaseAiResp(-1, new StringBuilder("学习失败：").append(((Exception) this.second).getMessage()).toString());
                failedLearnCallback.onError(learnResp);
                return;
            case 24:
                ((BindTagCallback) ((AiActivationListener) this.first)).onError(new BaseAiResp(-1, ((BaseAiResp) this.second).message));
                return;
            case 25:
                AiDetectCallback sfCallback = (AiDetectCallback) this.first;
                SFResultInfo resultInfo = (SFResultInfo) this.second;
                // The SFResultInfo is appended through its toString with no separator, unlike kind
                // 21, which inserts a colon.
                String sfMessage = AppUtils.getStringRes(R.string.tip_recognition_fail) + resultInfo;
                sfCallback.onError(new BaseAiResp(-1, sfMessage));
                return;
            case 26:
                SettingActionListener actionListener = (SettingActionListener) this.first;
                String actionMessage = ((SFResultInfo) this.second).message;
                new BaseAiResp(0, actionMessage);
                ((SettingActionCallbackImpl) actionListener).onSuccess();
                return;
            case 27:
                String bindingMessage = (String) this.second;
                BaseAiResp bindingResp = new BaseAiResp(-1, bindingMessage);
                ((AISettingBindingCallback) ((AiSettingCallback) this.first)).onError(bindingResp);
                return;
            case 28:
                AiFinishCallback aiFinishCallback = (AiFinishCallback) this.first;
                String successMessage = (String) this.second;
                new BaseAiResp(0, successMessage);
                aiFinishCallback.onSuccess();
                return;
            // Catches every kind without its own case, such as 0 or 29. The message is the failure
            // tip, then "code=", the code, ",msg=" and the message, so code 500 with msg "busy"
            // ends in "code=500,msg=busy".
            default:
                AiDetectCallback remoteCallback = (AiDetectCallback) this.first;
                AiRemoteResponse remoteResponse = (AiRemoteResponse) this.second;
                StringBuilder builder = new StringBuilder();
                builder.append(AppUtils.getStringRes(R.string.tip_recognition_fail)).append("code=");
                String remoteMessage = builder.append(remoteResponse.code).append(",msg=").append(remoteResponse.msg).toString();
                remoteCallback.onError(new BaseAiResp(-1, remoteMessage));
                return;
        }
    }
}
