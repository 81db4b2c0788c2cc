/*
 * Carries out one deferred action chosen by taskType, casting its three untyped arguments to
 * whatever that case needs. The actions are reporting a detection, loading a model with an
 * activation code, learning a sample from the current camera frame, activating a device, exporting
 * study data to a file, showing an error notification, or printing a takeout ticket. Cases 2, 3
 * and 5 work on the calling thread, then post the outcome onto a Handler held by the first
 * argument when a callback is given. Case 4 posts only on failure and otherwise hands a listener
 * to serverManager.init. Arguments must match their case's casts, or run() throws
 * ClassCastException.
 */
package cn.calmebex.yoyocore.utils.yoyo;

import app.log.layout.MiscUtils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.util.Log;

import cn.calmebex.yoyocore.Reply;
import cn.calmebex.yoyocore.YoYoStreamReply;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIDetectResult;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.TakeoutPrintTemplateBean;
import com.garsavel.kpos.utils.TakeoutPrintUtil;
import com.garsavel.kpos.utils.AppUtils;
import com.alvivo.daltetra.RxAiService;
import com.mitator.serversdk.bean.SFActiveInfo;
import com.mitator.serversdk.bean.SFAiFreshParam;
import com.mitator.serversdk.bean.SFResultInfo;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.UUID;

import aiservice.ServiceSdk;
import aiservice.RxAiServiceHolder;

import app.info.ResultInfo;

import app.ai.callback.AiActivationListener;
import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AiSettingCallback;
import app.ai.callback.LearnCallback;

import app.ai2.AiBackgroundTask;
import app.ai2.ResultDispatchTask;
import app.ai2.RonssonAiRecognizer;
import app.ai2.FreshInitListener;
import app.ai2.ActivationErrorRunnable;
import app.ai2.MitatorAiRecognizer;
import app.ai2.YoYoAiService;
import app.ai2.LearnFailureTask;

import ui.motion.AiCallbackTask;

import auth.StrongNotifyHelper;
import androidx.core.content.ContextCompat;

/**
 * Same pattern as MultiTaskRunnable: taskType selects the action and arg0 to arg2 are cast per
 * case. taskType values outside 1 to 6 run the takeout print in default.
 */
