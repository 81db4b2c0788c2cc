/*
 * Carries a kind, a target and a payload, and switches on the kind in run() to call one static
 * helper. The helpers handle a VIP authorisation reply, and map bind and sync errors to BaseAiResp
 * errors. Others position a crop rectangle from fractional points, show loading text, show a tip
 * dialog, and save a device IP. The rest deliver scan or search results, poll a card reader, or
 * speak text, falling back to re-initialising the speech engine.
 */
package app.ai2;

import com.welrarex.middleware.collect.CollectManager;
import com.welrarex.middleware.collect.RankExporter;
import android.graphics.PointF;
import android.graphics.RectF;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import api.AppConfig;
import app.ai.BindTagCallback;
import app.ai.callback.AiActivationListener;
import app.ai.callback.AiOperationListener;
import app.ai.callback.AiSettingCallback;

import cn.calmebex.yoyocore.YoYoErrorReplay;
import cn.calmebex.yoyocore.YoYoReply;
import cn.calmebex.yoyocore.utils.yoyo.ReplyCode;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.ai.lxx.LxxScaleMarkActivity;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.GoodSearchExtraBean;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.fragment.AISettingPreStudyTask;
import com.garsavel.kpos.fragment.AISettingResponseCallback;
import com.garsavel.kpos.fragment.AISettingFragment.AiHardwareListener;
import com.garsavel.kpos.fragment.OtherDeviceFragment;
import com.garsavel.kpos.fragment.SearchResultRunnable;
import com.garsavel.kpos.ui.CommonInputContentActivity;
import com.garsavel.kpos.ui.SetUpHardwareActivity;
import com.garsavel.kpos.ui.VipInputWithDateActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.view.CropRectView;

import java.util.HashMap;
import java.util.List;

