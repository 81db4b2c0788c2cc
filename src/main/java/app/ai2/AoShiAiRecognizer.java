/*
 * Implements AiService by forwarding each operation to the Middleware singleton and reporting
 * outcomes through tasks posted on a main-looper Handler. Initialization registers
 * middlewareCallback. Its onInit, onPreLearn, onClearFeature and onUnbindDevice events read the
 * listener fields stored by earlier calls (activationListener, preLearnListener, clearListener,
 * unbindListener), so each such call has to run before its event arrives. The initialized flag is
 * set by the first onInit and cleared by release or a successful unbind, and isSupported,
 * retryInit and showSettings read it. Feature data is exported to, and imported from, a zip
 * archive under external storage, and the exporting flag refuses overlapping exports.
 */
package app.ai2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import app.base.AppContextHolder;

import app.ai.callback.AiActivationListener;
import app.ai.callback.AiTaskCallback;
import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AiFinishCallback;
import app.ai.callback.AiOperationListener;
import app.ai.callback.AiRecognitionCallback;
import app.ai.callback.AiResultCallback;
import app.ai.callback.LearnCallback;
import app.ai.callback.ClearCallback;
import app.ai.callback.FragmentCallback;
import app.ai.callback.SettingActionListener;

import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;
import cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;

import com.welterex.common.commonutils.LogUtils2;
import com.symetor.core.date.ClockTaskRunnable;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIDetectResult;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.bean.AiModalBean;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.AiRegisterInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.fragment.AISettingOpenCallback;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.fragment.ExtTagCallback;
import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.fragment.ModalSelectCallback;
import com.garsavel.kpos.ui.AoShiCropActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.FileUtils;
import com.welrarex.middleware.BuildConfig;
import com.welrarex.middleware.Middleware;
import com.welrarex.middleware.callback.MiddlewareEventCallback;
import com.welrarex.middlewareInterface.bean.CropArea;
import com.welrarex.middlewareInterface.bean.Product;
import com.welrarex.middlewareInterface.bean.RecognizeConfig;

