/*
 * Implements the AI service by pairing an SDK start check with HTTP requests made through
 * ApiClient, and reports most outcomes to the caller's callback by posting a result task with a
 * numeric code onto a main-looper Handler. initSdk stores the context and calls retryInit, which
 * starts the SDK under a class lock and then polls it with InitCheckTask. Only a confirmed start
 * sets isSdkInit, which the clear, export, delete, import and upload paths check first. Exports
 * are kept from overlapping through the isExporting flag, and uploadLog reuses startRecognition to
 * export, handing it the path from getStudyDbPath.
 */
package app.ai2;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import app.ai.AiConfigSaveCallback;
import app.ai.AISettingCallback;
import app.ai.AiStudyImportCallback;
import app.ai.AiUploadCallback;
import app.ai.BindTagCallback;
import app.ai.callback.AiTaskCallback;
import app.ai.callback.LearnCallback;
import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AiFinishCallback;
import app.ai.callback.AiOperationListener;
import app.ai.callback.AiRecognitionCallback;
import app.ai.callback.AiResultCallback;
import app.ai.callback.FragmentCallback;
import app.compat.PermissionCompat;
import app.compat.UiTaskRunnable;
import app.ui.ManualFixPicCallback;
import ai.recognition.AiService;
import ai.recognition.AiWorkerTask;
import api.AppConfig;
import com.welterex.common.commonutils.LogUtils2;
import com.lorviria.cataandroid.CataAndroid;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIDetectResult;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.bean.AiModalBean;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.AiRegisterInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.ReqCsDelStudyGoods;
import com.garsavel.kpos.bean.ReqCsFeedBack;
import com.garsavel.kpos.bean.ReqCsRegister;
import com.garsavel.kpos.bean.RespCsRegister;
import com.garsavel.kpos.bean.RespRecResult;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.fragment.AISettingOpenCallback;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.fragment.AISettingFragment.AiSettingReplyListener;
import com.garsavel.kpos.fragment.ExtTagCallback;
import com.garsavel.kpos.fragment.ModalSelectCallback;
import com.garsavel.kpos.fragment.AISettingFragment.SettingActionCallbackImpl;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.AppUtils;
import display.DispatchCallback;
import com.google.gson.Gson;
import net.ApiClient;
import picker.FilePickerDialog;
import sdk.SdkStartThread;
import ui.motion.AiCallbackTask;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * AI recognition backed by the CataAndroid SDK and the ChangShi HTTP service.
 */
public final class ChangShiAiRecognition implements AiService {

    /**
     * Stored by initSdk and read by retryInit, which starts the SDK only when it is an Activity;
     * showSettings overwrites it because it goes through initSdk.
     */
    public Context context;
    /**
     * Set true by InitCheckTask once the SDK reports it has started; until then the clear, export,
     * delete, import and upload methods answer with a failure code and send no request.
     */
    public boolean isSdkInit = false;
    /**
     * Result tasks and delayed polls are posted here so listeners run on the main thread; release
     * clears everything still queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * When non-null, setListener reports its serial and device id; when null it reports an empty
     * detail list.
     */
    public RespCsRegister deviceInfo;
    /**
     * Remaining polling budget in milliseconds, reset to 5000 by retryInit and lowered by
     * InitCheckTask on every miss. With 5000 and a 100 ms step the checks run at 0, 100, ... 4900
     * ms: the fiftieth miss brings it to 0, which is not above 0, so init fails after about 4.9
     * seconds.
     */
    public int timerNum = 5000;
    /**
     * Used both as the delay between polls and as the amount taken off timerNum per miss, so the
     * two stay in step.
     */
    public final int pollIntervalMs = 100;
    /**
     * Set before the export request is sent so a second export or upload is turned away; cleared
     * in startRecognition on a non-200 reply, an exception and a network failure. On a 200 the
     * response goes to AiWorkerTask, which can reach this object through ExportTask.recognition.
     */
    public boolean isExporting = false;

    @Override
    public boolean isSupported() {
        return isSdkInit;
    }

