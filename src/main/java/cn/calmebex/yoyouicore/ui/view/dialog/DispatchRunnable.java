/*
 * Runs one of many small deliveries, chosen by an integer id and applied to two untyped objects:
 * focusing a code dialog, shrinking an adapter item's name, turning messages, statuses and replies
 * into BaseAiResp results for AI callbacks, exporting study data, or typing a string into an
 * activity as key presses. The runtime types of mOuter and mArg are fixed entirely by the id. A
 * caller must pair each id with matching objects, or run() throws ClassCastException. Any id other
 * than 0 to 28 reaches the default branch, which treats the pair as an activity and text.
 */
package cn.calmebex.yoyouicore.ui.view.dialog;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;

import cn.calmebex.yoyocore.Reply;
import cn.calmebex.yoyocore.YoYoReply;
import cn.calmebex.yoyocore.utils.yoyo.ReplyCode;
import cn.calmebex.yoyouicore.databinding.SdkYoyolibDialogInputCodeBinding;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.zenbevan.ai.lib.Response;
import com.mitator.serversdk.bean.SFResultInfo;
import com.minevo.wmpos.bean.DetectResult;

import app.adapter.MainItemAdapter;
import app.ai.callback.AiClientHolder;
import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AiFinishCallback;
import app.ai.callback.AiOperationListener;
import app.ai.callback.AiRecognitionCallback;
import app.ai.callback.AiResultCallback;
import app.ai.callback.AiDoneCallback;
import app.ai.callback.AlgorithmListener;
import app.ai.callback.AiActivationListener;
import app.ai.callback.LearnCallback;
import app.ai.callback.ManualFixCallback;
import com.garsavel.kpos.fragment.ModalSelectCallback;
import app.ai.callback.SettingActionListener;
import api.AppConfig;
import app.ui.ManualFixPicCallback;
import org.json.JSONException;
import app.ai.AiConfigSaveCallback;
import app.ai.AiUploadCallback;
import app.ai.BindTagCallback;
import app.info.OperationStatus;
import cardui.BaseNfcActivity;
import app.ai2.AiDeviceSyncHelper;
import app.ai2.AoShiAiRecognizer;
import app.ai2.PostDialogCallback;
import app.ai2.RonssonAiRecognizer;
import app.ai2.AiCallbackForward;
import app.ai2.WmSdkAiService;
import app.recycler.BaseViewHolder;
import usb.sync.UsbDeviceSyncHelper;
import loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds no state beyond the three constructor values, so one instance performs the same delivery
 * each time it is run, whether posted to a handler or called directly.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the switch branch, and so decides how mOuter and mArg are cast.
     */
    public final int mId;
    /**
     * Usually the receiver (callback, recognizer, helper or activity), but in cases 19 and 28 it
     * is the payload (a Bitmap or a String).
     */
    public final Object mOuter;
    public final Object mArg;

    /**
     * Stores the values without checks. Null is accepted here, but most branches dereference at
     * least one of the objects.
     */
    public DispatchRunnable(int id, Object outer, Object arg) {
        mId = id;
        mOuter = outer;
        mArg = arg;
    }

    @Override
    public final void run() {
        final int id = mId;
        final Object outer = mOuter;
        final Object arg = mArg;
        switch (id) {

            case 0: {
                SdkYoyolibDialogInputCodeBinding binding = (SdkYoyolibDialogInputCodeBinding) outer;
                DlgInputCode self = (DlgInputCode) arg;
                DlgInputCode.focusCodeInput(binding, self);
                break;
            }

            case 1: {
                MainItemAdapter self = (MainItemAdapter) outer;
                BaseViewHolder holder = (BaseViewHolder) arg;
                MainItemAdapter.shrinkWrappedName(self, holder);
                break;
            }

            case 2: {
                AiDoneCallback cb = (AiDoneCallback) outer;
                String msg = (String) arg;
                // The callback must really be an AISettingFragment.AiHardwareListener. onFinish
                // runs before onError, so the listener sees the end of the operation before the
                // error that caused it.
                AiDoneCallback listener = (AISettingFragment.AiHardwareListener) cb;
                listener.onFinish();
                listener.onError(new BaseAiResp(-1, msg));
                break;
            }

            case 3: {
                AoShiAiRecognizer self = (AoShiAiRecognizer) outer;
                String msg = (String) arg;
                // The listener is read when the task runs, not when it is built, so it is
                // whichever listener the recognizer holds at that moment. A null listener throws.
                AiActivationListener listener = self.activationListener;
                // Delivered through onError with code 0, while the failure path in case 27 uses
                // the same method with -1.
                BaseAiResp resp = new BaseAiResp(0, msg);
                listener.onError(resp);
                break;
            }

            case 4: {
                PostDialogCallback cb = (PostDialogCallback) outer;
                AlgorithmListener listener = (AlgorithmListener) arg;
                BaseAiResp resp = new BaseAiResp(0, "");
                // The success response carries the recognizer's zip file path in ext, with code 0
                // and an empty message.
                resp.ext = cb.recognizer.getZipFilePath();
                ((AiUploadCallback) listener).onSuccess(resp);
                break;
            }

            case 5: {
                LearnCallback self = (LearnCallback) outer;
                app.info.CommandResult p = (app.info.CommandResult) arg;
                // The command result's field b becomes the code and field d the message. d must be
                // a String or null for the cast to succeed.
                BaseAiResp resp = new BaseAiResp(p.b, (String) p.d);
                self.onError(resp);
                break;
            }

            case 6: {
                SettingActionListener self = (SettingActionListener) outer;
                app.info.CommandResult p = (app.info.CommandResult) arg;
                new BaseAiResp(p.b, (String) p.d);
                ((AISettingFragment.SettingActionCallbackImpl) self).onSuccess();
                break;
            }

            case 7: {
                AiRecognitionCallback requestCallback = (AiRecognitionCallback) outer;
                AiRecognitionInfo info = (AiRecognitionInfo) arg;
                requestCallback.onRecognized(new BaseAiResp(0, ""), info);
                break;
            }

            case 8: {
                AiFinishCallback cb = (AiFinishCallback) outer;
                OperationStatus status = (OperationStatus) arg;
                // The status text is sent as an error with code 0. Case 9 sends the same kind of
                // text as a success.
                cb.onError(new BaseAiResp(0, status.toString()));
                break;
            }

            case 9: {
                AiDismissCallback cb = (AiDismissCallback) outer;
                OperationStatus status = (OperationStatus) arg;
                cb.onSuccess(new BaseAiResp(0, status.toString()));
                break;
            }

            case 10: {
                AiClientHolder holder = (AiClientHolder) outer;
                BaseAiResp resp = (BaseAiResp) arg;
                ((AiConfigSaveCallback) holder).onError(resp);
                break;
            }

            case 11: {
                AiDeviceSyncHelper self = (AiDeviceSyncHelper) outer;
                AiDismissCallback cb = (AiDismissCallback) arg;
                AiDeviceSyncHelper helper = self;
                try {
                    // The export directory is read from the helper, with a separator added, and it
                    // is created with any missing parents before the backup is started on it.
                    String dirPath = AiDeviceSyncHelper.getBalanceExportDir(helper) + File.separator;
                    File dirFile = new File(dirPath);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    // startBackup runs before exportPending is set, so a JSONException from it
                    // leaves exportPending false and skips queryExportResult.
                    LogUtils2.log("\u4f70\u4f26\u65af",
                            "exportStudyData" + UsbDeviceSyncHelper.getInstance()
                                    .startBackup(AiDeviceSyncHelper.getBalanceExportDir(helper)).toString());
                    // Set before queryExportResult, so that call sees an export in progress.
                    helper.exportPending = true;
                    helper.queryExportResult(cb);
                } catch (JSONException e2) {
                    // Cleared on failure, so no export stays marked pending after the backup could
                    // not start.
                    helper.exportPending = false;
                    LogUtils2.log("\u4f70\u4f26\u65af", "exportStudyData_fail" + e2.getMessage());
                    if (cb != null) {
                        // The error is handed back through the main handler rather than delivered
                        // inline. When cb is null it is dropped, and exportPending is still reset.
                        helper.mainHandler.post(new AiTaskRunnable(10, cb, e2));
                    }
                }
                break;
            }

            case 12: {
                ((AiResultCallback) outer).onError((BaseAiResp) arg);
                break;
            }

            case 13: {
                ModalSelectCallback cb = (ModalSelectCallback) outer;
                Response response = (Response) arg;
                // A null callback skips everything. Otherwise a failure tip of type 2 is shown on
                // the fragment reached through the callback's task chain, and the response message
                // is not shown.
                if (cb != null) {
                    new BaseAiResp(-1, response.getMessage());
                    cb.task.fragment.owner.fragment
                            .showTipPopup(2, AppUtils.getStringRes(R.string.tip_switch_ai_modal_fail));
                }
                break;
            }

            case 14: {
                AiResultCallback cb = (AiResultCallback) outer;
                Response response = (Response) arg;
                // The SDK response message becomes an error with code 0, not -1.
                cb.onError(new BaseAiResp(0, response.getMessage()));
                break;
            }

            case 15: {
                AiActivationListener cb = (AiActivationListener) outer;
                Response response = (Response) arg;
                new BaseAiResp(0, response.getMessage());
                ((BindTagCallback) cb).onSuccess();
                break;
            }

            case 16: {
                RonssonAiRecognizer self = (RonssonAiRecognizer) outer;
                AiRecognitionCallback requestCallback = (AiRecognitionCallback) arg;
                // With a null callback nothing happens, and bindInfo is left unchanged too.
                if (requestCallback != null) {
                    AiRecognitionInfo info = new AiRecognitionInfo();
                    new ArrayList<>();
                    // The same fresh, empty info object is stored as bindInfo and passed to the
                    // callback, so later changes to one are seen through the other.
                    self.bindInfo = info;
                    requestCallback.onRecognized(new BaseAiResp(0, ""), info);
                }
                break;
            }

            case 17: {
                RonssonAiRecognizer self = (RonssonAiRecognizer) outer;
                AiActivationListener requestCallback = (AiActivationListener) arg;
                // When the SDK is not ready, requestCallback is passed to the init callback and is
                // not called here. Otherwise success is reported at once. requestCallback must
                // then be a BindTagCallback.
                if (!self.serviceConnected) {
                    self.startSdkInit(new AiCallbackForward(self, requestCallback));
                } else {
                    ((BindTagCallback) requestCallback).onSuccess();
                }
                break;
            }

            case 18: {
                AiOperationListener cb = (AiOperationListener) outer;
                String errorMsg = (String) arg;
                // Uses the distinct code -1004. The message is the connection-failure text, a
                // colon, then the raw error; for example, errorMsg "timeout" yields the tip text
                // followed by ":timeout".
                cb.onError(new BaseAiResp(-1004,
                        AppUtils.getStringRes(R.string.tip_fail_identify_service_connection) + ":" + errorMsg));
                break;
            }

            case 19: {
                Bitmap bitmap = (Bitmap) outer;
                ManualFixCallback cb = (ManualFixCallback) arg;
                BaseAiResp resp = new BaseAiResp(0, "成功");
                // The corrected bitmap travels in ext of a code-0 response; the callback must be a
                // ManualFixPicCallback.
                resp.ext = bitmap;
                ((ManualFixPicCallback) cb).onSuccess(resp);
                break;
            }

            case 20: {
                SettingActionListener self = (SettingActionListener) outer;
                SFResultInfo result = (SFResultInfo) arg;
                // The server result's message becomes an error with code -1, and the listener must
                // be a SettingActionCallbackImpl.
                BaseAiResp resp = new BaseAiResp(-1, result.message);
                ((AISettingFragment.SettingActionCallbackImpl) self).onError(resp);
                break;
            }

            case 21: {
                AiOperationListener cb = (AiOperationListener) outer;
                Exception ex = (Exception) arg;
                // A null callback drops the error. The exception message may itself be null and is
                // passed through as is.
                if (cb != null) {
                    cb.onError(new BaseAiResp(-1, ex.getMessage()));
                }
                break;
            }

            case 22: {
                AiFinishCallback cb = (AiFinishCallback) outer;
                String msg = (String) arg;
                cb.onError(new BaseAiResp(-1, msg));
                break;
            }

            case 23: {
                AiDetectCallback cb = (AiDetectCallback) outer;
                DetectResult detectResult = (DetectResult) arg;
                // The detection error code is appended straight after the tip text with no
                // separator; an error code 5 gives the tip text followed by "5".
                cb.onError(new BaseAiResp(-1,
                        AppUtils.getStringRes(R.string.tip_recognition_fail)
                                + detectResult.getErrorCode()));
                break;
            }

            case 24: {
                WmSdkAiService self = (WmSdkAiService) outer;
                AiDismissCallback callback = (AiDismissCallback) arg;
                // Success carries the service's export file path in ext, with the export-success
                // text as the message.
                BaseAiResp resp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_export_suc));
                resp.ext = self.getExportFilePath();
                callback.onSuccess(resp);
                break;
            }

            case 25: {
                AiFinishCallback cb = (AiFinishCallback) outer;
                Reply reply = (Reply) arg;
                // The reply message becomes an error with code -1.
                cb.onError(new BaseAiResp(-1, reply.getMessage()));
                break;
            }

            case 26: {
                YoYoReply self = (YoYoReply) outer;
                AiOperationListener listener = (AiOperationListener) arg;
                // The not-activated warning is only reported once
                if (self.getCode() == ReplyCode.ErrNotActivate) {
                    // AppConfig.isVipEnabled serves as the once-only guard. It is set even when
                    // listener is null, so a warning skipped that way is not shown on a later call
                    // either.
                    if (!AppConfig.isVipEnabled) {
                        AppConfig.isVipEnabled = true;
                        if (listener != null) {
                            listener.onWarning(new BaseAiResp(0, self.getMessage()));
                        }
                    }
                } else if (self.getCode() == ReplyCode.ErrActivateStatusExpire) {
                    if (listener != null) {
                        listener.onError(new BaseAiResp(-1, self.getMessage()));
                    }
                }
                break;
            }

            case 27: {
                AiActivationListener cb = (AiActivationListener) outer;
                YoYoReply reply = (YoYoReply) arg;
                // The activation failure goes to a BindTagCallback with code -1.
                BaseAiResp resp = new BaseAiResp(-1, reply.getMessage());
                ((BindTagCallback) cb).onError(resp);
                break;
            }

            case 28: {
                String tagValue = (String) outer;
                AlgorithmListener listener = (AlgorithmListener) arg;
                BaseAiResp resp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_uninitialized));
                // The tag value travels in ext of a code-0 success whose message is the
                // uninitialized tip text.
                resp.ext = tagValue;
                ((AiUploadCallback) listener).onSuccess(resp);
                break;
            }

            default: {
                BaseNfcActivity self = (BaseNfcActivity) outer;
                String content = (String) arg;
                // Types the text as key presses; a trailing "Enter" becomes an Enter key press at the end
                boolean hasEnter = content.endsWith("Enter");
                if (hasEnter) {
                    // Only the trailing "Enter" is stripped, so "EnterA" followed by "Enter"
                    // types "EnterA" and then presses Enter.
                    content = content.substring(0, content.length() - "Enter".length());
                }
                // Each character is mapped to a key code on its own; only ACTION_DOWN events are
                // dispatched, and no ACTION_UP follows.
                for (int j = 0; j < content.length(); j++) {
                    KeyEvent keyEvt;
                    // Characters that need shift get a down event with all three shift meta flags
                    // set and the current uptime as both down and event time. Others use the plain
                    // two-argument constructor.
                    if (ImageLoader.needsShift(String.valueOf(content.charAt(j)))) {
                        keyEvt = new KeyEvent(
                                SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(),
                                KeyEvent.ACTION_DOWN,
                                KeyMapper.keyToCode(String.valueOf(content.charAt(j))),
                                0,
                                KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON | KeyEvent.META_SHIFT_RIGHT_ON);
                    } else {
                        keyEvt = new KeyEvent(KeyEvent.ACTION_DOWN,
                                KeyMapper.keyToCode(String.valueOf(content.charAt(j))));
                    }
                    // Events go straight to the activity's dispatchKeyEvent, in character order.
                    self.dispatchKeyEvent(keyEvt);
                }
                // Sent after every character; for content that is exactly "Enter", the loop types
                // nothing and only this Enter press is dispatched.
                if (hasEnter) {
                    self.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyMapper.keyToCode("Enter")));
                }
                break;
            }
        }
    }
}
