/*
 * Implements AiService for a USB-attached AI scale by sending JSON commands and SDK calls through
 * the UsbDeviceSyncHelper singleton, then posting each outcome as a runnable on the main-thread
 * handler. The startCamera, showSettings, startCapture and startRecognition methods wrap their
 * callback in an AiOperationListener and go through initSdk. initSdk rejects unsupported hardware
 * before retryInit saves the scale config and runs the init task on a background executor. Most
 * device commands run synchronously on the caller's thread, while database loading, export
 * follow-ups and status re-polls are submitted to AppExecutors. The two query methods poll backup
 * or restore status only while exportPending or importPending is set, and clear the flag on a
 * terminal code.
 */
package app.ai2;

import android.content.Context;
import android.hardware.usb.UsbDeviceConnection;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.info.CommandResult;

import com.aidevice.AIDeviceInterface;
import cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;
import com.symetor.core.date.ClockTaskRunnable;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIDetectResult;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.bean.AiModalBean;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.AiRegisterInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.fragment.AISettingFragment.AISettingCallback;
import com.garsavel.kpos.fragment.AISettingOpenCallback;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.fragment.AISettingFragment.AiSettingReplyListener;
import com.garsavel.kpos.fragment.ExtTagCallback;
import app.ai.callback.LearnCallback;
import com.garsavel.kpos.fragment.ModalSelectCallback;
import com.garsavel.kpos.fragment.AISettingFragment.SettingActionCallbackImpl;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.AppUtils;
import app.util.NumberUtils;
import app.compat.UiTaskRunnable;
import app.info.DeviceInfo2;
import app.info.OperationStatus;
import app.info.ResultData;
import app.info.ResultInfo;
import app.ai.AiStudyImportCallback;
import app.ai.AiUploadCallback;
import app.ai.BindTagCallback;
import app.ai.AiConfigSaveCallback;
import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AiFinishCallback;
import app.ai.callback.AiOperationListener;
import app.ai.callback.AiRecognitionCallback;
import app.ai.callback.AiResultCallback;
import app.ai.callback.AiTaskCallback;
import app.ai.callback.FragmentCallback;
import app.runtime.TaskRunnable;
import app.scale.ScaleManager2;
import app.ui.ManualFixPicCallback;
import api.AppConfig;
import ai.recognition.AiService;
import ai.recognition.AiWorkerTask;
import ui.motion.AiCallbackTask;
import usb.sync.UsbDeviceSyncHelper;
import storage.AppEventHelper;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 佰伦斯 AI 秤设备的识别服务实现，通过 USB 调用设备 SDK。
 */
public final class AiDeviceSyncHelper implements AiService {
    /**
     * Gate for queryExportResult, which returns at once while this is false. In startRecognition,
     * onWarning refuses to start another export while it is true.
     */
    public boolean exportPending = false;
    /**
     * Gate for queryImportResult; every status code outside 1 to 3 resets it to false.
     */
    public boolean importPending = false;
    /**
     * Bound to the main looper, so every callback posted here runs on the UI thread, including the
     * 1.5 s delayed re-check in setListener. release drops all of its pending posts at once.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * isSupported returns this value as it stands.
     */
    public boolean ready = false;

