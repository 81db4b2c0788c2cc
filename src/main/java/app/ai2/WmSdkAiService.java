/*
 * Adapts the SDK singleton to the app's AI service interface: each method forwards a request to
 * the SDK and delivers the answer to the given callback, mostly by posting a runnable to a
 * main-looper handler, because AIDL stub callbacks arrive on binder threads. initSdk creates that
 * handler, so methods that post to it need initSdk to have run first. Fields carry state between
 * calls: the sessionId from the last detection is reused for feedback, the registration info from
 * setListener is needed to unbind, and the exporting and importing flags keep a second export or
 * import from starting while one is flagged.
 */
package app.ai2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.garsavel.kpos.fragment.AISettingFragment.AISettingCallback;
import com.garsavel.kpos.fragment.AISettingOpenCallback;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.fragment.AISettingFragment.SettingActionCallbackImpl;
import com.garsavel.kpos.fragment.AISettingFragment.AiSettingReplyListener;
import app.ai.callback.LearnCallback;
import com.garsavel.kpos.fragment.ModalSelectCallback;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DeviceInfoUtils;
import com.garsavel.kpos.utils.PackageDownloadController;
import com.minevo.wmaidl.IOnDataOperate;
import com.minevo.wmaidl.OnQueryPosRegisterInfoCallback;
import com.minevo.wmpos.WmSDK;
import com.minevo.wmpos.bean.DetectResult;
import com.minevo.wmpos.bean.ProductMatch;