public final class AiTaskRunnable implements Runnable {
    /** Selects which deferred action run() performs. */
    public final int taskType;
    /**
     * Arguments of the chosen case, in the order run() casts them; their types depend on taskType.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    @Override public final void run() {
        Object third = this.arg2;
        Object second = this.arg1;
        Object first = this.arg0;
        // Stays -1 when the service, its remote interface or a camera frame is missing, or a
        // RemoteException occurs, so cases 2 and 3 then report failure.
        int result = -1;
        switch (this.taskType) {
            case 1: {
                // Expects (AiDetectCallback, ResultInfo, AIDetectResult); onDetected is called
                // directly on this thread, not posted.
                AiDetectCallback iAiDetectCallback = (AiDetectCallback) first;
                app.info.CommandResult detectInfo = (ResultInfo) second;
                AIDetectResult aIDetectResult = (AIDetectResult) third;
                new BaseAiResp(0, (String) detectInfo.d);
                iAiDetectCallback.onDetected(aIDetectResult);
                return;
            }
            case 2: {
                // Expects (RonssonAiRecognizer, activation code, AiActivationListener); the code
                // goes to loadModel on the remote interface of the held service.
                RonssonAiRecognizer ronssonAiRecognizer = (RonssonAiRecognizer) first;
                String activationCode = (String) second;
                AiActivationListener aiActivationListener = (AiActivationListener) third;
                RxAiService rxAiService = RxAiServiceHolder.getInstance().service;
                // Either the held service or its resultListener may be null; loadModel is then
                // skipped and result keeps -1.
                if (rxAiService != null) {
                    ServiceSdk remote = rxAiService.resultListener;
                    if (remote != null) {
                        try {
                            result = remote.loadModel(activationCode);
                        }
                        catch (RemoteException remoteException) {
                            remoteException.printStackTrace();
                        }
                    }
                }
                MiscUtils.logMessage("\u6fc0\u6d3b\u7ed3\u679c\uff1a", result, "RonssonAiRecognition");
                // Only 0 counts as success and posts DispatchRunnable(17, ...); any other value,
                // -1 included, posts ActivationErrorRunnable with 3. Without a listener nothing is
                // posted.
                if (aiActivationListener != null) {
                    ronssonAiRecognizer.handler.post(result == 0
                            ? new DispatchRunnable(17, ronssonAiRecognizer, aiActivationListener)
                            : new ActivationErrorRunnable(aiActivationListener, 3));
                }
                return;
            }
            case 3: {
                // Expects (RonssonAiRecognizer, sample name, LearnCallback); the text before the
                // first underscore becomes the label sent with the latest camera frame.
                RonssonAiRecognizer ronssonAiRecognizer = (RonssonAiRecognizer) first;
                String sampleName = (String) second;
                LearnCallback learnCallback = (LearnCallback) third;
                try {
                    // Names that lack an underscore or split into fewer than two parts end here
                    // with no callback at all: "apple_01" gives label "apple", but "apple_" splits
                    // to just ["apple"] and is skipped.
                    if (sampleName.contains("_")) {
                        String[] parts = sampleName.split("_");
                        if (parts.length > 1) {
                            RxAiServiceHolder rxAiServiceHolder = RxAiServiceHolder.getInstance();
                            String label = parts[0];
                            RxAiService rxAiService = rxAiServiceHolder.service;
                            if (rxAiService != null) {
                                int cameraGranted;
                                // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when
                                // granted; any other value is logged and the camera is not opened.
                                if (ContextCompat.checkSelfPermission(rxAiService, "android.permission.CAMERA") != 0) {
                                    Log.e("RxwyService", "\u76f8\u673a\u6743\u9650\u672a\u6388\u4e88");
                                    cameraGranted = 0;
                                } else {
                                    cameraGranted = 1;
                                }
                                // Open the camera on a background thread if it is not open yet
                                if (cameraGranted != 0 && rxAiService.cameraDevice == null) {
                                    (rxAiService.backgroundThread = new HandlerThread("CameraBackground")).start();
                                    // getLooper() is called after start(), so the handler gets a
                                    // running looper; both thread and handler are stored before
                                    // openCamera() runs.
                                    rxAiService.backgroundHandler = new Handler(rxAiService.backgroundThread.getLooper());
                                    rxAiService.openCamera();
                                }
                                if (rxAiService.resultListener != null) {
                                    try {
                                        byte[] frame;
                                        // The frame is cloned under frameLock, so submitFrame gets
                                        // a copy that later writes to frameData cannot touch.
                                        synchronized (rxAiService.frameLock) {
                                            byte[] latestFrame = rxAiService.frameData;
                                            if (latestFrame != null) {
                                                frame = latestFrame.clone();
                                            } else {
                                                frame = null;
                                            }
                                        }
                                        // With no frame yet, for example just after the camera was
                                        // opened, submitFrame is skipped and the attempt fails
                                        // with -1.
                                        if (frame != null) {
                                            result = rxAiService.resultListener.submitFrame(frame, label);
                                        }
                                    }
                                    catch (RemoteException remoteException) {
                                        remoteException.printStackTrace();
                                    }
                                }
                            }
                            LogUtils2.log("RonssonAiRecognition", "\u5b66\u4e60\u7ed3\u679c\uff1a" + result);
                            if (learnCallback != null) {
                                // A positive result is success and goes to ResultDispatchTask;
                                // zero or negative posts LearnFailureTask with 0.
                                Runnable task = result > 0 ? new ResultDispatchTask(learnCallback, result, 1) : new LearnFailureTask(learnCallback, 0);
                                ronssonAiRecognizer.handler.post(task);
                            }
                        }
                    }
                }
                catch (Exception exception) {
                    // Any exception in this case, such as a null sample name failing at
                    // contains(), is logged and reported through AiCallbackTask(23) on the
                    // recognizer's handler when a callback exists.
                    LogUtils2.log("RonssonAiRecognition", "\u5b66\u4e60\u5f02\u5e38\uff1a" + exception.getMessage());
                    if (learnCallback != null) {
                        ronssonAiRecognizer.handler.post(new AiCallbackTask(23, learnCallback, exception));
                    }
                }
                return;
            }
            case 4: {
                // Expects (MitatorAiRecognizer, SFActiveInfo, AiSettingCallback); activeDevice
                // returns its result directly, so this thread waits for it.
                MitatorAiRecognizer mitatorAiRecognizer = (MitatorAiRecognizer) first;
                SFActiveInfo requestModel = (SFActiveInfo) second;
                AiSettingCallback settingCallback = (AiSettingCallback) third;
                SFResultInfo resultInfo = mitatorAiRecognizer.serverManager.activeDevice(requestModel);
                LogUtils2.log("SfAiRecognition", "trail\uff1acode:" + resultInfo.code + " msg:" + resultInfo.toString());
                // Only code 0 goes on to init with createDefaultParam(), and FreshInitListener
                // gets the callback even when it is null. A nonzero code posts
                // AiBackgroundTask(..., 3) only when a callback exists.
                if (resultInfo.code != 0) {
                    if (settingCallback != null) {
                        mitatorAiRecognizer.mainHandler.post(new AiBackgroundTask(mitatorAiRecognizer, settingCallback, resultInfo, 3));
                    }
                } else {
                    SFAiFreshParam param = MitatorAiRecognizer.createDefaultParam();
                    mitatorAiRecognizer.serverManager.init(param, new FreshInitListener(mitatorAiRecognizer, settingCallback, 1));
                }
                return;
            }
            case 5: {
                // Expects (YoYoAiService, Reply whose data is a YoYoStreamReply,
                // AiDismissCallback); writes the reply's byte stream to the service's study file.
                YoYoAiService spongeAgent = (YoYoAiService) first;
                Reply reply = (Reply) second;
                AiDismissCallback feedBackCallback = (AiDismissCallback) third;
                // exporting is true only while the file is written; it is cleared again after the
                // FileNotFoundException or IOException handlers as well.
                spongeAgent.exporting = true;
                byte[] stream = ((YoYoStreamReply) reply.getData()).getStream();
                String filePath = spongeAgent.getStudyFilePath();
                try (FileOutputStream outputStream = new FileOutputStream(filePath);
                     FileChannel channel = outputStream.getChannel()) {
                    channel.write(ByteBuffer.wrap(stream));
                    // force(true) pushes both content and metadata to storage before the path is
                    // handed on.
                    channel.force(true);
                    channel.close();
                }
                catch (FileNotFoundException fileNotFoundException) {
                    fileNotFoundException.printStackTrace();
                }
                catch (IOException iOException) {
                    iOException.printStackTrace();
                }
                spongeAgent.exporting = false;
                // The path is posted even after a caught write error, so the callback receives it
                // in both cases.
                if (feedBackCallback != null) {
                    // Fully qualified because this is a different class from the same-named one in
                    // this package, with its own task codes.
                    spongeAgent.handler.post(new cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable(29, filePath, feedBackCallback));
                }
                return;
            }
            case 6: {
                // Expects (title, content, Context); builds a one-button error notification whose
                // button text comes from bt_understand and whose key is "Esc".
                String title = (String) first;
                String content = (String) second;
                Context context = (Context) third;
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                bean.iconResId = R.drawable.v2_ic_notify_error;
                bean.title = title;
                bean.content = content;
                bean.btCount = 1;
                bean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                bean.bt1KeyStr = "Esc";
                // A new random UUID per call, so no two notifications built here share a uuKey.
                bean.uuKey = UUID.randomUUID().toString();
                StrongNotifyHelper.getInstance();
                StrongNotifyHelper.showStrongNotify(context, bean);
                return;
            }
            default:
                // Expects (TakeoutPrintUtil, TakeoutPrintTemplateBean, String).
                TakeoutPrintUtil.printTakeoutTicket((TakeoutPrintUtil) first, (TakeoutPrintTemplateBean) second, (String) third);
                return;
        }
    }

    /**
     * Stores the arguments without checking them against taskType, so a mismatch surfaces only as
     * a ClassCastException when run() executes. taskType comes last here but first among the
     * fields.
     */
    public AiTaskRunnable(Object arg0, Object arg1, Object arg2, int taskType) {
        this.taskType = taskType;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