    /**
     * Checks the hardware before any init. On an unsupported device the listener gets onError with
     * code -1 and a localized tip, and init never starts. Otherwise force is passed as retryInit's
     * third argument and is_Scale_init is always false.
     */
    @Override
    public void initSdk(Context ctx, AiOperationListener aiOperationListener, boolean force) {
        ScaleManager2.getInstance();
        boolean isRkDevice = ScaleManager2.isRk3288Device();
        if (!isRkDevice) {
            aiOperationListener.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_current_equipment_is_not_balance)));
            return;
        }
        retryInit(aiOperationListener, false, force);
    }

    /**
     * goodsList is ignored. The only effect is a UiTaskRunnable of type 4 posted for the callback,
     * and a null callback means nothing happens.
     */
    @Override
    public void recognizeGoods(List<AIGoodsInfoBean> goodsList, FragmentCallback aliResultCallback) {
        if (aliResultCallback != null) {
            mainHandler.post(new UiTaskRunnable(aliResultCallback, 4));
        }
    }

    /**
     * Neither boolean parameter is read. The scale config is saved with false, then AiTaskRunnable
     * type 5 runs on the background executor with this helper and the listener, so init outcomes
     * reach the listener only through that task.
     */
    @Override
    public void retryInit(AiOperationListener aiOperationListener, boolean is_Scale_init, boolean calibrationOnly) {
        ScaleManager2 scaleManager = ScaleManager2.getInstance();
        scaleManager.saveScaleConfig(false);
        AppExecutors.getInstance().executeAsync(new AiTaskRunnable(5, this, aiOperationListener));
    }

    @Override
    public void matchGoods(List<AIGoodsInfoBean> goodsList, AiResultCallback callback) {
    }

    /**
     * The SDK device is uninitialised before its USB connection is closed. The shared connection
     * field is nulled so a second cancel skips the close.
     */
    @Override
    public void cancel() {
        UsbDeviceSyncHelper helper = UsbDeviceSyncHelper.getInstance();
        AIDeviceInterface device = helper.device;

        if (device != null) {
            device.AIDevice_Api_UnInit();
        }

        UsbDeviceConnection usbConn = helper.usbConnection;

        if (usbConn != null) {
            usbConn.close();
            helper.usbConnection = null;
        }
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * Binds the device to the store number in aiRegisterInfo.number, which must be non-null
     * because length() is called on it directly. An empty number or any exception leaves result
     * null, which falls to the last branch with an empty CommandResult. When b is 0, setListener
     * runs synchronously on this thread through ClientCheckCallback, so a successful bind is
     * followed at once by a device-info read. The values -6124 and -6126 each post their own task
     * type, and every other value posts ErrorResultTask2.
     */
    @Override
    public void register(AiRegisterInfo aiRegisterInfo, BindTagCallback aiResultCallback) {
        UsbDeviceSyncHelper helper = UsbDeviceSyncHelper.getInstance();
        String tagNo = aiRegisterInfo.number;
        CommandResult result = null;

        if (tagNo.length() > 0) {

            try {
                // 绑定门店
                JSONObject obj = new JSONObject();
                // The result is {"method":"ActiveDevice","parameters":{"clientID":tagNo}}.
                obj.put("method", "ActiveDevice");
                JSONObject params = new JSONObject();
                params.put("clientID", tagNo);
                obj.put("parameters", params);
                // execCommand blocks the calling thread until the device replies or throws.
                result = helper.execCommand(obj.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (result != null && result.b == 0) {
            LogUtils2.logWithTag("佰伦斯", "绑定门店成功");
            setListener(new ClientCheckCallback(this, aiResultCallback, result));
        } else if (result != null && result.b == -6124) {
            LogUtils2.logWithTag("佰伦斯", "门店已经绑定 " + result);
            mainHandler.post(new NavResultTask(aiResultCallback, result, 0));
        } else if (result != null && result.b == -6126) {
            LogUtils2.logWithTag("佰伦斯", "clientID格式错误 " + result);
            mainHandler.post(new ResultTask(aiResultCallback, 0));
        } else {
            LogUtils2.logWithTag("佰伦斯", "绑定门店失败" + result);
            mainHandler.post(new ErrorResultTask2(aiResultCallback, result != null ? result : new CommandResult(), 0));
        }
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public String getSdkVersion() {
        return "";
    }

    /**
     * An unsupported device gets BalanceResultTask type 0 here and returns early. Otherwise the
     * callback is wrapped in ResultPoster, and initSdk then repeats the same hardware check.
     */
    @Override
    public void startCamera(Context ctx, AiConfigSaveCallback aiTaskCallback) {
        LogUtils2.logWithTag("佰伦斯", "秤盘是否标定");
        ScaleManager2.getInstance();
        boolean isRkDevice = ScaleManager2.isRk3288Device();

        if (!isRkDevice) {
            mainHandler.post(new BalanceResultTask(aiTaskCallback,0));
            return;
        }

        // 初始化
        AiOperationListener iAiOperationListener = new ResultPoster(this, aiTaskCallback);
        initSdk(ctx, iAiOperationListener, false);
    }

    /**
     * The calibration flow lives in ScaleMarkCallback, which holds ctx and the reply listener. On
     * unsupported hardware, initSdk's onError reaches it instead.
     */
    @Override
    public void showSettings(Context ctx, AiSettingReplyListener callback) {
        LogUtils2.logWithTag("佰伦斯", "--秤盘标定--");
        AiOperationListener aiOperationListener = new ScaleMarkCallback(this, ctx, callback);
        initSdk(ctx, aiOperationListener, false);
    }

    /**
     * Posts OpenResultTask type 0 without any device call.
     */
    @Override
    public void checkLicense(Context ctx, AISettingOpenCallback aiResultCallback) {
        mainHandler.post(new OpenResultTask(aiResultCallback, 0));
    }

    /**
     * The import flow is driven by ImportResultCallback once initSdk reports through it.
     */
    @Override
    public void startCapture(Context ctx, AiStudyImportCallback aiResultCallback) {
        AiOperationListener aiImportResultCallback = new ImportResultCallback(this, aiResultCallback, ctx);
        initSdk(ctx, aiImportResultCallback, false);
    }

    /**
     * Pulls the latest recognition result from the device. Any exception is swallowed and treated
     * like a null result, so the callback is not invoked at all. When b is 0, an AIDetectResult is
     * built from the entries that pass the AppConfig.discountRate threshold and posted as
     * DetectResultRunnable type 1. The value 6070 is dropped with no callback, and every other
     * value posts TaskRunnable type 3 with the raw result.
     */
    @Override
    public void setResultListener(AiDetectCallback aiResultCallback) {
        ResultInfo successResult = null;

        try {
            successResult = UsbDeviceSyncHelper.getInstance().getRecognizedResult();
        } catch (Exception e) {
        }

        if (successResult == null) {
            return;
        }

        LogUtils2.logWithTag("佰伦斯，识别结果---", "mini_confidence" + AppConfig.discountRate + " code:" + successResult.b + " message:" + (String) successResult.d + " list:" + successResult);

        if (successResult.b == 0) {
            AIDetectResult aiResult = new AIDetectResult();
            ArrayList<AIDetectResult.InnerInfo> list = new ArrayList<>();
            // The list is raw, so each element is cast to ResultData. An element of another type
            // throws ClassCastException on the caller's thread.
            ArrayList resultDataList = successResult.resultDataList;
            boolean notEmpty = AppUtils.isNotEmpty(resultDataList);

            if (notEmpty) {

                for (Object object : resultDataList) {
                    ResultData info = (ResultData) object;
                    double fLevelA = NumberUtils.toDouble(info.confidence);

                    // 只保留置信度高于设定值的结果
                    if (NumberUtils.compare(fLevelA, AppConfig.discountRate) > 0) {
                        AIDetectResult.InnerInfo newInnerInfo = new AIDetectResult.InnerInfo(info.resultId, info.confidence);
                        list.add(newInnerInfo);
                    }
                }
            }

            // The result is posted even when nothing passes the threshold or resultDataList is
            // empty, so the callback then sees an empty list.
            aiResult.resultList = list;
            mainHandler.post(new DetectResultRunnable(aiResultCallback, aiResult, 1));
        } else if (successResult.b != 6070) {
            mainHandler.post(new TaskRunnable(3, aiResultCallback, successResult));
        }
    }

    /**
     * Reads device info and turns it into eight label/value rows. The last row's value is a fixed
     * type string rather than device data. A JSONException, a null result or a non-zero b posts
     * BindErrorTask type 1. With b at 0, an empty sn posts ClockTaskRunnable type 4. An empty
     * clientCheck posts BindErrorTask type 0, "ERROR" posts BindFailureTask, and "CHECKING"
     * schedules AiWorkerTask after 1500 ms. Any other non-empty value posts DispatchRunnable type
     * 7 carrying the filled aiInfo.
     */
    @Override
    public void setListener(AiRecognitionCallback aiResultCallback) {
        AiRecognitionInfo aiInfo = new AiRecognitionInfo();
        DeviceInfo2 result = null;
        try {
            result = UsbDeviceSyncHelper.getInstance().getDeviceInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils2.logWithTag("佰伦斯", "getDeviceInfo:" + result);

        if (result != null && result.b == 0) {
            ArrayList<AiRecognitionInfo.AiRecognitionInfoInner> list = new ArrayList<>();
            list.add(new AiRecognitionInfo.AiRecognitionInfoInner(AppUtils.getStringRes(R.string.label_ai_device_serial_number), result.sn));
            list.add(new AiRecognitionInfo.AiRecognitionInfoInner(AppUtils.getStringRes(R.string.label_store_num), result.clientId));
            list.add(new AiRecognitionInfo.AiRecognitionInfoInner(AppUtils.getStringRes(R.string.label_store_name), result.clientName));
            list.add(new AiRecognitionInfo.AiRecognitionInfoInner(AppUtils.getStringRes(R.string.label_firmware_version_num), result.firmwareVersion));
            list.add(new AiRecognitionInfo.AiRecognitionInfoInner(AppUtils.getStringRes(R.string.label_sdk_version_num), result.sdkVersion));
            list.add(new AiRecognitionInfo.AiRecognitionInfoInner(AppUtils.getStringRes(R.string.label_model_version_num), result.modelVersion));
            list.add(new AiRecognitionInfo.AiRecognitionInfoInner(AppUtils.getStringRes(R.string.label_configuration_table_version_num), result.onlineVersion));
            list.add(new AiRecognitionInfo.AiRecognitionInfoInner(AppUtils.getStringRes(R.string.label_weigh_type), "BLS-C01"));
            aiInfo.details = list;
            // 客户状态
            aiInfo.clientCheck = result.clientCheck;

            // details and clientCheck are filled before this test but are not delivered when sn is
            // empty.
            if (TextUtils.isEmpty(result.sn)) {
                mainHandler.post(new ClockTaskRunnable(aiResultCallback, 4));
            } else {
                String clientCheck = aiInfo.clientCheck;

                if (!TextUtils.isEmpty(clientCheck)) {

                    if (TextUtils.equals("ERROR", clientCheck)) {
                        BindFailureTask aiBindFailureTask = new BindFailureTask(aiResultCallback, 0);
                        mainHandler.post(aiBindFailureTask);
                    } else if (TextUtils.equals("CHECKING", clientCheck)) {
                        // 延时1.5秒
                        mainHandler.postDelayed(new AiWorkerTask(this, aiInfo, aiResultCallback, 1), 1500);
                    } else {
                        mainHandler.post(new DispatchRunnable(7, aiResultCallback, aiInfo));
                    }
                } else {
                    BindErrorTask bindErrorTask = new BindErrorTask(aiResultCallback, 0);
                    mainHandler.post(bindErrorTask);
                }
            }
        } else {
            BindErrorTask bindErrorTask = new BindErrorTask(aiResultCallback, 1);
            mainHandler.post(bindErrorTask);
        }
    }

    @Override
    public void setPreview(ExtTagCallback aiResultCallback) {
    }

    /**
     * Posts BindStatusTask type 0 without querying the device, despite the logged check message.
     */
    @Override
    public void setModelCallback(AISettingRecognitionCallback aiResultCallback) {
        LogUtils2.logWithTag("佰伦斯", "设备绑定检测");
        BindStatusTask bindStatusTask = new BindStatusTask(aiResultCallback, 0);
        mainHandler.post(bindStatusTask);
    }

    @Override
    public void setEventCallback(app.ai.AISettingCallback aiResultCallback) {
    }

    @Override
    public void setDataListener(ManualFixPicCallback aiResultCallback) {
    }

    /**
     * Posts ClearResultRunnable type 0; no device call is made.
     */
    @Override
    public void setInitCallback(AISettingCallback aiResultCallback) {
        mainHandler.post(new ClearResultRunnable(0, aiResultCallback));
    }

    @Override
    public void downloadModel(String sdfvFile, String sfFile, String dataFile, AiTaskCallback aiTaskCallback) {
    }

    @Override
    public boolean isSupported() {
        return this.ready;
    }

    @Override
    public void loadModel(Context ctx, AISettingBindingCallback aiResultCallback) {
    }

    @Override
    public void loadModal(AiModalBean aiModalBean, ModalSelectCallback aliResultCallback) {
    }

    /**
     * Returns before the database is loaded. AiBackgroundTask type 0 receives the file path and
     * callback and runs on the executor.
     */
    @Override
    public void loadDatabase(AiFinishCallback aliResultCallback, String sqliteDBFile) {
        // 在子线程执行
        Runnable balanceInitTask = new AiBackgroundTask(this, sqliteDBFile, aliResultCallback, 0);
        AppExecutors.getInstance().submitAsync(balanceInitTask);
    }

    /**
     * Posts AlgorithmErrorTask type 0; nothing is uploaded.
     */
    @Override
    public void uploadLog(Context ctx, AiUploadCallback callback) {
        AlgorithmErrorTask errorTask = new AlgorithmErrorTask(callback, 0);
        mainHandler.post(errorTask);
    }

    /**
     * Clears every pending post first, so delayed checks and undelivered results are dropped. It
     * then sends the device reset with a null callback, so the outcome is only logged and nothing
     * new is posted.
     */
    @Override
    public void release() {

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }

        setModelSetting(null);
    }

    /**
     * Sends the ResetDevice command synchronously on the caller's thread. When b is 0,
     * DispatchRunnable type 6 carries the result. A failure or exception posts AiTaskRunnable type
     * 4 with the result or an empty CommandResult. With a null callback, both branches only log.
     */
    @Override
    public void setModelSetting(SettingActionCallbackImpl aliResultCallback) {
        // 恢复出厂设置
        UsbDeviceSyncHelper helper = UsbDeviceSyncHelper.getInstance();
        CommandResult result;
        try {
            JSONObject obj = new JSONObject();
            obj.put("method", "ResetDevice");
            result = helper.execCommand(obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        if (result != null && result.b == 0) {
            LogUtils2.logWithTag("佰伦斯", "恢复出厂设置成功" + (String) result.d);
            if (aliResultCallback == null) {
                return;
            }

            DispatchRunnable task = new DispatchRunnable(6, aliResultCallback, result);
            mainHandler.post(task);
        } else {
            LogUtils2.logWithTag("佰伦斯", "恢复出厂设置失败" + result);
            if (aliResultCallback == null) {
                return;
            }

            AiTaskRunnable task = new AiTaskRunnable(4, aliResultCallback, result != null ? result : new CommandResult());
            mainHandler.post(task);
        }
    }

    /**
     * Uploads a learned item. Both helper.recognizedText and dataBean.ai_code must be non-null,
     * because their lengths are read outside the try. An empty recognizedText or an empty ai_code
     * sets result to null, which reaches the callback as an empty CommandResult. The SDK return
     * value becomes b, and a non-zero value also gets its message from errorCodes.
     */
    @Override
    public void handleInput(InputBean.DataBean dataBean, LearnCallback iCategoryListener) {
        String aiCode = dataBean.ai_code;
        UsbDeviceSyncHelper helper = UsbDeviceSyncHelper.getInstance();
        CommandResult result = new CommandResult();
        if (helper.recognizedText.length() <= 0) {
            Log.e("AiDeviceSyncHelper", "sid err: ");
            result = null;
        } else if (aiCode.length() > 0) {
            try {
                // ai_code 格式为 "名称_编号"
                String[] parts = aiCode.split("_");
                // Example: ai_code "Apple_1002" sends "Apple" as the name and "1002" as the last
                // argument, with fixed "10" and "false". "A_B_C" drops "C". A code with no
                // underscore throws ArrayIndexOutOfBoundsException, which the catch turns into the
                // failure path.
                int ret = helper.device.AIDevice_Api_UploadReportWithName(helper.recognizedText, parts[0], "10", "false", parts[1]);
                result.b = ret;
                if (ret != 0) {
                    result.d = helper.errorCodes.getMessage(ret);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        } else {
            result = null;
        }

        if (result != null && result.b == 0) {
            LogUtils2.logWithTag("佰伦斯", "--学习商品--" + "成功--" + aiCode + " ---- ");
            if (iCategoryListener == null) {
                return;
            }

            AiCallbackTask task = new AiCallbackTask(3, iCategoryListener, result);
            mainHandler.post(task);
        } else {
            LogUtils2.logWithTag("佰伦斯", "--学习商品--" + "失败--" + aiCode + " ---- " + (result == null ? "" : (String) result.d));
            if (iCategoryListener == null) {
                return;
            }

            DispatchRunnable task = new DispatchRunnable(5, iCategoryListener, result != null ? result : new CommandResult());
            mainHandler.post(task);
        }
    }

    /**
     * Drives an export through initSdk. onError posts AiTaskRunnable type 9 and onRetry posts
     * TaskRunnable type 8. onWarning starts the export unless one is already pending. The export
     * is submitted even when the callback is null; only the UI posts check for null.
     */
    @Override
    public void startRecognition(Context ctx, AiDismissCallback aiResultCallback) {
        AiOperationListener iAiOperationListener = new AiOperationListener() {
            @Override
            public void onError(BaseAiResp resp) {
                if (aiResultCallback != null) {
                    mainHandler.post(new AiTaskRunnable(9, aiResultCallback, resp));
                }
            }

            @Override
            public void onWarning(BaseAiResp resp) {
                // 已有导出在进行时不再重复发起
                if (exportPending) {
                    if (aiResultCallback != null) {
                        mainHandler.post(new ExportErrorTask(aiResultCallback, 1));
                    }
                    return;
                }
                // The export itself runs on the background executor.
                AppExecutors.getInstance().submitAsync(new DispatchRunnable(11, AiDeviceSyncHelper.this, aiResultCallback));
            }

            @Override
            public void onRetry(BaseAiResp resp) {
                if (aiResultCallback != null) {
                    mainHandler.post(new TaskRunnable(8, aiResultCallback, resp));
                }
            }
        };
        initSdk(ctx, iAiOperationListener, false);
    }

    /**
     * A static method that ignores its parameter. It sends ManualSync synchronously and only logs
     * the reply; an exception leaves nothing logged but the stack trace.
     */
    public static void manualSync(AiDeviceSyncHelper syncHelper) {
        UsbDeviceSyncHelper helper = UsbDeviceSyncHelper.getInstance();
        CommandResult result;
        try {
            JSONObject obj = new JSONObject();
            obj.put("method", "ManualSync");
            result = helper.execCommand(obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        if (result != null) {
            LogUtils2.logWithTag("佰伦斯", "商品同步：code" + result.b + " message:" + (String) result.d);
        }
    }

    /**
     * Builds <root>/ai_exportdata/balance using the platform separator; the parameter is not read.
     */
    public static String getBalanceExportDir(AiDeviceSyncHelper syncHelper) {
        return AppEventHelper.getRootDir() + File.separator + "ai_exportdata" + File.separator + "balance";
    }

    /**
     * One poll of the backup status. Codes 1 and 2 submit another poll to the background executor,
     * with no delay added here, and exportPending stays set. Codes 4 to 6, codes 0 and 3, and
     * every other code each post their own task type and clear the flag. A JSONException reports
     * the error and leaves exportPending set.
     */
    public void queryExportResult(AiDismissCallback aliResultCallback) {

        // Because of this check, a re-submitted poll that runs after a terminal code has cleared
        // the flag stops here instead of querying the device.
        if (!exportPending) {
            return;
        }

        try {
            UsbDeviceSyncHelper helper = UsbDeviceSyncHelper.getInstance();
            OperationStatus status = helper.getBackupStatus();
            LogUtils2.logWithTag("佰伦斯", "queryExportDataResult" + status.toString());
            int code = status.status;

            switch (code) {
                case 1:
                case 2:
                    // 尚未结束，继续查询
                    AppExecutors.getInstance().submitAsync(new AiCallbackTask(6, this, aliResultCallback));
                    break;

                case 4:
                case 5:
                case 6:
                    exportPending = false;
                    if (aliResultCallback != null) {
                        AiTaskRunnable successTask = new AiTaskRunnable(7, aliResultCallback, status);
                        mainHandler.post(successTask);
                    }
                    break;

                case 0:
                case 3:
                    exportPending = false;
                    if (aliResultCallback != null) {
                        DispatchRunnable errorTask = new DispatchRunnable(9, aliResultCallback, status);
                        mainHandler.post(errorTask);
                    }
                    break;

                default:
                    exportPending = false;
                    if (aliResultCallback != null) {
                        TaskRunnable defaultTask = new TaskRunnable(6, aliResultCallback, status);
                        mainHandler.post(defaultTask);
                    }
                    break;
            }
        } catch (JSONException e) {
            // The flag stays set, so a later call polls again.
            if (aliResultCallback != null) {
                AiCallbackTask errorTask = new AiCallbackTask(7, aliResultCallback, e);
                mainHandler.post(errorTask);
            }
        }
    }

    /**
     * One poll of the restore status. Codes 1 to 3 submit another poll with importPending still
     * set. Codes 0 and 4, codes 5 to 7, and every other code each post their own task type and
     * clear the flag. A JSONException reports the error and leaves importPending set.
     */
    public void queryImportResult(AiFinishCallback aliResultCallback) {

        // As in queryExportResult, a clear flag ends any chain of re-submitted polls.
        if (!importPending) {
            return;
        }

        try {
            UsbDeviceSyncHelper helper = UsbDeviceSyncHelper.getInstance();
            OperationStatus status = helper.getRestoreStatus();
            LogUtils2.logWithTag("佰伦斯", "queryImportDataResult" + status.toString());
            int code = status.status;

            // Example: status 2 re-submits TaskRunnable type 4 with the flag still set. A
            // following status 0 clears the flag and posts AiCallbackTask type 5.
            switch (code) {
                case 1:
                case 2:
                case 3:
                    // 尚未结束，继续查询
                    AppExecutors.getInstance().submitAsync(new TaskRunnable(4, this, aliResultCallback));
                    break;

                case 0:
                case 4:
                    importPending = false;
                    if (aliResultCallback != null) {
                        AiCallbackTask successTask = new AiCallbackTask(5, aliResultCallback, status);
                        mainHandler.post(successTask);
                    }
                    break;

                case 5:
                case 6:
                case 7:
                    importPending = false;
                    if (aliResultCallback != null) {
                        DispatchRunnable warningTask = new DispatchRunnable(8, aliResultCallback, status);
                        mainHandler.post(warningTask);
                    }
                    break;

                default:
                    importPending = false;
                    if (aliResultCallback != null) {
                        AiTaskRunnable taskRunnable = new AiTaskRunnable(6, aliResultCallback, status);
                        mainHandler.post(taskRunnable);
                    }
                    break;
            }
        } catch (JSONException e) {
            // importPending stays set, so another call resumes polling.
            if (aliResultCallback != null) {
                TaskRunnable errorTask = new TaskRunnable(5, aliResultCallback, e);
                mainHandler.post(errorTask);
            }
        }
    }
}
