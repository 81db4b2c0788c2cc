package app.ai2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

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
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.PackageDownloadController;
import com.mitator.serversdk.api.SFAiFreshFeatureProcessListener;
import com.mitator.serversdk.api.SFAiFreshServerManager;
import com.mitator.serversdk.bean.SFActiveInfo;
import com.mitator.serversdk.bean.SFAiFreshParam;
import com.mitator.serversdk.bean.SFMatchResult;
import com.mitator.serversdk.bean.SFProductInfo;
import com.mitator.serversdk.bean.SFResultInfo;
import com.welterex.common.commonutils.LogUtils2;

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
import app.ui.ManualFixPicCallback;
import cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;
import com.symetor.core.collection.TakeoutEventHandler;
import com.symetor.core.date.ClockTaskRunnable;
import picker.FilePickerDialog;
import ui.motion.AiCallbackTask;

/**
 * 识别服务 APP(SF 生鲜识别)的接入：通过 SFAiFreshServerManager 绑定服务，校验授权后初始化算法。
 * 所有结果都经 mainHandler 回到主线程。
 */
public final class MitatorAiRecognizer implements AiService {

    /**
     * The store code of the last registration; the home screen keeps the saved one here.
     */
    public static String cachedText = "";

    public Context context;
    public SFAiFreshServerManager serverManager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public PackageDownloadController downloadUtils;
    /**
     * Only one export at a time.
     */
    public boolean exporting = false;

    /**
     * Default algorithm parameters: the top five candidates, camera on.
     */
    public static SFAiFreshParam createDefaultParam() {
        SFAiFreshParam param = new SFAiFreshParam();
        param.topNumber = 5;
        param.enableCamera = true;
        return param;
    }

    /**
     * The service connection and the caller waiting for init.
     */
    public static final class ConnectCallback {
        public final MitatorAiRecognizer recognizer;
        public final AiOperationListener callback;

        public ConnectCallback(MitatorAiRecognizer recognizer, AiOperationListener callback) {
            this.recognizer = recognizer;
            this.callback = callback;
        }
    }

    @Override
    public String getSdkVersion() {
        return serverManager != null ? serverManager.getVersion() : "";
    }

    @Override
    public boolean isSupported() {
        return serverManager != null && serverManager.isServiceConnected() && api.AppConfig.isKdsEnabled;
    }

    @Override
    public boolean isRunning() {
        return serverManager != null && serverManager.isServiceConnected();
    }

    @Override
    public boolean isReady() {
        return isSupported();
    }

    public final boolean checkConnected() {
        return serverManager != null && serverManager.isServiceConnected();
    }