/**
 * Runs one of several jobs picked by kind. The target and payload types must match the casts for
 * that kind, or run() throws ClassCastException. Any kind not listed exports a CollectManager
 * batch.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Values 0 to 10 have named branches; every other value takes the default branch.
     */
    public final int kind;
    /**
     * Both fields are typed Object so that one class can carry every kind; the concrete types are
     * fixed by the casts in run().
     */
    public final Object target;
    public final Object payload;

    public TaskDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: runVipAuthTask((AiOperationListener) target, (YoYoReply) payload); break;
            case 1: runAccountBindTask((AiActivationListener) target, (YoYoErrorReplay) payload); break;
            case 2: runDeviceSyncTask((AiSettingCallback) target, (YoYoErrorReplay) payload); break;
            case 3: applyCropPoints((LxxScaleMarkActivity) target, (PointF[]) payload); break;
            case 4: ((AiHardwareListener) target).fragment.showLoading((String) payload); break;
            case 5: executeFragmentTipDialog((AISettingResponseCallback) target, (BaseAiResp) payload); break;
            case 6: executeDeviceTabSave((OtherDeviceFragment) target, (String) payload); break;
            case 7: executeRecognitionScan((SearchResultRunnable) target, (List) payload); break;
            case 8: executePosSearchDelivery((CommonInputContentActivity) target, (String) payload); break;
            case 9: executeVipCardTask((VipInputWithDateActivity) target, (String) payload); break;
            case 10: runTtsSpeakTask((TtsManager) target, (String) payload); break;
            default: ((CollectManager) target).processBatch((RankExporter) payload); break;
        }
    }

    /**
     * onRetry(null) is called first in every case. Success and InitSoSuccess set the global
     * AppConfig.isVipEnabled and send onWarning with code 0, but only on the first switch from
     * false, so later successes are silent. Any other code sends onError with -1004 and the reply
     * message.
     */
    private static void runVipAuthTask(AiOperationListener callback, YoYoReply reply) {
        callback.onRetry(null);
        if (reply.getCode() == ReplyCode.Success || reply.getCode() == ReplyCode.InitSoSuccess) {
            if (!AppConfig.isVipEnabled) {
                // The flag is set before the warning, so a second success reply finds it true and
                // sends nothing.
                AppConfig.isVipEnabled = true;
                callback.onWarning(new BaseAiResp(0, reply.getMessage()));
            }
        } else {
            callback.onError(new BaseAiResp(-1004, reply.getMessage()));
        }
    }

    private static void runAccountBindTask(AiActivationListener callback, YoYoErrorReplay reply) {
        ((BindTagCallback) callback).onError(new BaseAiResp(-1, reply.getMessage()));
    }

    /**
     * The reply's own numeric code is passed through, unlike runAccountBindTask, which always
     * sends -1.
     */
    private static void runDeviceSyncTask(AiSettingCallback callback, YoYoErrorReplay reply) {
        ((AISettingBindingCallback) callback).onError(new BaseAiResp(reply.getCode().getCode(), reply.getMessage()));
    }

    /**
     * points must hold at least four entries given as fractions of the image. Index 0 gives left
     * from x, 1 gives top from y, 2 gives right from x, and 3 gives bottom from y. For example,
     * width 800 and height 600 with points[0].x 0.25 and points[3].y 0.5 give left 200 and bottom
     * 300.
     */
    private static void applyCropPoints(LxxScaleMarkActivity activity, PointF[] points) {
        CropRectView view = activity.cropRectView;
        float width = activity.cameraShotImage.getWidth();
        float height = activity.cameraShotImage.getHeight();
        LogUtils2.logWithTag("setPoints", " width-" + width + " height-" + height);
        PointF first = points[0];
        // Points spanning the whole image (0,0)-(1,1) fall back to a fixed default crop area
        if (first.x == 0.0 && first.y == 0.0 && points[2].x == 1.0 && points[2].y == 1.0) {
            RectF rect = view.cropRect;
            // The fallback rectangle is in fixed pixels from 100 to 400 and is not scaled by the
            // image size.
            rect.left = 100.0F;
            rect.top = 100.0F;
            rect.right = 400.0F;
            rect.bottom = 400.0F;
        } else {
            RectF rect = view.cropRect;
            rect.left = first.x * width;
            rect.top = points[1].y * height;
            rect.right = points[2].x * width;
            rect.bottom = points[3].y * height;
        }
        // The view is redrawn so the changed cropRect appears.
        view.invalidate();
    }

    private static void executeFragmentTipDialog(AISettingResponseCallback callback, BaseAiResp resp) {
        Fragment fragment = callback.fragment;
        // A null host or any activity other than SetUpHardwareActivity makes this a no-op.
        if (fragment.getActivity() == null || !(fragment.getActivity() instanceof SetUpHardwareActivity)) {
            return;
        }
        SetUpHardwareActivity activity = (SetUpHardwareActivity) fragment.getActivity();
        // The dialog shows the response message, and its callback wraps the same
        // AISettingResponseCallback in an AISettingPreStudyTask.
        activity.showTipDialogWithCallback(AppUtils.getStringRes(R.string.label_tips), resp.message, new AISettingPreStudyTask(callback));
    }

    private static void executeDeviceTabSave(OtherDeviceFragment fragment, String defaultId) {
        OtherDeviceFragment.saveVideoDeviceIp(fragment, defaultId);
    }

    private static void executePosSearchDelivery(CommonInputContentActivity activity, String scanContent) {
        GoodSearchExtraBean searchExtra = activity.searchExtra;
        // When no search extra is set, the content is dropped and the activity stays open.
        if (searchExtra != null) {
            searchExtra.commonSearchCallBack.onSearch(scanContent);
            activity.finishSafely();
        }
    }

    private static void executeVipCardTask(VipInputWithDateActivity activity, String cardNo) {
        // The card reader is polled first; then the card number is handed to an AiBackgroundTask
        // run on the UI thread.
        activity.cardReaderHelper.sendPollCommand();
        activity.runOnUiThread(new AiBackgroundTask(activity, cardNo, "1", 8));
    }

    private static void executeRecognitionScan(SearchResultRunnable holder, List uuids) {
        SearchResultRunnable.showScanResult(holder, uuids);
    }

    /**
     * Null or empty text is ignored. Otherwise the text is kept as pendingText. If no engine
     * exists or speak does not return SUCCESS, initTts() is called instead.
     */
    private static void runTtsSpeakTask(TtsManager manager, String text) {
        if (!TextUtils.isEmpty(text)) {
            manager.pendingText = text;
            if (manager.tts != null) {
                HashMap<String, String> params = new HashMap<>();
                // The volume is set to full, and every call reuses the same utterance id.
                params.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "1.0");
                params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "uniqueUtteranceId");
                // QUEUE_FLUSH drops anything still queued, so only the newest text is spoken.
                int status = manager.tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
                LogUtils2.logWithTag("speakText1", "speakText1 status = " + status);
                if (status == TextToSpeech.SUCCESS) {
                    return;
                }
            }
            manager.initTts();
        }
    }
}