import api.AppConfig;
import app.ui.ManualFixPicCallback;
import ui.motion.AiCallbackTask;
import app.ai.AISettingCallback;
import app.ai.AiConfigSaveCallback;
import app.ai.AiStudyImportCallback;
import app.ai.AiUploadCallback;
import app.ai.BindTagCallback;
import logging.AppLogger;
import picker.FilePickerDialog;
import app.runtime.CallbackRunnable;
import ai.recognition.AiService;
import app.ui.window.EventBusHelper;
import app.log.layout.MiscUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AoShiAiRecognizer implements AiService {
    public ClearCallback clearListener;
    public AiActivationListener activationListener;
    public AiOperationListener initCallback;
    /**
     * Set by the first onInit whatever its exception code, and cleared by release and by a
     * successful unbind.
     */
    public boolean initialized = false;
    /**
     * True only between the start of startRecognition's packing and the return of packFeature;
     * startRecognition and uploadLog refuse to start while it is set.
     */
    public boolean exporting = false;
    /**
     * Every listener result is posted here so it runs on the main thread; release empties its
     * queue.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final boolean isSupported() {
        return this.initialized;
    }

    @Override
    public final void initSdk(Context context, AiOperationListener cb, boolean isForce) {
        EventBusHelper.debugEnabled = BuildConfig.DEBUG;
        // Calls retryInit with isForce false, and passes this method's isForce on as enableLog;
        // retryInit reads neither value.
        retryInit(cb, false, isForce);
    }

    @Override
    public final void cancel() {
        release();
    }

    @Override
    public final void release() {
        Handler handler = this.mainHandler;
        if (handler != null) {
            // A null token removes every pending task, so no result queued before release reaches
            // a listener afterwards.
            handler.removeCallbacksAndMessages(null);
        }
        // The middleware is released before the flag and listeners are cleared, so isSupported
        // reports false and later events find no activation listener.
        Middleware.getInstance().release();
        this.initialized = false;
        this.initCallback = null;
        this.activationListener = null;
    }

    @Override
    public final void retryInit(AiOperationListener initCb, boolean isForce, boolean enableLog) {
        // The builder registers middlewareCallback, so the outcome of initialization arrives later
        // through onInit rather than from this call.
        Middleware.ConfigBuilder builder = new Middleware.ConfigBuilder().setContext(AppContextHolder.context).setOpenCamera(true).setVid("YOUR_VENDOR_ID").setCallback(this.middlewareCallback);
        this.initCallback = initCb;
        Middleware.initialize(builder.build()).getDeviceExpireTime();
        // If an earlier onInit already set the flag, the caller is answered at once with
        // InitResultTask variant 0 instead of waiting for an event.
        if (this.initialized) {
            this.mainHandler.post(new InitResultTask(initCb, 0));
        }
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void recognizeGoods(List<AIGoodsInfoBean> goodsList, FragmentCallback callback) {
        // onPreLearn posts its outcome only when this field is non-null.
        this.preLearnListener = callback;
        ArrayList<Product> arrayList = new ArrayList<>();
        for (AIGoodsInfoBean data : goodsList) {
            // A code with an underscore keeps only the part before the first underscore, so
            // "A12_3" becomes product id "A12". "A12_" splits into one element and is skipped, "_"
            // splits into none and is skipped, and "_B" yields an empty id.
            if (data.getAi_code().contains("_")) {
                String[] splitArr = data.getAi_code().split("_");
                if (splitArr.length > 1) {
                    arrayList.add(new Product(splitArr[0], data.getName()));
                }
            } else {
                arrayList.add(new Product(data.getAi_code(), data.getName()));
            }
        }
        // The outcome comes back through the onPreLearn event, not from this call.
        Middleware.getInstance().preLearn(arrayList);
    }

    @Override
    public final void loadModal(AiModalBean modal, ModalSelectCallback cb) {
    }

    @Override
    public final void matchGoods(List<AIGoodsInfoBean> goodsList, AiResultCallback resultCb) {
    }

    @Override
    public final boolean isRunning() {
        return false;
    }

    @Override
    public final void setInitCallback(AISettingFragment.AISettingCallback initCb) {
        // The listener is stored before clearFeature so that onClearFeature can find it when the
        // middleware answers.
        this.clearListener = initCb;
        Middleware.getInstance().clearFeature();
        LogUtils2.logWithTag("AoShiAiRecognition", "clearAllProductFeature");
    }

    @Override
    public final void setPreview(ExtTagCallback tagCb) {
    }

    @Override
    public final void setListener(AiRecognitionCallback recognitionCb) {
        // Posts an empty result with variant 0 and starts no recognition; setModelCallback passes
        // its BindCheckCallback here, so that callback receives this empty result.
        AiRecognitionInfo info = new AiRecognitionInfo();
        info.details = new ArrayList<>();
        this.mainHandler.post(new RecognitionResultRunnable(recognitionCb, info, 0));
    }

    @Override
    public final void setEventCallback(AISettingCallback eventCb) {
    }

    @Override
    public final void setResultListener(AiDetectCallback resultCb) {
        if (Middleware.getInstance() == null) {
            return;
        }
        RecognizeConfig config = RecognizeConfig.DEFAULT;
        // recognize returns the codes directly on the calling thread; only delivery of the result
        // is posted to the main thread.
        String[] identifyCodeList = Middleware.getInstance().recognize(config);
        LogUtils2.logWithTag("AoShiAiRecognition，detectGoods---", "code:" + identifyCodeList);
        if (identifyCodeList != null && identifyCodeList.length > 0) {
            AIDetectResult result = new AIDetectResult();
            ArrayList<AIDetectResult.InnerInfo> list = new ArrayList<>();
            // Every code is paired with the same string form of AppConfig.discountRate, so codes
            // {"A","B"} give two entries that share one rate text.
            for (String code : identifyCodeList) {
                list.add(new AIDetectResult.InnerInfo(code, String.valueOf(AppConfig.discountRate)));
            }
            result.resultList = list;
            this.mainHandler.post(new AiCallbackTask(2, resultCb, result));
            return;
        }
        // A null or empty code array posts ClockTaskRunnable variant 2 instead, so the caller
        // still gets an answer.
        this.mainHandler.post(new ClockTaskRunnable(resultCb, 2));
    }

    @Override
    public final void handleInput(InputBean.DataBean bean, LearnCallback callback) {
        if (Middleware.getInstance() == null) {
            return;
        }
        String productId = bean.ai_code;
        LogUtils2.logWithTag("AoShiAiRecognition,studyGoods", " productId:" + productId);
        // Only a code with an underscore that splits into at least two parts calls update, using
        // the part before the first underscore; a code without an underscore is not passed to the
        // middleware.
        if (productId.contains("_")) {
            String[] split = productId.split("_");
            if (split.length > 1) {
                Middleware.getInstance().update(split[0]);
            }
        }
    }

    @Override
    public final String getSdkVersion() {
        return "";
    }

    @Override
    public final void checkLicense(Context context, AISettingOpenCallback resultCallback) {
        // Always answers with AlgorithmUnsupportedTask variant 0 and never contacts the
        // middleware.
        this.mainHandler.post(new AlgorithmUnsupportedTask(resultCallback, 0));
    }

    @Override
    public final void setDataListener(ManualFixPicCallback manualCorrectCb) {
    }

    @Override
    public final void setModelCallback(AISettingRecognitionCallback callback) {
        // When the middleware reports ready, the callback is driven through setListener's empty
        // result; otherwise it gets an error synchronously, with code -1 and the not-bound text.
        if (Middleware.getInstance().isReady()) {
            setListener(new BindCheckCallback(callback));
        } else {
            LogUtils2.logWithTag("AoShiAiRecognition", "未绑定，走绑定流程");
            callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_not_bound)));
        }
    }

    @Override
    public final void startCapture(Context context, AiStudyImportCallback finishCallback) {
        LogUtils2.logWithTag("AoShiAiRecognition", "导入学习数据库结果");
        // The picker needs an Activity; with any other context nothing is shown and finishCallback
        // is not called.
        if (context instanceof Activity) {
            FilePickerDialog dialog = new FilePickerDialog((Activity) context, new ListenerAdapter(this, finishCallback));
            dialog.title = AppUtils.getStringRes(R.string.tip_selec_path_import_file);
            dialog.confirmText = AppUtils.getStringRes(R.string.bt_ok);
            dialog.themeColorRes = R.color.v2_theme_1c87ff;
            // Asks for the zip type, matching the aoshi.zip archive that startRecognition writes.
            dialog.fileType = "type_zip";
            dialog.show();
        }
    }

    @Override
    public final void loadDatabase(AiFinishCallback finishCallback, String fileOrDirPath) {
        LogUtils2.logWithTag("AoShiAiRecognition", "importStudyDataByPath:" + fileOrDirPath);
        // A negative return means failure; a value of zero or more is handed unchanged to
        // ImportResultRunnable.
        int packFeature = Middleware.getInstance().unpackFeature(new File(fileOrDirPath), false);
        MiscUtils.logMessage("importStudyDataByPath_result:", packFeature, "AoShiAiRecognition");
        if (finishCallback != null) {
            String message = "";
            // Maps failure codes to messages: -4 version mismatch, -3 decompression failure, -2
            // missing file, -1 not activated. Any other negative code keeps an empty message.
            if (packFeature != -4) {
                if (packFeature == -3) {
                    message = AppUtils.getStringRes(R.string.tip_decompression_fail);
                } else if (packFeature == -2) {
                    message = AppUtils.getStringRes(R.string.tip_file_not_exist);
                } else if (packFeature == -1) {
                    message = AppUtils.getStringRes(R.string.tip_unactivated);
                }
            } else {
                message = AppUtils.getStringRes(R.string.tip_version_inconsistency);
            }
            // For example, -2 posts AiTaskRunnable variant 2 with the missing-file text, while 3
            // posts ImportResultRunnable with 3. With a null callback nothing is posted, but the
            // import has still run.
            if (packFeature < 0) {
                this.mainHandler.post(new AiTaskRunnable(2, finishCallback, message));
            } else {
                this.mainHandler.post(new ImportResultRunnable(finishCallback, packFeature, 0));
            }
        }
    }

    @Override
    public final void startRecognition(Context context, AiDismissCallback exportCallback) {
        LogUtils2.logWithTag("AoShiAiRecognition", "exportData");
        // A second export while one is in progress gets ExportErrorTask variant 0 and does not
        // touch the archive.
        if (this.exporting) {
            this.mainHandler.post(new ExportErrorTask(exportCallback, 0));
            return;
        }
        this.exporting = true;
        // getZipFilePath also creates the export directory, then whatever sits at the archive path
        // is removed before a new pack.
        File file = new File(getZipFilePath());
        FileUtils.deleteFolder(file);
        Runnable task;
        LogUtils2.logWithTag("AoShiAiRecognition", "导出学习数据库结果");
        // Same path as getZipFilePath, so the file just cleared is the one that gets packed.
        File aoShiDataZip = new File(getExportDir(), "aoshi.zip");
        if (!aoShiDataZip.exists()) {
            try {
                if (aoShiDataZip.getParentFile() != null && !aoShiDataZip.getParentFile().exists()) {
                    aoShiDataZip.getParentFile().mkdirs();
                }
                // A false return posts ExportResultTask variant 0 but does not stop the
                // packFeature call that follows.
                if (!aoShiDataZip.createNewFile()) {
                    this.mainHandler.post(new ExportResultTask(exportCallback, 0));
                }
            } catch (IOException e) {
                // The IOException is only printed, and packing is still attempted below.
                e.printStackTrace();
            }
        }
        // packFeature's boolean picks the outcome. True posts AiTaskRunnable variant 3 with this
        // recognizer; false posts ExportFailTask variant 0. Either way exporting is cleared first,
        // so a new export may start.
        if (Middleware.getInstance().packFeature(aoShiDataZip)) {
            this.exporting = false;
            LogUtils2.logWithTag("AoShiAiRecognition", "压缩文件成功：路径为：" + getZipFilePath());
            task = new AiTaskRunnable(3, this, exportCallback);
        } else {
            this.exporting = false;
            task = new ExportFailTask(exportCallback, 0);
        }
        this.mainHandler.post(task);
    }

    /**
     * Creates the export directory if it is absent and returns the archive inside it, for example
     * <external storage root>/ai_exportdata/aoshi/aoshi.zip.
     */
    public final String getZipFilePath() {
        File file = new File(getExportDir());
        if (!file.exists()) {
            file.mkdirs();
        }
        return getExportDir() + File.separator + "aoshi.zip";
    }

    /**
     * Rooted at the external storage directory, so the result depends on where the device mounts
     * it.
     */
    public final String getExportDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ai_exportdata" + File.separator + "aoshi";
    }

    @Override
    public final void register(AiRegisterInfo registerInfo, BindTagCallback bindCb) {
        // onInit reads this field to decide whether to post the activation outcome, so it is
        // stored before activationDevice runs.
        this.activationListener = bindCb;
        Middleware.getInstance().activationDevice(registerInfo.number);
    }

    @Override
    public final void showSettings(Context context, AISettingFragment.AiSettingReplyListener settingsListener) {
        LogUtils2.logWithTag("傲视", "--秤盘标定--");
        // Without initialization the crop activity is not started and SettingResultTask variant 0
        // is posted; otherwise the activity starts and SettingCallbackTask variant 0 follows.
        if (this.initialized) {
            context.startActivity(new Intent(context, AoShiCropActivity.class));
            this.mainHandler.post(new SettingCallbackTask(settingsListener, 0));
            return;
        }
        this.mainHandler.post(new SettingResultTask(settingsListener, 0));
    }

    @Override
    public final void startCamera(Context context, AiConfigSaveCallback configCallback) {
        LogUtils2.logWithTag("傲视", "秤盘是否标定");
        // A non-null crop area gives onSuccess and a null one gives onError with code -1; both
        // callbacks run on the calling thread, not through mainHandler.
        CropArea area = Middleware.getInstance().getCorpArea();
        if (area != null) {
            new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_labeled));
            configCallback.onSuccess();
            LogUtils2.logWithTag("AoShiAiRecognition", "秤盘标定结果：width: " + area.getW() + " high: " + area.getH());
            return;
        }
        configCallback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_please_calibrate_pan)));
    }

    @Override
    public final void setModelSetting(AISettingFragment.SettingActionCallbackImpl settingActionCallback) {
        // Stored before unbind so that onUnbindDevice finds it when the result arrives.
        this.unbindListener = settingActionCallback;
        Middleware.getInstance().unbind();
    }

    @Override
    public final void loadModel(Context context, AISettingBindingCallback bindingCb) {
        // Probation picks TrialResultRunnable; otherwise TrialActivatedRunnable is used, both with
        // variant 0.
        boolean isProbation = Middleware.getInstance().getMiddlewareInfo().isProbation();
        this.mainHandler.post(isProbation ? new TrialResultRunnable(bindingCb, 0) : new TrialActivatedRunnable(bindingCb, 0));
    }

    /**
     * Set by setModelSetting and read by onUnbindDevice to decide whether to post the unbind
     * outcome.
     */
    public SettingActionListener unbindListener;
    /**
     * Set by recognizeGoods and read by onPreLearn.
     */
    public FragmentCallback preLearnListener;

    @Override
    public final void uploadLog(Context context, AiUploadCallback uploadCallback) {
        // While an export runs, ExportStatusTask is posted instead, so the archive is not deleted
        // underneath it.
        if (this.exporting) {
            this.mainHandler.post(new ExportStatusTask(uploadCallback, 0));
            return;
        }
        // A leftover archive is deleted, then the export path is reused, with PostDialogCallback
        // wrapping uploadCallback to receive the export outcome.
        File file = new File(getZipFilePath());
        if (file.exists()) {
            file.delete();
            LogUtils2.logWithTag("AoShiAiRecognition", "文件已存在，执行删除操作");
        }
        startRecognition(context, new PostDialogCallback(this, uploadCallback));
    }

    @Override
    public final void downloadModel(String productId, String goodsName, String goodsCode, AiTaskCallback deleteCallback) {
        // The id is passed as given, without the underscore split used by recognizeGoods, and
        // DeleteResultTask variant 0 is posted whatever delete does.
        Middleware.getInstance().delete(productId);
        LogUtils2.logWithTag("AoShiAiRecognition", "deleteStudyDataById");
        this.mainHandler.post(new DeleteResultTask(0, deleteCallback));
    }

    /**
     * Middleware event sink: events that reach a listener are re-posted on mainHandler, while the
     * batch-learn, load and upgrade events do nothing.
     */
    public final MiddlewareEventCallback middlewareCallback = new MiddlewareEventCallback() {
        @Override
        public final void onBatchLearn() {
        }

        @Override
        public final void onBeginLoadFeature() {
        }

        @Override
        public final void onLoadProgressChange(int current, int total) {
        }

        @Override
        public final void onUpgradeModel(boolean isSuccess, int errorCode) {
        }

        @Override
        public final int onModelUpdate(long number) {
            return 2;
        }

        @Override
        public final void onClearFeature() {
            // ClearCallbackTask variant 1 is posted only if setInitCallback stored a listener.
            if (AoShiAiRecognizer.this.clearListener != null) {
                AoShiAiRecognizer.this.mainHandler.post(new ClearCallbackTask(AoShiAiRecognizer.this, 1));
            }
        }

        @Override
        public final void onInit(int exceptionCode) {
            LogUtils2.logWithTag("AoShiAiRecognition，onInit---", "初始化成功 exceptionCode ：" + exceptionCode + " isInit: " + AoShiAiRecognizer.this.initialized);
            // Only the first onInit marks the recognizer initialized and posts ActionRunnable
            // variant 2, whatever exceptionCode is; later calls skip this.
            if (!AoShiAiRecognizer.this.initialized) {
                AoShiAiRecognizer.this.initialized = true;
                AoShiAiRecognizer.this.mainHandler.post(new ActionRunnable(AoShiAiRecognizer.this, 2));
            }
            String message = "";
            // Code 1 gives the not-activated text when the expire time is 0 and the expired text
            // otherwise. Code 7 gives the invalid-activation text, any other non-zero code the
            // server text, and 0 leaves the message empty.
            if (exceptionCode != 0) {
                int errorRes;
                if (exceptionCode != 1) {
                    if (exceptionCode != 7) {
                        errorRes = R.string.tip_server_abnormal_or_disconnected;
                    } else {
                        errorRes = R.string.tip_invalid_activation_code;
                    }
                } else if (Middleware.getInstance().getMiddlewareInfo().getExpireTime() == 0) {
                    errorRes = R.string.tip_device_not_activated_please_activate;
                } else {
                    errorRes = R.string.tip_device_expired_please_activate;
                }
                message = AppUtils.getStringRes(errorRes);
            } else if (AoShiAiRecognizer.this.activationListener != null) {
                AoShiAiRecognizer.this.mainHandler.post(new ActivationErrorRunnable(AoShiAiRecognizer.this.activationListener, 5));
            }
            // A non-zero code is logged and posted as DispatchRunnable variant 3 only when an
            // activation listener is stored; otherwise the message is built but not delivered.
            if (exceptionCode != 0 && AoShiAiRecognizer.this.activationListener != null) {
                AppLogger.logEvent("激活失败", message, "AoShiAiRecognition，onInit---");
                AoShiAiRecognizer.this.mainHandler.post(new DispatchRunnable(3, AoShiAiRecognizer.this, message));
            }
        }

        @Override
        public final void onPreLearn(int feature) {
            // A negative value posts app.ai2.CallbackRunnable variant 0; a value of zero or more
            // posts the imported app.runtime.CallbackRunnable variant 1, which is a different
            // class.
            if (feature < 0) {
                if (AoShiAiRecognizer.this.preLearnListener != null) {
                    AoShiAiRecognizer.this.mainHandler.post(new app.ai2.CallbackRunnable(AoShiAiRecognizer.this, feature, 0));
                }
            } else if (AoShiAiRecognizer.this.preLearnListener != null) {
                AoShiAiRecognizer.this.mainHandler.post(new CallbackRunnable(AoShiAiRecognizer.this, feature, 1));
            }
        }

        @Override
        public final void onUnbindDevice(boolean isSuccess, int errorCode) {
            // A successful unbind forgets the activation listener and clears initialized, so
            // isSupported turns false and showSettings no longer opens the crop activity.
            // ClockTaskRunnable variant 3 is posted only when unbindListener is set.
            if (isSuccess) {
                AoShiAiRecognizer.this.activationListener = null;
                AoShiAiRecognizer.this.initialized = false;
                LogUtils2.logWithTag("傲视", "恢复出厂设置成功");
                if (AoShiAiRecognizer.this.unbindListener != null) {
                    AoShiAiRecognizer.this.mainHandler.post(new ClockTaskRunnable(AoShiAiRecognizer.this, 3));
                    return;
                }
                return;
            }
            // A failed unbind leaves the state unchanged and posts ClearCallbackTask variant 0
            // when unbindListener is set.
            LogUtils2.logWithTag("傲视", "恢复出厂设置失败");
            if (AoShiAiRecognizer.this.unbindListener != null) {
                AoShiAiRecognizer.this.mainHandler.post(new ClearCallbackTask(AoShiAiRecognizer.this, 0));
            }
        }
    };
}
