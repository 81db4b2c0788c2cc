package app.ai2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIDetectResult;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.bean.AiModalBean;
import com.garsavel.kpos.bean.AiRecognitionInfo;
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
import com.garsavel.kpos.utils.PackageDownloadController;
import com.symetor.core.collection.TakeoutEventHandler;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.PackageUtils;
import com.zenbevan.ai.core.bean.BaseGoodsInfo;
import com.zenbevan.ai.core.bean.DeviceData;
import com.zenbevan.ai.core.bean.SkuInfo;
import com.zenbevan.ai.lib.Callback;
import com.zenbevan.ai.lib.Response;
import com.zenbevan.ai.lib.SanQNSDK;
import com.zenbevan.ai.lib.bean.RecogData;

import java.io.File;
import java.util.ArrayList;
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
import app.permission.PermissionHelper;
import app.ui.ManualFixPicCallback;
import picker.FilePickerDialog;
import app.adapter.ShortcutItemClickHandler;

/**
 * 识别服务 APP(学习端)的接入：通过 SanQNSDK 调用服务；激活状态、试用、绑定和学习数据都在服务端。
 * SDK 的回调在其线程池上到达，结果经 mainHandler 回到主线程。
 */
public final class AiRecognitionImpl implements AiService {

    public Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The same main-thread handler, under the name the connection listener uses.
     */
    public final Handler handler = mainHandler;
    public PackageDownloadController downloadUtils;
    public boolean initialized = false;

    public static BaseGoodsInfo toGoodsInfo(String code, String name) {
        BaseGoodsInfo info = new BaseGoodsInfo();
        info.setSkuCode(code);
        info.setSkuName(name);
        return info;
    }

    public static String responseToString(Response response) {
        return JsonUtils.toJson(response);
    }

    @Override
    public String getSdkVersion() {
        Response response = SanQNSDK.app().version().execute();
        return response.isSuccessful() && response.getData() != null ? response.getData().toString() : "";
    }

    @Override
    public boolean isSupported() {
        return initialized;
    }

    @Override
    public boolean isRunning() {
        return initialized;
    }

    @Override
    public boolean isReady() {
        return initialized;
    }