import app.ai.AiConfigSaveCallback;
import app.ai.AiStudyImportCallback;
import app.ai.AiUploadCallback;
import app.ai.BindTagCallback;
import com.garsavel.kpos.fragment.ExtTagCallback;
import app.adapter.ShortcutItemClickHandler;
import app.runtime.CallbackRunnable;
import app.runtime.TaskRunnable;
import app.ui.ManualFixPicCallback;
import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AiFinishCallback;
import app.ai.callback.AiOperationListener;
import app.ai.callback.AiRecognitionCallback;
import app.ai.callback.AiResultCallback;
import app.ai.callback.AiTaskCallback;
import app.ai.callback.FragmentCallback;
import app.base.AppContextHolder;
import crypto.HashUtils;
import picker.FilePickerDialog;
import app.compat.UiTaskRunnable;
import ai.recognition.AiService;
import ai.recognition.ServerImgCallback;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;
import com.welterex.common.commonutils.LogUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class WmSdkAiService implements AiService {

    /**
     * Set only by a successful setListener query; setModelSetting does nothing while this is null.
     */
    public AiRecognitionInfo mAiRecognitionInfo;
    /**
     * Holds the session of the most recent autoDetect and is updated even when detection reports
     * an error; handleInput sends feedback against it.
     */
    public String sessionId = "";
    /**
     * Set when an export starts and cleared in both export callbacks; uploadLog and
     * startRecognition refuse to start another export while it is true.
     */
    public boolean exporting = false;
    /**
     * Set before importData is called and not cleared in this class; while it is true,
     * loadDatabase only posts a status report.
     */
    public boolean importing = false;
    /**
     * Created only in initSdk, bound to the main looper.
     */
    public Handler mainHandler;
    public PackageDownloadController downloadUtils;

    /**
     * Creates the database directory under external storage if it is absent, then returns the
     * fixed export file name inside it; uploadLog deletes any old file at this path before
     * exporting.
     */
    public final String getExportFilePath() {
        File file = new File(getDatabaseDir());
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = "ExportWmAceKG.db";
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "database" + File.separator + fileName;
    }

    public final String getDatabaseDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "database";
    }

    @Override
    public void register(AiRegisterInfo info, BindTagCallback callback) {
        // 设备码取设备标识摘要的第 8~24 位
        String posCode = HashUtils.hash(DeviceInfoUtils.getDeviceId(AppContextHolder.appContext)).substring(8, 24);
        // The caller's registration number is passed to the SDK as the SN code, next to a
        // 16-character device code, so the hash must be at least 24 characters or substring
        // throws.
        String snCode = info.number;
        LogUtils2.logWithTag("YmAiRecognition", "initPos_bind注册：posCode:" + posCode + ",snCode:" + snCode + ",tenant:your-tenant-id");
        // PosBindCallback gets this controller and the caller's callback, so the bind result is
        // handled there.
        WmSDK.getInstance().initPos(posCode, "your-tenant-id", snCode, new PosBindCallback(this, callback));
    }

    @Override
    public void startCapture(Context context, AiStudyImportCallback callback) {
        // Only an Activity can host the picker; for any other context nothing is shown and the
        // callback is never called.
        if (context instanceof Activity) {
            FilePickerDialog dialog = new FilePickerDialog((Activity) context, new ShortcutItemClickHandler(this, context, callback, 2));
            dialog.title = AppUtils.getStringRes(R.string.tip_selec_path_import_file);
            dialog.confirmText = AppUtils.getStringRes(R.string.bt_ok);
            dialog.themeColorRes = R.color.v2_theme_1c87ff;
            // The picker is limited to the db file type, and the chosen path goes to
            // ShortcutItemClickHandler along with this service and the callback.
            dialog.fileType = "type_db";
            dialog.show();
        }
    }
    @Override
    public void initSdk(Context context, final AiOperationListener listener, boolean force) {
        // Later posts from every other method depend on the handler being created here.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // 检查服务包是否已安装
        if(!WmSDK.getInstance().isServicePackageInstalled(context)){
            // When the service package is missing, it is downloaded and DownloadInstallCallback
            // continues from there; binding is skipped on this call.
            LogUtils2.logWithTag("YmAiRecognition","initPos.服务未安装");
            if (downloadUtils == null) {
                downloadUtils = new PackageDownloadController(context);
            }
            downloadUtils.downloadPackage("ai", "yuanmang", new DownloadInstallCallback(this,listener,context));
            return;
        }

        if (downloadUtils == null) {
            downloadUtils = new PackageDownloadController(context);
        }
        downloadUtils.downloadPackage("ai", "yuanmang", new ApkDownloadCallback(listener, context));
        boolean initSuccess = WmSDK.getInstance().isInitSuccess();
        LogUtils2.logWithTag("YmAiRecognition", "initSuccess...."+ initSuccess);
        // If the SDK already reports initialization, the listener is told through the handler and
        // binding is skipped; otherwise binding starts and ServiceConnectionListener receives the
        // force flag.
        if (initSuccess) {
            mainHandler.post(new InitResultTask(listener,7));
            return;
        }
        WmSDK.getInstance().bindService(context, new ServiceConnectionListener(this,listener,force));
    }

    @Override
    public void recognizeGoods(List<AIGoodsInfoBean> goods, FragmentCallback listener) {
        ArrayList<ProductMatch> productMatches = new ArrayList<>();
        // Each good becomes one ProductMatch in input order. For an ai_code with an underscore,
        // only the part before the first underscore is used: "123_45" gives "123". "123_" splits
        // to a single element, so no product number is set for it.
        for (AIGoodsInfoBean good : goods) {
            ProductMatch productMatch = new ProductMatch();
            if (good.getAi_code().contains("_")) {
                String[] aiCodeSplits = good.getAi_code().split("_");
                if (aiCodeSplits.length > 1) {
                    productMatch.setProductNumber(aiCodeSplits[0]);
                }
            } else {
                productMatch.setProductNumber(good.getAi_code());
            }
            productMatch.setMatchProductName(good.getName());
            // The local image path is sent as the match URL for pre-learning.
            productMatch.setMatchProductUrl(good.getLocalImgUrl());
            productMatch.setProductName(good.getName());
            productMatches.add(productMatch);
        }
        WmSDK.getInstance().preLearning(productMatches, new PreLearningCallback(listener));
    }

    @Override
    public void setListener(AiRecognitionCallback callback) {
        LogUtils2.logWithTag("YmAiRecognition", "getDeviceInfo设备信息查询");
        // The query result arrives on a stub callback, and posting to mainHandler moves delivery
        // to the main thread.
        WmSDK.getInstance().queryPosByMac(new OnQueryPosRegisterInfoCallback.Stub() {
            @Override
            public void onSuccess(String posCode, String snCode, String tenant) {
                if (callback != null) {
                    AiRecognitionInfo info = new AiRecognitionInfo();
                    ArrayList<AiRecognitionInfo.AiRecognitionInfoInner> contents = new ArrayList<>();
                    // The rows appear in this order: device number, then activation key.
                    contents.add(new AiRecognitionInfo.AiRecognitionInfoInner(AppUtils.getStringRes(R.string.label_equipment_num), posCode));
                    contents.add(new AiRecognitionInfo.AiRecognitionInfoInner(AppUtils.getStringRes(R.string.label_activation_key), snCode));
                    info.details = contents;
                    info.tenant = tenant;
                    info.snCode = snCode;
                    // Cached so that setModelSetting and release can unbind this registration
                    // later.
                    mAiRecognitionInfo = info;
                    mainHandler.post(new BoundResultTask(callback, info, 1));

                }
            }

            @Override
            public void onFailed(int retCode, String errMsg) {
                // A failure leaves any earlier cached registration info in place.
                if (callback != null) {
                    mainHandler.post(new TaskRunnable(20, callback, errMsg));
                }
            }
        });
    }

    @Override
    public void setModelSetting(SettingActionCallbackImpl callback) {
        // Without a prior successful setListener there is nothing to unbind, and the callback is
        // never called.
        if (mAiRecognitionInfo != null) {
            WmSDK.getInstance().unBindPos(mAiRecognitionInfo.tenant, mAiRecognitionInfo.snCode, new PosUnbindCallback(this, callback));
        }
    }

    @Override
    public void handleInput(InputBean.DataBean bean, LearnCallback callback) {
        String aiCode = bean.ai_code;
        LogUtils2.logWithTag("YmAiRecognition", "study-sessionId:" + sessionId + " productId:" + aiCode);
        // Codes without an underscore send no feedback. For "A_B_C" only "A" and "B" are sent,
        // against the session of the last detection.
        if (aiCode.contains("_")) {
            String[] aiCodeSplits = aiCode.split("_");
            if (aiCodeSplits.length > 1) {
                WmSDK.getInstance().setFeedBack(sessionId, aiCodeSplits[0], aiCodeSplits[1], false);
            }
        }
    }

    @Override
    public void release() {
        if (mainHandler != null) {
            // Pending posts are dropped first so queued results do not reach callbacks after
            // release; the unbind that follows runs with a null callback.
            mainHandler.removeCallbacksAndMessages(null);
        }
        setModelSetting(null);
    }

    @Override
    public void setResultListener(AiDetectCallback listener) {
        // autoDetect returns synchronously; a null result posts nothing, so the listener gets no
        // reply.
        DetectResult detectResult = WmSDK.getInstance().autoDetect();
        if (detectResult != null) {
            LogUtils2.logWithTag("YmAiRecognition，detectGoods---", "code:" + detectResult.getErrorCode() + " sessionId:" + detectResult.getSessionId() + " productIds:" + detectResult.getProductIds());
            // Recorded before the error check, so a failed detection still replaces the session
            // used by handleInput.
            sessionId = detectResult.getSessionId();
            if (detectResult.getErrorCode() == 0) {
                AIDetectResult detectResultRes = new AIDetectResult();
                ArrayList<AIDetectResult.InnerInfo> productIdInfos = new ArrayList<>();
                if (AppUtils.isNotEmpty(detectResult.getProductIds())) {
                    // Scores are read by the same index as product ids, so the score array must be
                    // at least as long as the id list.
                    for (int i = 0; i < detectResult.getProductIds().size(); i++) {
                        productIdInfos.add(new AIDetectResult.InnerInfo(detectResult.getProductIds().get(i), String.valueOf(detectResult.getScores()[i])));
                    }
                }
                detectResultRes.resultList = productIdInfos;
                mainHandler.post(new DetectResultRunnable(listener, detectResultRes, 2));
            } else if (detectResult.getErrorCode() == 2000) {
                LogUtils2.logWithTag("YmAiRecognition", "重新打开摄像头");
                // For this code the camera id is reset to 0 before the failure is reported.
                WmSDK.getInstance().setCameraId(0);
                mainHandler.post(new RecognitionFailRunnable2(listener,2));
            } else if (detectResult.getErrorCode() == 3003) {
                mainHandler.post(new RecognitionErrorTask(listener, 2));
            } else if (detectResult.getErrorCode() == 2001 || detectResult.getErrorCode() == 2002) {
                mainHandler.post(new RecognitionFailRunnable(listener, 1));
            } else mainHandler.post(new DispatchRunnable(23, listener, detectResult));
        }
    }

    @Override
    public void matchGoods(List<AIGoodsInfoBean> goods, final AiResultCallback listener) {
        LogUtils2.logWithTag("YmAiRecognition", "fetchRemoteUrlByGoodsName...");
        List<ProductMatch> productMatches = new ArrayList<>();
        // Only the name and key are sent; AutoMatchCallback later pairs replies with goods by
        // comparing each key to the product number.
        for (AIGoodsInfoBean good : goods) {
            ProductMatch productMatch = new ProductMatch();
            productMatch.setProductName(good.getName());
            productMatch.setProductNumber(good.getKey());
            productMatches.add(productMatch);
        }
        // The listener must be a ServerImgCallback or the cast throws.
        WmSDK.getInstance().thumbnailsAutoMatch(productMatches, new AutoMatchCallback(goods, (ServerImgCallback) listener));
    }

    @Override
    public void uploadLog(Context context, final AiUploadCallback callback) {
        // A running export makes this call post a status report and return without touching the
        // file.
        if (exporting) {
            mainHandler.post(new ExportStatusTask(callback,2));
            return;
        }
        File file = new File(getExportFilePath());
        if (file.exists()) {
            file.delete();
            LogUtils2.logWithTag("YmAiRecognition", "文件已存在，执行删除操作");
        }
        ModelBindCallback finishCallback = new ModelBindCallback(this, callback);
        // The export itself runs through startRecognition, with ModelBindCallback receiving the
        // outcome.
        startRecognition(context, finishCallback);
    }
    @Override
    public boolean isRunning() {
        // Always true, whatever the SDK state; isReady below behaves the same way.
        return true;
    }

    @Override
    public boolean isSupported() {
        // Reflects only whether SDK initialization has succeeded.
        return WmSDK.getInstance().isInitSuccess();
    }

    @Override
    public void cancel() {
        LogUtils2.logWithTag("YmAiRecognition", "关闭服务");
        WmSDK.getInstance().unbindService();
    }

    @Override
    public String getSdkVersion() {
        return "com.minevo.wmaidl";
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void startCamera(Context context, final AiConfigSaveCallback listener) {
        // Runs on the caller's thread, and the listener is called directly rather than through the
        // handler.
        boolean hasCalibrated = WmSDK.getInstance().getScaleSetting();
        LogUtils2.logWithTag("YmAiRecognition", "秤盘标定结果：" + hasCalibrated);
        if (hasCalibrated) {
            new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_labeled));
            listener.onSuccess();
        } else {
            listener.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_please_calibrate_pan)));
        }
    }

    @Override
    public void startRecognition(Context context, AiDismissCallback callback) {
        LogUtils2.logWithTag("YmAiRecognition", "exportData");
        if (exporting) {
            mainHandler.post(new ExportErrorTask(callback,4));
            return;
        }
        // Because the flag is set before the asynchronous call, a second request that arrives
        // before either callback fires takes the error path above.
        exporting = true;
        WmSDK.getInstance().exportData(new IOnDataOperate.Stub() {
            @Override
            public void onSuccess() {
                // Both callbacks clear the flag before notifying, so a follow-up export can start
                // from the notified callback.
                exporting = false;
                LogUtils2.logWithTag("YmAiRecognition", "exportData_suc" + ",path=" + getExportFilePath());
                if (callback != null) {
                    mainHandler.post(new DispatchRunnable(24, WmSdkAiService.this, callback));
                }
            }

            @Override
            public void onFail(int retCode) {
                LogUtils2.logWithTag("YmAiRecognition", "exportData_fail");
                exporting = false;
                if (callback != null) {
                    mainHandler.post(new CallbackRunnable(callback, retCode, 2));
                }
            }
        });
    }

    @Override
    public void showSettings(Context context, AiSettingReplyListener listener) {
        // The page is opened and the listener notified without waiting for any result from it.
        WmSDK.getInstance().openCropPage();
        mainHandler.post(new SettingOpenTask(listener,1));
    }

    @Override
    public void checkLicense(Context context, AISettingOpenCallback listener) {
        WmSDK.getInstance().openCropPage();
        LogUtils2.logWithTag("YmAiRecognition", "openAiSetPage");
        mainHandler.post(new OpenResultTask(listener, 2));
    }

    @Override
    public void downloadModel(String versionId, String versionName, String downloadUrl, AiTaskCallback callback) {
        LogUtils2.logWithTag("YmAiRecognition", "deleteStudyDataById_" + versionId);
        // Only versionId is used; the name and URL arguments play no part here.
        WmSDK.getInstance().setNoRecommend(versionId);
        mainHandler.post(new ActivateFirstRunnable(1, callback));
    }

    @Override
    public void loadModel(Context context, AISettingBindingCallback listener) {
        LogUtils2.logWithTag("YmAiRecognition", "trail...");
        // TrialCallback gets this service and the listener, and reports the trial result.
        WmSDK.getInstance().probation(new TrialCallback(this,listener));
    }

    @Override
    public void setModelCallback(AISettingRecognitionCallback callback) {
        boolean posActivationStatus = WmSDK.getInstance().getPosActivationStatus();
        LogUtils2.logWithTag("YmAiRecognition", "设备激活状态：" + posActivationStatus);
        // An activated device goes on to query its registration, which also fills
        // mAiRecognitionInfo; otherwise the error is reported directly on the calling thread.
        if (posActivationStatus) {
            this.setListener(new BindStatusListener(callback));
        } else {
            LogUtils2.logWithTag("YmAiRecognition", "设备未激活，走绑定流程");
            callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_not_bound)));
        }
    }


    @Override
    public void loadModal(AiModalBean bean, ModalSelectCallback callback) {

    }

    @Override
    public void setEventCallback(app.ai.AISettingCallback callback) {

    }

    @Override
    public void setPreview(ExtTagCallback tag) {

    }

    @Override
    public void setDataListener(ManualFixPicCallback listener) {
        Bitmap picture = WmSDK.getInstance().getScaleBitmap(false).getRaw();
        LogUtils2.logWithTag("YmAiRecognition", "getCameraPic:" + picture);
        // A null raw bitmap is reported through a separate UI task instead of being posted to the
        // listener.
        if (picture != null) {
            mainHandler.post(new TaskRunnable(18, picture, listener));
        } else {
            mainHandler.post(new UiTaskRunnable(listener, 6));
        }
    }

    @Override
    public void loadDatabase(AiFinishCallback listener, String typeCode) {
        // While an import is flagged, this call only posts a status report, and posts nothing if
        // the listener is null.
        if (importing) {
            if (listener != null) {
                mainHandler.post(new StatusReportTask(listener,3));
            }
            return;
        }
        LogUtils2.logWithTag("YmAiRecognition", "importData");
        importing = true;
        // ImportDataCallback is given this service along with the listener.
        WmSDK.getInstance().importData(true, new ImportDataCallback(this, listener));
    }

    @Override
    public void setInitCallback(AISettingCallback callback) {
        LogUtils2.logWithTag("YmAiRecognition", "clearStudyData");
        WmSDK.getInstance().clearTrainedData();
        // The clear result is posted right after the call returns, whatever the SDK did.
        mainHandler.post(new ClearResultTask2(3, callback));
    }

    @Override
    public void retryInit(final AiOperationListener listener, boolean isInitialized, boolean retryMode) {
        // Success and failure are both posted to the main thread, and the failure carries the
        // SDK's return code.
        WmSDK.getInstance().initWithCallback(false, 0, 0.8F, new IOnDataOperate.Stub() {
            @Override
            public void onSuccess() {
                LogUtils2.logWithTag("YmAiRecognition", "initWithCallback_onSuccess");
                if (listener != null) {
                    mainHandler.post(new InitResultTask(listener,10));
                }
            }

            @Override
            public void onFail(int retCode) {
                LogUtils2.logWithTag("YmAiRecognition", "initWithCallback_onFail：" + retCode);
                if (listener != null) {
                    mainHandler.post(new InitFailureTask(listener, retCode,1));
                }
            }
        });
    }

}