    @Override
    public void initSdk(Context context, AiOperationListener listener, boolean notify) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "initPos");
        // retryInit reads this field, so it must be assigned before the call.
        this.context = context;
        retryInit(listener, false, notify);
    }

    @Override
    public void retryInit(AiOperationListener listener, boolean replacePda, boolean bun) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "initSdk");
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The started check and the thread start run under one lock, so callers locking the
            // same class cannot interleave between them.
            synchronized (CataAndroid.class) {
                if (!CataAndroid.isStarted()) {
                    // The permission request, with request code 1, is not waited on; the SDK start
                    // thread begins right after it.
                    PermissionCompat.requestPermissionsCompat(activity,
                            new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    new SdkStartThread(activity).start();
                }
            }
        }
        // Each retry gets the full budget even if an earlier poll used it up; a poll still pending
        // from an earlier call shares this counter.
        timerNum = 5000;
        // The first check runs synchronously on the caller's thread; later checks run from the
        // handler.
        new InitCheckTask(listener).run();
    }

    @Override
    public void release() {
        LogUtils2.logWithTag("ChangShiAiRecognition", "release");
        if (handler != null) {
            // Drops every pending post, including queued InitCheckTask polls and result tasks not
            // yet delivered, so those callbacks never fire.
            handler.removeCallbacksAndMessages(null);
        }
        // With a null argument setModelSetting only logs, so this posts nothing.
        setModelSetting(null);
    }

    @Override
    public void handleInput(InputBean.DataBean bean, LearnCallback callback) {
        String aiCode = bean.ai_code;
        LogUtils2.logWithTag("ChangShiAiRecognition", "productId:" + aiCode);
        if (aiCode.contains("_")) {
            // ai_code is "<sku>_<name>"
            String[] parts = aiCode.split("_", 2);
            // "123_" has an empty name and is skipped. "123_apple_red" sends sku "123" and name
            // "apple_red".
            if (parts.length > 1 && !parts[1].isEmpty()) {
                // The sku and name pair is sent marked for backpropagation; FeedBackCallback
                // handles the reply.
                ReqCsFeedBack back = new ReqCsFeedBack();
                back.sku = parts[0];
                back.name = parts[1];
                back.backpropagation = true;
                ApiClient.getService().service.submitPredictionFeedback(back).enqueue(new FeedBackCallback());
            }
        }
    }

    @Override
    public void setResultListener(AiDetectCallback callback) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "detectGoods");

        // This sends a prediction request; the callback receives the outcome later through the
        // handler.
        ApiClient.getService().service.predictProductSimple().enqueue(new Callback<RespRecResult>() {
            @Override
            public void onResponse(Call<RespRecResult> call, final Response<RespRecResult> response) {
                List<RespRecResult.ProductsBean> productsBeans;
                RespRecResult result = response.body();
                LogUtils2.logWithTag("ChangShiAiRecognition", "detectGoods_onResponse:" + response + " result:" + new Gson().toJson(result));
                // Only status 200 is treated as a result; any other status, including other 2xx
                // codes, is reported with code 0, while a network failure uses code 1.
                if (response.code() == 200) {
                    // A 200 with no body gives an empty result list rather than a failure.
                    if (null != result) {
                        productsBeans = result.products;
                    } else {
                        productsBeans = new ArrayList<>();
                    }
                    AIDetectResult detectResult = new AIDetectResult();
                    ArrayList<AIDetectResult.InnerInfo> temp = new ArrayList<>();
                    if (AppUtils.isNotEmpty(productsBeans)) {
                        for (int i = 0; i < productsBeans.size(); i++) {
                            // Each product becomes one entry of its sku and the global discount
                            // rate as text; two products A and B with a rate of 0.9 give (A,
                            // "0.9") and (B, "0.9").
                            temp.add(new AIDetectResult.InnerInfo(productsBeans.get(i).sku, AppConfig.discountRate + ""));
                        }
                    }
                    detectResult.resultList = temp;
                    handler.post(new DetectResultRunnable(callback, detectResult, 0));
                } else {
                    handler.post(new RecognitionFailRunnable2(callback, 0));
                }
            }

            @Override
            public void onFailure(Call<RespRecResult> call, Throwable t) {
                LogUtils2.logWithTag("ChangShiAiRecognition", "detectGoods_onFailure:" + t);
                handler.post(new RecognitionFailRunnable2(callback, 1));
            }
        });
    }

    @Override
    public void matchGoods(List<AIGoodsInfoBean> goodsInfoBeans, AiResultCallback callback) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "fetchRemoteUrlByGoodsName");
        ApiClient.getService().service.downloadMatchImages().enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                LogUtils2.logWithTag("ChangShiAiRecognition", "fetchRemoteUrlByGoodsName_onResponse:" + response);
                for (AIGoodsInfoBean detectResultBean : goodsInfoBeans) {
                    detectResultBean.setServerImgUrl("changshi://");
                }
                if (callback != null) {
                    handler.post(new AiCallbackTask(11, goodsInfoBeans, callback));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                LogUtils2.logWithTag("ChangShiAiRecognition", "fetchRemoteUrlByGoodsName_onFailure:" + t);
                // A network failure reports code -1 with the generic failure text, dispatched with
                // code 12.
                BaseAiResp aiResp = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_fail));
                if (callback != null) {
                    handler.post(new cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable(12, callback, aiResp));
                }
            }
        });
    }

    @Override
    public void loadDatabase(AiFinishCallback aiFinishCallback, String databasePath) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "importStudyDataByPath:" + databasePath);
        File file = new File(databasePath);
        // A missing file sends nothing, and the finish callback is not called.
        if (file.exists()) {
            // The file goes up as application/octet-stream in the multipart field "study" under
            // its own file name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("study", file.getName(), RequestBody.create(MediaType.get("application/octet-stream"), file));
            ApiClient.getService().service.importDynamicMappingMetadata(body).enqueue(new StudyImportCallback(this, aiFinishCallback));
        }
    }

    @Override
    public void showSettings(Context context, AiSettingReplyListener callback) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "--openCropPage--");
        // Settings open by re-running init with notify off; CsScaleMarkCallback wraps the settings
        // listener, so the reply follows the init result, and this call also replaces the stored
        // context.
        initSdk(context, new CsScaleMarkCallback(this, context, callback), false);
    }

    @Override
    public void setModelCallback(AISettingRecognitionCallback modelCallback) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "isBind");
        // Asks the server for the registration state; CsRegisterCallback receives this object
        // along with the callback.
        ApiClient.getService().service.fetchRegisterStatus().enqueue(new CsRegisterCallback(this, modelCallback));
    }

    @Override
    public void loadModel(Context context, AISettingBindingCallback bindingCallback) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "trail");
        // Starts a trial for the channel; TrailCallback receives this object and the binding
        // callback.
        ApiClient.getService().service.startTrial("YOUR_CHANNEL_ID").enqueue(new TrailCallback(this, bindingCallback));
    }

    @Override
    public void setInitCallback(AISettingFragment.AISettingCallback initCallback) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "clearStudyData");
        if (!isSdkInit) {
            // Without a started SDK, code 0 is reported at once and no reset request is sent.
            handler.post(new ClearResultTask(0, initCallback));
        } else {
            ApiClient.getService().service.resetDynamicMapping().enqueue(new ClearStudyDataCallback2(this, initCallback));
        }
    }

    @Override
    public void register(AiRegisterInfo registerInfo, BindTagCallback result) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "registerPos_channelId:YOUR_CHANNEL_ID");
        ReqCsRegister body = new ReqCsRegister();
        body.channelId = "YOUR_CHANNEL_ID";
        // The registration number from the caller is sent as the passphrase.
        body.passphrase = registerInfo.number;
        ApiClient.getService().service.register(body).enqueue(new RegisterResponseCallback(this, result));
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void setEventCallback(AISettingCallback aiStateCallback) {
    }

    @Override
    public void loadModal(AiModalBean bean, ModalSelectCallback callback) {
    }

    @Override
    public void setPreview(ExtTagCallback callback) {
    }

    @Override
    public void recognizeGoods(List<AIGoodsInfoBean> goods, FragmentCallback callback) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "preStudy");
        if (callback != null) {
            // No recognition request is made; the callback only receives code 4.
            handler.post(new UiTaskRunnable(callback, 4));
        }
    }

    @Override
    public void setDataListener(ManualFixPicCallback deviceCallback) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "getCameraPic");
        ApiClient.getService().service.getCameraImages().enqueue(new CameraImageCallback(this, deviceCallback));
    }

    @Override
    public void startCamera(Context context, AiConfigSaveCallback initCallback) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "默认秤盘已标定");
        // Nothing is started here; the callback receives code 1 straight away.
        handler.post(new LabelResultTask(initCallback, 1));
    }

    @Override
    public void uploadLog(Context context, AiUploadCallback result) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "uploadStudyData");

        if (!isSdkInit) {
            // Code 1 means the SDK has not started, and code 0 means an export is already running.
            handler.post(new ExportStatusTask(result, 1));
        } else if (isExporting) {
            handler.post(new ExportStatusTask(result, 0));
        } else {
            String studyPath = getStudyDbPath();
            File file = new File(getStudyDbPath());
            // An earlier export file at the same path is deleted before the new export begins, so
            // the path handed to PostBindCallback no longer holds the older data.
            if (file.exists()) {
                // 删除文件
                file.delete();
                LogUtils2.logWithTag("YmAiRecognition", "文件已存在，执行删除操作");

            }
            // The upload rides on startRecognition, with PostBindCallback receiving the export
            // outcome together with the path; startRecognition checks isExporting again, which was
            // just seen false.
            startRecognition(context, new PostBindCallback(this, result, studyPath));
        }
    }

    @Override
    public void setListener(AiRecognitionCallback listener) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "getDeviceInfo");
        AiRecognitionInfo recognitionInfo = new AiRecognitionInfo();
        ArrayList<AiRecognitionInfo.AiRecognitionInfoInner> details = new ArrayList<>();
        RespCsRegister deviceInfo2 = deviceInfo;
        // Without device info the list stays empty, and the listener still gets code 2.
        if (deviceInfo2 != null) {
            details.add(new AiRecognitionInfo.AiRecognitionInfoInner("序列号", deviceInfo2.deviceSerial));
            details.add(new AiRecognitionInfo.AiRecognitionInfoInner("设备号", deviceInfo.deviceId));
        }
        recognitionInfo.details = details;
        handler.post(new RecognitionResultRunnable(listener, recognitionInfo, 2));
    }

    /**
     * 获得存放对应数据的文件夹
     */
    public String getExportDir() {
        // Builds <external storage root>/ai_exportdata/changshi; nothing is created here.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ai_exportdata" + File.separator + "changshi";
    }

    public String getStudyDbPath() {
        // Creates the folder if needed, so callers can write to the returned path, which is
        // <root>/ai_exportdata/changshi/changshi.cs_db.
        File file = new File(getExportDir());
        if (!file.exists()) {
            file.mkdirs();
        }
        return getExportDir() + File.separator + "changshi.cs_db";
    }

    @Override
    public void setModelSetting(SettingActionCallbackImpl releaseResult) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "unRegisterPos");
        // Only a non-null listener gets code 0; release passes null so that nothing is posted.
        if (releaseResult != null) {
            handler.post(new SettingResultTask3(releaseResult, 0));
        }
    }

    @Override
    public void cancel() {
        LogUtils2.logWithTag("ChangShiAiRecognition", "closeService");
        // Closing the service only clears the handler queue; isSdkInit and isExporting keep their
        // values.
        release();
    }

    @Override
    public void checkLicense(Context context, final AISettingOpenCallback aiStateCallback) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "openAiSetPage");
        // The settings page is reported as opened with code 1 without any request.
        handler.post(new SettingResultTask4(aiStateCallback, 1));
    }

    @Override
    public boolean isRunning() {
        return true;
    }

    @Override
    public String getSdkVersion() {
        return "";
    }

    @Override
    public void startRecognition(Context context, AiDismissCallback callback) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "exportStudyData");
        // The running-export check comes before the SDK check, so a duplicate export is reported
        // with code 2 through ExportErrorTask.
        if (isExporting) {
            handler.post(new ExportErrorTask(callback, 2));
            return;
        }
        if (!isSdkInit) {
            handler.post(new ExportResultTask(callback, 1));
        } else {
            // Set before enqueueing, so a call arriving while this request is in flight is
            // rejected above.
            isExporting = true;
            // An ExportTask subclass is used so that AiWorkerTask, given this callback object, can
            // reach the outer recognition through its recognition field.
            ApiClient.getService().service.exportDynamicMappingMetadata().enqueue(new ExportTask() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    LogUtils2.logWithTag("ChangShiAiRecognition", "exportStudyData_onResponse: " + response);
                    try {
                        if (response.code() == 200) {
                            // The 200 reply is handed to a background executor with code 2, which
                            // keeps its processing off the main thread; this method does not clear
                            // the flag on this path.
                            AppExecutors.getInstance().submitAsync(new AiWorkerTask(this, response, callback, 2));
                        } else {
                            isExporting = false;
                            if (callback != null) {
                                handler.post(new ExportResultTask(callback, 2));
                            }
                        }
                    } catch (Exception e) {
                        // On an exception the flag is cleared and code 5 is posted before the
                        // exception is rethrown.
                        isExporting = false;
                        if (callback != null) {
                            handler.post(new UiTaskRunnable(callback, 5));
                        }
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    LogUtils2.logWithTag("ChangShiAiRecognition", "exportStudyData_onFailure " + t);
                    // A network failure clears the flag and reports code 1 through ExportFailTask.
                    isExporting = false;
                    if (callback != null) {
                        handler.post(new ExportFailTask(callback, 1));
                    }
                }
            });
        }
    }

    @Override
    public void downloadModel(String sku, String aiCodeNew, String name, AiTaskCallback callback) {
        LogUtils2.logWithTag("ChangShiAiRecognition",
                "deleteStudyDataById:code-" + sku + " ai_code_new-" + aiCodeNew + " goodName-" + name);
        if (!isSdkInit) {
            // Without a started SDK, code 0 is reported and no request is sent.
            handler.post(new DeleteResultTask(0, callback));
        } else {
            // Only the sku and the goods name go into the request; aiCodeNew appears only in the
            // log line above.
            ReqCsDelStudyGoods goods = new ReqCsDelStudyGoods();
            goods.sku = sku;
            goods.name = name;
            goods.prune = false;
            ApiClient.getService().service.deleteDynamicMapping(goods).enqueue(new Callback<Object>() {
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    LogUtils2.logWithTag("ChangShiAiRecognition", "deleteStudyDataById_onFailure:" + t);
                    if (callback != null) {
                        // A network failure and a non-success status both post DeleteResultTask
                        // with code 1.
                        handler.post(new DeleteResultTask(1, callback));
                    }
                }

                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    LogUtils2.logWithTag("ChangShiAiRecognition", "deleteStudyDataById_onResponse:" + response);
                    // A successful HTTP status is reported as success; any other status as failure.
                    if (callback != null) {
                        if (response.isSuccessful()) {
                            handler.post(new DeleteSuccessRunnable(1, callback));
                        } else {
                            handler.post(new DeleteResultTask(1, callback));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void startCapture(Context context, AiStudyImportCallback fileCallback) {
        LogUtils2.logWithTag("ChangShiAiRecognition", "importStudyData");
        if (!isSdkInit) {
            // Code 1 is reported without a started SDK; a context that is not an Activity gets no
            // dialog and no callback.
            handler.post(new StatusReportTask(fileCallback, 1));
        } else if (context instanceof Activity) {
            FilePickerDialog dialog = new FilePickerDialog((Activity) context, new DispatchCallback(this, context, fileCallback, 2));
            dialog.title = AppUtils.getStringRes(R.string.tip_selec_path_import_file);
            dialog.confirmText = AppUtils.getStringRes(R.string.bt_ok);
            dialog.themeColorRes = R.color.v2_theme_1c87ff;
            // Only files ending in cs_db are offered, the same extension that getStudyDbPath uses
            // for exports.
            dialog.fileType = "cs_db"; // 扩展名
            dialog.show();
        }
    }

    /**
     * The export request's callback; AiWorkerTask reaches the recognition through it.
     */
    public abstract class ExportTask implements Callback<ResponseBody> {
        /**
         * Inside an anonymous subclass, this names the callback, so the outer instance is kept in
         * this field.
         */
        public final ChangShiAiRecognition recognition = ChangShiAiRecognition.this;
    }

    /**
     * Polls until the SDK reports it has started, giving up once the time budget is used up.
     */
    public final class InitCheckTask implements Runnable {
        /**
         * Reached by both outcomes: failure calls it directly, while success passes this task to
         * ClockTaskRunnable.
         */
        public final AiOperationListener listener;

        @Override
        public final void run() {
            if (CataAndroid.isStarted()) {
                LogUtils2.logWithTag("ChangShiAiRecognition", "initPos_onSuccess");
                // Only this line sets isSdkInit to true, so isSupported stays false until a poll
                // sees the SDK started.
                isSdkInit = true;
                if (listener != null) {
                    // Success is posted even when the first check runs on the caller's thread;
                    // ClockTaskRunnable gets this task with code 5 and can reach the listener
                    // through it.
                    handler.post(new com.symetor.core.date.ClockTaskRunnable(this, 5));
                }
            } else {
                // Each miss spends one interval, and the retry is scheduled only while budget
                // remains.
                timerNum = timerNum - pollIntervalMs;
                if (timerNum > 0) {
                    handler.postDelayed(this, pollIntervalMs);
                } else {
                    LogUtils2.logWithTag("ChangShiAiRecognition", "initPos_Fail");
                    if (listener != null) {
                        // retryInit leaves 4900 after the first miss, so failure is reached only
                        // from a delayed run on the main looper, and it calls the listener
                        // directly rather than posting.
                        listener.onError(new BaseAiResp(-1, "初始化失败"));
                    }
                }
            }
        }

        public InitCheckTask(AiOperationListener listener) {
            this.listener = listener;
        }
    }
}
