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
import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.fragment.ModalSelectCallbackImpl;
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
import callback.AiStatusCallback;
import app.ai.callback.AlgorithmListener;
import callback.BindAiTagCallback;
import callback.LearningDialogListener;
import app.ai.callback.ManualFixCallback;
import com.garsavel.kpos.fragment.ModalSelectCallback;
import callback.SettingDialogListener;
import api.AppConfig;
import app.ui.ManualFixPicCallback;
import exception.JsonException;
import handler.AiClientCallback;
import handler.AlgorithmListenerImpl;
import handler.BindAiTagCallbackImpl;
import app.info.OperationStatus;
import cardui.BaseNfcActivity;
import app.ai2.AiDeviceSyncHelper;
import recognizer.OsaiAiRecognizer;
import app.ai2.PostDialogCallback;
import app.ai2.RonssonAiRecognizer;
import recognizer.RonssonInitCallback;
import recognizer.WmdigitAiRecognizer;
import t3.l_2;
import usb.JStyleUsbUtils;
import loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;

/**
 * Runs one of many fixed actions on whichever thread executes it. mId selects the action and sets
 * the types mOuter and mArg must have. A mismatched pairing throws ClassCastException only when
 * run() executes, not at construction.
 */
public final class DispatchRunnable implements Runnable {
    public final int mId;
    public final Object mOuter;
    public final Object mArg;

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
                l_2 holder = (l_2) arg;
                MainItemAdapter.shrinkWrappedName(self, holder);
                break;
            }

            case 2: {
                AiStatusCallback cb = (AiStatusCallback) outer;
                String msg = (String) arg;
                AiStatusCallback listener = (AISettingFragment.AiHardwareListener) cb;
                // onFinish is called before the failure is reported, so the listener leaves its
                // busy state before it handles the -1 response.
                listener.onFinish();
                listener.handleSendKeyFailed(new BaseAiResp(-1, msg));
                break;
            }

            case 3: {
                OsaiAiRecognizer.AiBindListenerHolder self = (OsaiAiRecognizer.AiBindListenerHolder) outer;
                String msg = (String) arg;
                BindAiTagCallback listener = self.this$0.mExternalListener;
                // Delivered through onResult with code 0, while the failure path in case 27 uses
                // the same method with -1.
                BaseAiResp resp = new BaseAiResp(0, msg);
                ((BindAiTagCallbackImpl) listener).onResult(resp);
                break;
            }

            case 4: {
                PostDialogCallback cb = (PostDialogCallback) outer;
                AlgorithmListener listener = (AlgorithmListener) arg;
                BaseAiResp resp = new BaseAiResp(0, "");
                // The response carries the export data in ext with code 0 and an empty message;
                // the receiver must read ext, not message.
                resp.ext = cb.postDialog.getExportData();
                ((AlgorithmListenerImpl) listener).onSuccess(resp);
                break;
            }

            case 5: {
                LearningDialogListener self = (LearningDialogListener) outer;
                androidx.navigation.c_2 p = (androidx.navigation.c_2) arg;
                BaseAiResp resp = new BaseAiResp(p.b, (String) p.d);
                MainRightFragment.MainRightFragmentListener listener =
                        (MainRightFragment.MainRightFragmentListener) self;
                String message = resp.message;
                listener.this$0.showMessage(message, true);
                break;
            }

            case 6: {
                SettingDialogListener self = (SettingDialogListener) outer;
                androidx.navigation.c_2 p = (androidx.navigation.c_2) arg;
                new BaseAiResp(p.b, (String) p.d);
                ((AISettingFragment.SettingActionCallbackImpl) self).onComplete();
                break;
            }

            case 7: {
                AiRecognitionCallback requestCallback = (AiRecognitionCallback) outer;
                AiRecognitionInfo info = (AiRecognitionInfo) arg;
                requestCallback.onSuccess(new BaseAiResp(0, ""), info);
                break;
            }

            case 8: {
                AiFinishCallback cb = (AiFinishCallback) outer;
                OperationStatus status = (OperationStatus) arg;
                cb.onResult(new BaseAiResp(0, status.toString()));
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
                ((AiClientCallback) holder).onClose(resp);
                break;
            }

            case 11: {
                AiDeviceSyncHelper.AiDeviceSyncListener self = (AiDeviceSyncHelper.AiDeviceSyncListener) outer;
                AiDismissCallback cb = (AiDismissCallback) arg;
                AiDeviceSyncHelper helper = self.this$0;
                try {
                    String dirPath = AiDeviceSyncHelper.getBalanceExportDir(helper) + File.separator;
                    File dirFile = new File(dirPath);
                    // The result of mkdirs() is not checked; a failure to create the directory
                    // only shows up through startBackup.
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    // startBackup runs before hasExported is set, so a JsonException from it
                    // leaves hasExported false and skips pollUsbProgress.
                    LogUtils2.log("\u4f70\u4f26\u65af",
                            "exportStudyData" + JStyleUsbUtils.getInstance()
                                    .startBackup(AiDeviceSyncHelper.getBalanceExportDir(helper)).toString());
                    helper.hasExported = true;
                    helper.pollUsbProgress(cb);
                } catch (JsonException e2) {
                    helper.hasExported = false;
                    LogUtils2.log("\u4f70\u4f26\u65af", "exportStudyData_fail" + e2.getMessage());
                    if (cb != null) {
                        // The error is handed back through the main handler rather than delivered
                        // inline. When cb is null it is dropped, and hasExported is still reset.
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
                // A null callback skips the tip entirely. The built BaseAiResp is not passed on;
                // only the switcher tip is shown.
                if (cb != null) {
                    new BaseAiResp(-1, response.getMessage());
                    ((ModalSelectCallbackImpl) cb).parent.contentView.binding.switcher
                            .showTip(2, AppUtils.getStringRes(R.string.tip_switch_ai_modal_fail));
                }
                break;
            }

            case 14: {
                AiResultCallback cb = (AiResultCallback) outer;
                Response response = (Response) arg;
                // Reported through onError but with code 0, unlike the -1 used by the other
                // failure paths here.
                cb.onError(new BaseAiResp(0, response.getMessage()));
                break;
            }

            case 15: {
                BindAiTagCallback cb = (BindAiTagCallback) outer;
                Response response = (Response) arg;
                new BaseAiResp(0, response.getMessage());
                ((BindAiTagCallbackImpl) cb).onSuccess();
                break;
            }

            case 16: {
                RonssonAiRecognizer self = (RonssonAiRecognizer) outer;
                AiRecognitionCallback requestCallback = (AiRecognitionCallback) arg;
                // recognitionInfo is replaced with a fresh, empty AiRecognitionInfo only when
                // there is a callback to receive it. With a null callback the previous value
                // stays.
                if (requestCallback != null) {
                    AiRecognitionInfo info = new AiRecognitionInfo();
                    new ArrayList<>();
                    self.recognitionInfo = info;
                    requestCallback.onSuccess(new BaseAiResp(0, ""), info);
                }
                break;
            }

            case 17: {
                RonssonAiRecognizer self = (RonssonAiRecognizer) outer;
                BindAiTagCallback requestCallback = (BindAiTagCallback) arg;
                // When the SDK is not ready, requestCallback is passed to the init callback and is
                // not called here. Otherwise success is reported at once. requestCallback must
                // then be a BindAiTagCallbackImpl.
                if (!self.sdkReady) {
                    self.initRonssonSdk(new RonssonInitCallback(self, requestCallback));
                } else {
                    new BaseAiResp(0, "");
                    ((BindAiTagCallbackImpl) requestCallback).onSuccess();
                }
                break;
            }

            case 18: {
                AiOperationListener cb = (AiOperationListener) outer;
                String errorMsg = (String) arg;
                // Error code -1004 with the tip text and the cause joined by a colon; an errorMsg
                // of "timeout" gives "<tip>:timeout".
                cb.onError(new BaseAiResp(-1004,
                        AppUtils.getStringRes(R.string.tip_fail_identify_service_connection) + ":" + errorMsg));
                break;
            }

            case 19: {
                Bitmap bitmap = (Bitmap) outer;
                ManualFixCallback cb = (ManualFixCallback) arg;
                BaseAiResp resp = new BaseAiResp(0, "成功");
                // The bitmap rides in ext of a success response.
                resp.ext = bitmap;
                ((ManualFixPicCallback) cb).onSuccess(resp);
                break;
            }

            case 20: {
                SettingDialogListener self = (SettingDialogListener) outer;
                SFResultInfo result = (SFResultInfo) arg;
                BaseAiResp resp = new BaseAiResp(-1, result.message);
                ((AISettingFragment.SettingActionCallbackImpl) self).onAiLoginFail(resp);
                break;
            }

            case 21: {
                AiOperationListener cb = (AiOperationListener) outer;
                Exception ex = (Exception) arg;
                if (cb != null) {
                    // ex.getMessage() may be null, and that null becomes the response message. A
                    // null cb skips the report.
                    cb.onError(new BaseAiResp(-1, ex.getMessage()));
                }
                break;
            }

            case 22: {
                AiFinishCallback cb = (AiFinishCallback) outer;
                String msg = (String) arg;
                cb.onResult(new BaseAiResp(-1, msg));
                break;
            }

            case 23: {
                AiDetectCallback cb = (AiDetectCallback) outer;
                DetectResult detectResult = (DetectResult) arg;
                // The error code is appended with no separator; code 5 yields "<tip>5".
                cb.onError(new BaseAiResp(-1,
                        AppUtils.getStringRes(R.string.tip_recognition_fail)
                                + detectResult.getErrorCode()));
                break;
            }

            case 24: {
                WmdigitAiRecognizer.ExportLogger self = (WmdigitAiRecognizer.ExportLogger) outer;
                AiDismissCallback callback = (AiDismissCallback) arg;
                BaseAiResp resp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_export_suc));
                // Export data goes in ext, and the success tip goes in message.
                resp.ext = self.this$0.getExportData();
                callback.onSuccess(resp);
                break;
            }

            case 25: {
                AiFinishCallback cb = (AiFinishCallback) outer;
                Reply reply = (Reply) arg;
                cb.onResult(new BaseAiResp(-1, reply.getMessage()));
                break;
            }

            case 26: {
                YoYoReply self = (YoYoReply) outer;
                AiOperationListener listener = (AiOperationListener) arg;
                // The not-activated warning is only reported once
                if (self.getCode() == ReplyCode.ErrNotActivate) {
                    if (!AppConfig.isVipEnabled) {
                        AppConfig.isVipEnabled = true;
                        // A null listener skips the warning, but the flag above is already set.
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
                BindAiTagCallback cb = (BindAiTagCallback) outer;
                YoYoReply reply = (YoYoReply) arg;
                BaseAiResp resp = new BaseAiResp(-1, reply.getMessage());
                ((BindAiTagCallbackImpl) cb).onResult(resp);
                break;
            }

            case 28: {
                String tagValue = (String) outer;
                AlgorithmListener listener = (AlgorithmListener) arg;
                BaseAiResp resp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_uninitialized));
                // Success code 0 with the uninitialized tip as message; the tag value travels in
                // ext.
                resp.ext = tagValue;
                ((AlgorithmListenerImpl) listener).onSuccess(resp);
                break;
            }

            // Every id outside 0 to 28 lands here, so arg must be a non-null String and outer a
            // BaseNfcActivity.
            default: {
                BaseNfcActivity self = (BaseNfcActivity) outer;
                String content = (String) arg;
                // Types the text as key presses; a trailing "Enter" becomes an Enter key press at the end
                boolean hasEnter = content.endsWith("Enter");
                if (hasEnter) {
                    // replace() strips every "Enter" in the text, not just the trailing one, so
                    // "EnterA" followed by "Enter" types only "A" and then presses Enter.
                    content = content.replace("Enter", "");
                }
                for (int j = 0; j < content.length(); j++) {
                    KeyEvent keyEvt;
                    if (ImageLoader.needsShift(String.valueOf(content.charAt(j)))) {
                        // Characters that need Shift carry all three shift meta flags, so handlers
                        // that check left, right or generic shift all see it held.
                        keyEvt = new KeyEvent(
                                SystemClock.uptimeMillis(),
                                SystemClock.uptimeMillis(),
                                KeyEvent.ACTION_DOWN,
                                KeyMapper.keyToCode(String.valueOf(content.charAt(j))),
                                0,
                                KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON | KeyEvent.META_SHIFT_RIGHT_ON);
                    } else {
                        // This constructor sets no meta state, so the character is read unshifted.
                        keyEvt = new KeyEvent(KeyEvent.ACTION_DOWN,
                                KeyMapper.keyToCode(String.valueOf(content.charAt(j))));
                    }
                    self.dispatchKeyEvent(keyEvt);
                }
                if (hasEnter) {
                    self.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyMapper.keyToCode("Enter")));
                }
                break;
            }
        }
    }
}