    /**
     * Checks that the service app is installed, then asks for the permissions it needs before
     * binding to it; ZenbeVanBindCallback continues from there.
     */
    @Override
    public void initSdk(Context context, AiOperationListener listener, boolean fromReset) {
        this.context = context;
        if (downloadUtils == null) {
            downloadUtils = new PackageDownloadController(context);
        }
        if (!PackageUtils.isPackageInstalled(context, "com.zenbevan.sdk.server")) {
            LogUtils2.logWithTag("LxxAiRecognition", "initPos.服务未安装");
            downloadUtils.downloadPackage("ai", "zenbevan", new ApkInstallCallback(this, listener, context));
            return;
        }
        downloadUtils.downloadPackage("ai", "zenbevan", new ApkDownloadCallback2(this, listener, context));
        new PermissionHelper(context).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new ZenbeVanBindCallback(this, listener, fromReset, context));
    }

    /**
     * Initialises the SDK on the bound service. The activation state decides the outcome: an
     * inactive device is reported as such and recognition stays off.
     */
    @Override
    public void retryInit(AiOperationListener listener, boolean init, boolean reset) {
        Response<Boolean> initResponse = SanQNSDK.app().init().context(context).execute();
        LogUtils2.logWithTag("LxxAiRecognition", "init_result:" + responseToString(initResponse));
        if (!initResponse.isSuccessful()) {
            if (listener != null) {
                mainHandler.post(new InitResultTask(listener, 1));
            }
            return;
        }
        Response<Boolean> status = SanQNSDK.app().activateStatus().execute();
        LogUtils2.logWithTag("LxxAiRecognition", "activateStatus_result:" + responseToString(status));
        initialized = status.isSuccessful() && Boolean.TRUE.equals(status.getData());
        if (listener != null) {
            mainHandler.post(initialized ? new InitResultTask(listener, 0) : new InitResultTask(listener, 5));
        }
    }

    @Override
    public void release() {
        SanQNSDK.app().release().execute();
        initialized = false;
    }

    @Override
    public void cancel() {
        release();
    }

    @Override
    public void setResultListener(AiDetectCallback listener) {
        SanQNSDK.ai().getImage().enqueue(new Callback<RecogData>() {
            @Override
            public void callback(Response<RecogData> response) {
                LogUtils2.logWithTag("LxxAiRecognition", "recog_result:" + responseToString(response));
                if (!response.isSuccessful() || response.getData() == null) {
                    mainHandler.post(() -> listener.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_recognition_fail) + response.getMessage())));
                    return;
                }
                AIDetectResult result = new AIDetectResult();
                ArrayList<AIDetectResult.InnerInfo> list = new ArrayList<>();
                if (response.getData().getResultList() != null) {
                    for (SkuInfo sku : response.getData().getResultList()) {
                        list.add(new AIDetectResult.InnerInfo(sku.getSkuCode(), String.valueOf(sku.getSimi())));
                    }
                }
                result.resultList = list;
                mainHandler.post(new app.runtime.TaskRunnable(15, listener, result));
            }
        });
    }

    @Override
    public void setListener(AiRecognitionCallback listener) {
        SanQNSDK.app().deviceInfo().enqueue(new Callback<DeviceData>() {
            @Override
            public void callback(Response<DeviceData> response) {
                if (!response.isSuccessful() || response.getData() == null) {
                    mainHandler.post(() -> listener.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_sn_obtaining_fail))));
                    return;
                }
                AiRecognitionInfo info = new AiRecognitionInfo();
                info.snCode = response.getData().getSn();
                info.details = new ArrayList<>();
                info.details.add(new AiRecognitionInfo.AiRecognitionInfoInner(AppUtils.getStringRes(R.string.label_ai_device_serial_number), info.snCode));
                mainHandler.post(() -> listener.onRecognized(new BaseAiResp(0, ""), info));
            }
        });
    }

    @Override
    public void uploadLog(Context context, AiUploadCallback callback) {
        if (!initialized) {
            mainHandler.post(new UninitializedTask(callback, 0));
            return;
        }
        String fileName = "lxx_" + System.currentTimeMillis() + ".lxx_db";
        startRecognition(context, new ProgramInstallCallback(this, callback, fileName));
    }

    @Override
    public void startCamera(Context context, AiConfigSaveCallback callback) {
        if (!initialized) {
            callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized)));
            return;
        }
        callback.onSuccess();
    }

    @Override
    public void setEventCallback(AISettingCallback callback) {
        SanQNSDK.app().aiModels().enqueue(new TakeoutEventHandler(0, this, callback));
    }

    @Override
    public void setDataListener(ManualFixPicCallback listener) {
        SanQNSDK.camera().getFrame().enqueue(new CameraFrameCallback(this, listener));
    }

    @Override
    public void setModelSetting(AISettingFragment.SettingActionCallbackImpl settingCallback) {
        // The device stays bound to its store on the service side; unbinding is done there.
        mainHandler.post(new ResultDispatcher(settingCallback, 0));
    }

    @Override
    public void setPreview(ExtTagCallback callback) {
        SanQNSDK.ai().aiModel().enqueue(new ListenerAdapter(this, callback));
    }

    @Override
    public void setModelCallback(AISettingRecognitionCallback cb) {
        SanQNSDK.app().deviceInfo().enqueue(new AiBindCallback(this, cb));
    }

    @Override
    public void matchGoods(List<AIGoodsInfoBean> previousBatch, AiResultCallback callback) {
        mainHandler.post(() -> callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_algorithm_does_not_provide_function))));
    }

    @Override
    public void recognizeGoods(List<AIGoodsInfoBean> previousBatch, FragmentCallback callback) {
        ArrayList<BaseGoodsInfo> goods = new ArrayList<>();
        for (AIGoodsInfoBean bean : previousBatch) {
            goods.add(toGoodsInfo(bean.getAi_code(), bean.getName()));
        }
        SanQNSDK.goods().update().goods(goods).enqueue(new Callback<Boolean>() {
            @Override
            public void callback(Response<Boolean> response) {
                LogUtils2.logWithTag("LxxAiRecognition", "goodsUpdate_result:" + responseToString(response));
                BaseAiResp resp = response.isSuccessful()
                        ? new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_pre_learning_completed))
                        : new BaseAiResp(-1, response.getMessage());
                mainHandler.post(() -> {
                    if (resp.code == 0) {
                        callback.onAiMessage(resp);
                    } else {
                        callback.onAiResult(resp);
                    }
                });
            }
        });
    }

    @Override
    public void handleInput(InputBean.DataBean bean, LearnCallback fragmentCallback) {
        // ai_code is "<sku>_<name>"; a code without both parts is not learned.
        if (bean == null || bean.ai_code == null || !bean.ai_code.contains("_")) {
            return;
        }
        String[] parts = bean.ai_code.split("_", 2);
        if (parts.length < 2 || parts[1].isEmpty()) {
            return;
        }
        SanQNSDK.ai().mark().goodsInfo(toGoodsInfo(parts[0], parts[1])).enqueue(new LearningResultCallback(this));
    }

    @Override
    public void showSettings(Context context, AISettingFragment.AiSettingReplyListener aiSettingReplyListener) {
        LogUtils2.logWithTag("LxxAiRecognition", "--openCropPage--");
        initSdk(context, new AiResultListener(this, aiSettingReplyListener), false);
    }

    @Override
    public void startCapture(Context context, AiStudyImportCallback callback) {
        if (context instanceof Activity) {
            FilePickerDialog dialog = new FilePickerDialog((Activity) context, new ShortcutItemClickHandler(this, context, callback, 1));
            dialog.title = AppUtils.getStringRes(R.string.tip_selec_path_import_file);
            dialog.confirmText = AppUtils.getStringRes(R.string.bt_ok);
            dialog.themeColorRes = R.color.v2_theme_1c87ff;
            dialog.fileType = "lxx_db";
            dialog.show();
        }
    }

    @Override
    public void startRecognition(Context context, AiDismissCallback callback) {
        File dir = new File(getExportDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        SanQNSDK.learnData().export().path(getExportDir() + File.separator + "study.lxx_db").enqueue(new Callback<Boolean>() {
            @Override
            public void callback(Response<Boolean> response) {
                LogUtils2.logWithTag("LxxAiRecognition", "exportStudyData_result:" + responseToString(response));
                if (response.isSuccessful()) {
                    BaseAiResp resp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_export_suc));
                    resp.ext = getExportDir() + File.separator + "study.lxx_db";
                    mainHandler.post(() -> callback.onSuccess(resp));
                } else {
                    mainHandler.post(new app.compat.UiTaskRunnable(callback, 5));
                }
            }
        });
    }

    @Override
    public void register(AiRegisterInfo info, BindTagCallback callback) {
        SanQNSDK.app().activate().cdKey(info.number).enqueue(new RegisterPosCallback(this, callback));
    }

    @Override
    public void loadModel(Context context, AISettingBindingCallback modelCallback) {
        SanQNSDK.app().activateStatusCode().enqueue(new ActivateStatusCallback(this, modelCallback));
    }

    @Override
    public void setInitCallback(AISettingFragment.AISettingCallback initCallback) {
        SanQNSDK.learnData().clean().enqueue(new ClearStudyDataCallback(this, initCallback));
    }

    @Override
    public void loadModal(AiModalBean bean, ModalSelectCallback callback) {
        SanQNSDK.ai().setAIModel().aiModel(Integer.parseInt(bean.id)).enqueue(new TakeoutEventHandler(1, this, callback));
    }

    @Override
    public void checkLicense(Context context, AISettingOpenCallback cb) {
        mainHandler.post(new SettingResultTask4(cb, 0));
    }

    @Override
    public void downloadModel(String code, String aiCodeNew, String name, AiTaskCallback taskCallback) {
        ArrayList<BaseGoodsInfo> goods = new ArrayList<>();
        goods.add(toGoodsInfo(aiCodeNew, name));
        SanQNSDK.learnData().clean().goods(goods).enqueue(new Callback<Boolean>() {
            @Override
            public void callback(Response<Boolean> response) {
                mainHandler.post(new DeleteResultTask(response.isSuccessful() ? 2 : 1, taskCallback));
            }
        });
    }

    @Override
    public void loadDatabase(AiFinishCallback callback, String modelPath) {
        SanQNSDK.learnData().iimport().path(modelPath).enqueue(new ImportStudyDataCallback(this, callback));
    }

    public final String getExportDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ai_exportdata" + File.separator + "lxx";
    }
}
