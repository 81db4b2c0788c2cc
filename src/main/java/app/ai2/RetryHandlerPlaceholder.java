package app.ai2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.bean.AiModalBean;
import com.garsavel.kpos.bean.AiRegisterInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.fragment.AISettingOpenCallback;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.fragment.ExtTagCallback;
import com.garsavel.kpos.fragment.ModalSelectCallback;
import com.garsavel.kpos.utils.AppUtils;

import java.util.List;

import ai.recognition.AiService;
import app.ai.AISettingCallback;
import app.ai.AiConfigSaveCallback;
import app.ai.AiStudyImportCallback;
import app.ai.AiUploadCallback;
import app.ai.BindTagCallback;
import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AiFinishCallback;
import app.ai.callback.AiOperationListener;
import app.ai.callback.AiRecognitionCallback;
import app.ai.callback.AiResultCallback;
import app.ai.callback.AiTaskCallback;
import app.ai.callback.FragmentCallback;
import app.ai.callback.LearnCallback;
import app.ui.ManualFixPicCallback;

/**
 * Channel "1": a recognition channel with no engine on this build. Nothing initialises, so every
 * request is answered on the main thread with the uninitialised tip and recognition stays off.
 */
public final class RetryHandlerPlaceholder implements AiService {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final BaseAiResp uninitialized() {
        return new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized));
    }

    @Override
    public String getSdkVersion() {
        return "";
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void setResultListener(AiDetectCallback listener) {
        mainHandler.post(() -> listener.onError(uninitialized()));
    }

    @Override
    public void setListener(AiRecognitionCallback listener) {
        mainHandler.post(() -> listener.onError(uninitialized()));
    }

    @Override
    public void uploadLog(Context context, AiUploadCallback callback) {
        mainHandler.post(new UninitializedTask(callback, 0));
    }

    @Override
    public void startCamera(Context context, AiConfigSaveCallback callback) {
        callback.onError(uninitialized());
    }

    @Override
    public void initSdk(Context context, AiOperationListener listener, boolean fromReset) {
        if (listener != null) {
            mainHandler.post(new InitResultTask(listener, 1));
        }
    }

    @Override
    public void retryInit(AiOperationListener listener, boolean init, boolean reset) {
        if (listener != null) {
            mainHandler.post(new InitResultTask(listener, 1));
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public void setEventCallback(AISettingCallback callback) {
    }

    @Override
    public void setDataListener(ManualFixPicCallback listener) {
        mainHandler.post(() -> listener.onError(uninitialized()));
    }

    @Override
    public void setModelSetting(AISettingFragment.SettingActionCallbackImpl settingCallback) {
        mainHandler.post(() -> settingCallback.onError(uninitialized()));
    }

    @Override
    public void setPreview(ExtTagCallback callback) {
    }

    @Override
    public void setModelCallback(AISettingRecognitionCallback cb) {
        mainHandler.post(new NotBoundRunnable(cb, 0));
    }

    @Override
    public void matchGoods(List<AIGoodsInfoBean> previousBatch, AiResultCallback callback) {
        mainHandler.post(() -> callback.onError(uninitialized()));
    }

    @Override
    public void recognizeGoods(List<AIGoodsInfoBean> previousBatch, FragmentCallback callback) {
        mainHandler.post(() -> callback.onAiResult(uninitialized()));
    }

    @Override
    public void handleInput(InputBean.DataBean bean, LearnCallback fragmentCallback) {
        if (fragmentCallback != null) {
            mainHandler.post(() -> fragmentCallback.onError(uninitialized()));
        }
    }

    @Override
    public void showSettings(Context context, AISettingFragment.AiSettingReplyListener aiSettingReplyListener) {
        mainHandler.post(new SettingResultTask(aiSettingReplyListener, 0));
    }

    @Override
    public void startCapture(Context context, AiStudyImportCallback callback) {
        mainHandler.post(() -> callback.onError(uninitialized()));
    }

    @Override
    public void startRecognition(Context context, AiDismissCallback callback) {
        mainHandler.post(() -> callback.onError(uninitialized()));
    }

    @Override
    public void register(AiRegisterInfo info, BindTagCallback callback) {
        mainHandler.post(() -> callback.onError(uninitialized()));
    }

    @Override
    public void loadModel(Context context, AISettingBindingCallback modelCallback) {
        mainHandler.post(() -> modelCallback.onError(uninitialized()));
    }

    @Override
    public void setInitCallback(AISettingFragment.AISettingCallback initCallback) {
        mainHandler.post(() -> initCallback.onError(uninitialized()));
    }

    @Override
    public void loadModal(AiModalBean bean, ModalSelectCallback callback) {
    }

    @Override
    public void checkLicense(Context context, AISettingOpenCallback cb) {
        mainHandler.post(() -> cb.onResult(uninitialized()));
    }

    @Override
    public void downloadModel(String code, String aiCodeNew, String name, AiTaskCallback taskCallback) {
        mainHandler.post(new DeleteResultTask(0, taskCallback));
    }

    @Override
    public void loadDatabase(AiFinishCallback callback, String modelPath) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(uninitialized()));
        }
    }
}