    @Override
    public void initSdk(Context context, AiOperationListener listener, boolean fromReset) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (downloadUtils == null) {
            downloadUtils = new PackageDownloadController(context);
        }
        serverManager = SFAiFreshServerManager.getInstance(this.context);
        serverManager.setAiFreshServiceListener(new MitatorServiceListener(new ConnectCallback(this, listener)));
        if (serverManager.isServiceConnected()) {
            checkLicenseAndInit(this.context, this, listener);
            return;
        }
        LogUtils2.logWithTag("SfAiRecognition", "connectToService");
        if (!serverManager.connectToService()) {
            LogUtils2.logWithTag("SfAiRecognition", "initPos.服务未安装");
            // Without the service app, init stops here; the package download offers to install it.
            downloadUtils.downloadPackage("ai", "shifu", new PackageDownloadCallback(context, this, listener));
            return;
        }
        downloadUtils.downloadPackage("ai", "shifu", new MitatorPackageCallback(context, this, listener));
    }

    /**
     * The licence must be valid before the algorithm is initialised; an invalid one is reported and
     * init does not run.
     */
    public final void checkLicenseAndInit(Context context, MitatorAiRecognizer recognizer, AiOperationListener listener) {
        SFResultInfo licence = recognizer.serverManager.checkLicense();
        LogUtils2.logWithTag("SfAiRecognition", "checkLicense:" + licence);
        if (licence.code != 0) {
            api.AppConfig.isKdsEnabled = false;
            if (listener != null) {
                recognizer.mainHandler.post(() -> listener.onError(new BaseAiResp(-1, licence.message)));
            }
            return;
        }
        recognizer.serverManager.init(createDefaultParam(), new TakeoutEventHandler(2, recognizer, listener));
    }

    @Override
    public void retryInit(AiOperationListener listener, boolean init, boolean reset) {
        if (context == null) {
            return;
        }
        initSdk(context, listener, reset);
    }

    @Override
    public void release() {
        if (serverManager != null) {
            serverManager.release();
            serverManager.disconnectService();
        }
        api.AppConfig.isKdsEnabled = false;
    }

    @Override
    public void cancel() {
        release();
    }

    @Override
    public void setResultListener(AiDetectCallback listener) {
        if (!checkConnected()) {
            mainHandler.post(new ClockTaskRunnable(listener, 2));
            return;
        }
        Bitmap bitmap = serverManager.getCurrentRecognizeImage();
        ArrayList<SFMatchResult> results = new ArrayList<>();
        SFResultInfo info = serverManager.recognize(bitmap, createDefaultParam().topNumber, results);
        if (info.code != 0) {
            mainHandler.post(new AiCallbackTask(25, listener, info));
            return;
        }
        AIDetectResult detectResult = new AIDetectResult();
        ArrayList<AIDetectResult.InnerInfo> list = new ArrayList<>();
        for (SFMatchResult result : results) {
            list.add(new AIDetectResult.InnerInfo(result.productCode, String.valueOf(result.score)));
        }
        detectResult.resultList = list;
        mainHandler.post(new app.runtime.TaskRunnable(15, listener, detectResult));
    }

    @Override
    public void setListener(AiRecognitionCallback listener) {
        if (!checkConnected()) {
            mainHandler.post(new ClockTaskRunnable(listener, 4));
            return;
        }
        mainHandler.post(new DispatchRunnable(7, listener, buildDeviceInfo()));
    }

    /**
     * The device serial, licence and store of the service, as the setting page lists them.
     */
    public final AiRecognitionInfo buildDeviceInfo() {
        AiRecognitionInfo info = new AiRecognitionInfo();
        info.snCode = serverManager.getDeviceId();
        info.tenant = serverManager.getAuthStoreNo();
        info.details = new ArrayList<>();
        info.details.add(new AiRecognitionInfo.AiRecognitionInfoInner(AppUtils.getStringRes(R.string.label_ai_device_serial_number), info.snCode));
        info.details.add(new AiRecognitionInfo.AiRecognitionInfoInner("授权码", serverManager.getAuthLicenseNo()));
        info.details.add(new AiRecognitionInfo.AiRecognitionInfoInner("门店编码", info.tenant));
        return info;
    }

    @Override
    public void uploadLog(Context context, AiUploadCallback callback) {
        if (!isSupported()) {
            mainHandler.post(new UninitializedTask(callback, 0));
            return;
        }
        String fileName = "sf_" + serverManager.getDeviceId() + "_" + System.currentTimeMillis() + ".zip";
        startRecognition(context, new ResultCallback(this, callback, fileName));
    }

    @Override
    public void startCamera(Context context, AiConfigSaveCallback callback) {
        if (!checkConnected()) {
            callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized)));
            return;
        }
        if (serverManager.getCropPoints() == null) {
            callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_please_calibrate_pan)));
            return;
        }
        callback.onSuccess();
    }

    @Override
    public void setEventCallback(AISettingCallback callback) {
    }

    @Override
    public void setDataListener(ManualFixPicCallback listener) {
        Bitmap bitmap = checkConnected() ? serverManager.getCameraPreviewImage() : null;
        if (bitmap == null) {
            mainHandler.post(new app.compat.UiTaskRunnable(listener, 6));
            return;
        }
        mainHandler.post(new DispatchRunnable(19, bitmap, listener));
    }

    @Override
    public void setModelSetting(AISettingFragment.SettingActionCallbackImpl settingCallback) {
        if (!checkConnected()) {
            mainHandler.post(() -> settingCallback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized))));
            return;
        }
        AppExecutors.getInstance().executeAsync(new AiTaskRunnable(23, this, settingCallback));
    }

    @Override
    public void setPreview(ExtTagCallback callback) {
    }

    @Override
    public void setModelCallback(AISettingRecognitionCallback cb) {
        if (!checkConnected() || TextUtils.isEmpty(serverManager.getAuthStoreNo())) {
            mainHandler.post(new NotBoundRunnable(cb, 0));
            return;
        }
        AiRecognitionInfo info = buildDeviceInfo();
        mainHandler.post(() -> cb.onSuccess(new BaseAiResp(0, ""), info));
    }

    @Override
    public void matchGoods(List<AIGoodsInfoBean> previousBatch, AiResultCallback callback) {
        if (!checkConnected()) {
            mainHandler.post(new DispatchRunnable(12, callback, new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized))));
            return;
        }
        ArrayList<SFProductInfo> products = new ArrayList<>();
        for (AIGoodsInfoBean goods : previousBatch) {
            SFProductInfo product = new SFProductInfo();
            product.productCode = goods.getKey();
            product.productName = goods.getName();
            products.add(product);
        }
        SFResultInfo info = serverManager.matchProductNameWithBasicModel(products);
        if (info.code != 0) {
            mainHandler.post(new DispatchRunnable(12, callback, new BaseAiResp(-1, info.message)));
            return;
        }
        BaseAiResp resp = new BaseAiResp(0, info.message);
        resp.ext = String.valueOf(products.size());
        mainHandler.post(() -> callback.onSuccess(resp));
    }

    @Override
    public void recognizeGoods(List<AIGoodsInfoBean> previousBatch, FragmentCallback callback) {
        if (!checkConnected()) {
            mainHandler.post(() -> callback.onAiResult(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized))));
            return;
        }
        ArrayList<SFProductInfo> products = new ArrayList<>();
        for (AIGoodsInfoBean goods : previousBatch) {
            SFProductInfo product = new SFProductInfo();
            product.productCode = goods.getAi_code();
            product.productName = goods.getName();
            products.add(product);
        }
        SFResultInfo info = serverManager.matchProductNameWithBasicModel(products);
        if (info.code != 0) {
            mainHandler.post(new AiTaskRunnable(22, callback, info));
            return;
        }
        mainHandler.post(() -> callback.onAiMessage(new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_pre_learning_completed))));
    }

    @Override
    public void handleInput(InputBean.DataBean bean, LearnCallback fragmentCallback) {
        // ai_code is "<sku>_<name>"; a code without both parts is not learned.
        if (!checkConnected() || bean == null || bean.ai_code == null || !bean.ai_code.contains("_")) {
            return;
        }
        String[] parts = bean.ai_code.split("_", 2);
        if (parts.length < 2 || parts[1].isEmpty()) {
            return;
        }
        SFProductInfo product = new SFProductInfo();
        product.productCode = parts[0];
        product.productName = parts[1];
        SFResultInfo info = serverManager.feedback(product);
        LogUtils2.logWithTag("SfAiRecognition", "feedback:" + info);
    }

    @Override
    public void showSettings(Context context, AISettingFragment.AiSettingReplyListener aiSettingReplyListener) {
        if (!checkConnected()) {
            mainHandler.post(new SettingResultTask(aiSettingReplyListener, 0));
            return;
        }
        SFResultInfo info = serverManager.startSettingsActivity("crop");
        mainHandler.post(info.code == 0 ? new SettingCallbackTask(aiSettingReplyListener, 0) : new SettingOpenTask(aiSettingReplyListener, 0));
    }

    @Override
    public void startCapture(Context context, AiStudyImportCallback callback) {
        if (context instanceof Activity) {
            FilePickerDialog dialog = new FilePickerDialog((Activity) context, new TakeoutEventHandler(0, this, callback));
            dialog.title = AppUtils.getStringRes(R.string.tip_selec_path_import_file);
            dialog.confirmText = AppUtils.getStringRes(R.string.bt_ok);
            dialog.themeColorRes = R.color.v2_theme_1c87ff;
            dialog.fileType = "type_zip";
            dialog.show();
        }
    }

    @Override
    public void startRecognition(Context context, AiDismissCallback callback) {
        if (exporting) {
            mainHandler.post(new ExportErrorTask(callback, 0));
            return;
        }
        if (!checkConnected()) {
            mainHandler.post(new app.compat.UiTaskRunnable(callback, 5));
            return;
        }
        exporting = true;
        File dir = new File(getExportDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        SFResultInfo info = serverManager.exportProductFeatureDB(getExportDir(), new ExportListener(this, callback));
        if (info.code != 0) {
            exporting = false;
            mainHandler.post(new app.compat.UiTaskRunnable(callback, 5));
        }
    }

    /**
     * Export progress of the feature database; the result goes to the caller on mainHandler.
     */
    public static final class ExportListener implements SFAiFreshFeatureProcessListener {
        public final MitatorAiRecognizer owner;
        public final AiDismissCallback callback;

        public ExportListener(MitatorAiRecognizer owner, AiDismissCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onProcess(int count, int total) {
            LogUtils2.logWithTag("SfAiRecognition", "导出学习数据库进度:" + count + "/" + total);
        }

        @Override
        public void onFinish(int code, String msg) {
            owner.exporting = false;
            LogUtils2.logWithTag("SfAiRecognition", "导出学习数据库结果:errorCode:" + code + " msg:" + msg);
            if (code == 0) {
                BaseAiResp resp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_export_suc));
                resp.ext = owner.getExportDir();
                owner.mainHandler.post(() -> callback.onSuccess(resp));
            } else {
                owner.mainHandler.post(new app.compat.UiTaskRunnable(callback, 5));
            }
        }
    }

    @Override
    public void register(AiRegisterInfo info, BindTagCallback callback) {
        if (!checkConnected()) {
            mainHandler.post(new ResultTask(callback, 1));
            return;
        }
        SFActiveInfo activeInfo = new SFActiveInfo();
        activeInfo.storeNo = info.number;
        activeInfo.isTrial = false;
        AppExecutors.getInstance().executeAsync(new MultiTask(this, info, activeInfo, callback, 1));
    }

    @Override
    public void loadModel(Context context, AISettingBindingCallback modelCallback) {
        if (!checkConnected()) {
            mainHandler.post(() -> modelCallback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_uninitialized))));
            return;
        }
        SFActiveInfo activeInfo = new SFActiveInfo();
        activeInfo.isTrial = true;
        AppExecutors.getInstance().executeAsync(new cn.calmebex.yoyocore.utils.yoyo.AiTaskRunnable(this, activeInfo, modelCallback, 4));
    }

    @Override
    public void setInitCallback(AISettingFragment.AISettingCallback initCallback) {
        if (!checkConnected()) {
            mainHandler.post(new ClearFailureTask(0, initCallback));
            return;
        }
        SFResultInfo info = serverManager.clearAllProductFeature();
        mainHandler.post(info.code == 0 ? new ClearResultTask(2, initCallback) : new ClearFailureTask(0, initCallback));
    }

    @Override
    public void loadModal(AiModalBean bean, ModalSelectCallback callback) {
        mainHandler.post(new cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable(callback, 6));
    }

    @Override
    public void checkLicense(Context context, AISettingOpenCallback cb) {
        if (!checkConnected()) {
            mainHandler.post(new SettingResultTask4(cb, 2));
            return;
        }
        SFResultInfo info = serverManager.startSettingsActivity();
        if (info.code != 0) {
            mainHandler.post(new SettingResultTask4(cb, 2));
        }
    }

    @Override
    public void downloadModel(String code, String aiCodeNew, String name, AiTaskCallback taskCallback) {
        if (!checkConnected()) {
            mainHandler.post(new DeleteResultTask(0, taskCallback));
            return;
        }
        SFResultInfo info = serverManager.clearProductFeature(code);
        mainHandler.post(new DeleteResultTask(info.code == 0 ? 2 : 1, taskCallback));
    }

    @Override
    public void loadDatabase(AiFinishCallback callback, String modelPath) {
        if (!checkConnected()) {
            if (callback != null) {
                mainHandler.post(new DispatchRunnable(22, callback, AppUtils.getStringRes(R.string.tip_uninitialized)));
            }
            return;
        }
        SFResultInfo info = serverManager.importProductFeatureDB(modelPath, new FreshFeatureListener(this, callback));
        if (info.code != 0 && callback != null) {
            mainHandler.post(new DispatchRunnable(22, callback, info.message));
        }
    }

    /**
     * Study data is unpacked here before import and written here on export.
     */
    public final String getExportDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ai_exportdata" + File.separator + "shifu";
    }
}
