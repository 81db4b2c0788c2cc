/*
 * Implements AiService on top of an external AI service app, reached through an Android service
 * that RxAiServiceHolder starts and binds. initSdk must run first. It stores the context and
 * creates the main-looper handler that many other methods post to. It checks whether the service
 * package is installed, starts a package download either way, and, unless already connected, goes
 * through retryInit to request camera and storage permissions before starting and binding
 * RxAiService. Results come back as small Runnable tasks posted to that handler, while longer work
 * goes to BackgroundExecutors. serviceConnected, sdkInitialized and bindInfo are shared state:
 * isSupported needs both flags, and release clears all three.
 */
package app.ai2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.PackageUtils;
import com.symetor.core.date.ClockTaskRunnable;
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
import com.garsavel.kpos.fragment.StudyDataExportCallback;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.fragment.AISettingOpenCallback;
import com.garsavel.kpos.fragment.AISettingFragment.AiSettingReplyListener;
import app.ai.callback.LearnCallback;
import com.garsavel.kpos.fragment.ModalSelectCallback;
import com.garsavel.kpos.fragment.AISettingFragment.SettingActionCallbackImpl;
import com.garsavel.kpos.fragment.ExtTagCallback;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.BackgroundExecutors;
import com.garsavel.kpos.utils.PackageDownloadController;
import com.alvivo.daltetra.RxAiService;
import com.alvivo.daltetra.RxAiServiceConnection;
import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;
import cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;
import ui.motion.AiCallbackTask;
import aiservice.RxAiServiceHolder;
import app.compat.UiTaskRunnable;
import aiservice.ServiceSdk;
import app.ai.AiStudyImportCallback;
import app.ai.AiUploadCallback;
import app.ai.BindTagCallback;
import app.ai.AiConfigSaveCallback;
import app.ui.ManualFixPicCallback;
import app.ai.callback.AiTaskCallback;
import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AiFinishCallback;
import app.ai.callback.AiOperationListener;
import app.ai.callback.AiRecognitionCallback;
import app.ai.callback.AiResultCallback;
import app.ai.callback.FragmentCallback;
import ai.recognition.AiService;
import app.permission.ImageSelectListener;
import app.permission.PermissionHelper;
import app.runtime.TaskRunnable;
import app.permission.PermissionInterceptor;
import org.json.JSONArray;
import org.json.JSONObject;
import logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

//融讯AI识别服务
public final class RonssonAiRecognizer implements AiService {

    /**
     * Created lazily in initSdk, then reused for both the install download and the update
     * download.
     */
    public PackageDownloadController configStore;
    public Context context;
    /**
     * Created in initSdk on the main looper, so every method that posts to it needs initSdk to
     * have run first.
     */
    public Handler handler;

    /**
     * Read by initSdk to skip permissions and binding, by isSupported, and by setResultListener to
     * refuse detection; release resets it to false.
     */
    public boolean serviceConnected = false;
    /**
     * A non-null value makes setModelCallback answer success with this object; null makes it
     * answer not-bound. release sets it back to null.
     */
    public AiRecognitionInfo bindInfo;

    /**
     * Created in initSdk and, if still null, in retryInit, then reused for each permission
     * request.
     */
    public PermissionHelper permissionHelper;
    /**
     * Gates startSdkInit and forms half of isSupported; release sets it back to false.
     */
    public boolean sdkInitialized = false;


    public final void startSdkInit(AiOperationListener listener) {
        // While the flag is false, nothing runs and a non-null listener gets InitResultTask type 4
        // (error -1004) on the main handler; a null listener gets nothing.
        if (!sdkInitialized) {
            if (listener != null) {
                handler.post(new InitResultTask(listener, 4));
                return;
            }
            return;
        }
        LogUtils2.logWithTag("RonssonAiRecognition", "开始初始化融讯AI SDK");
        // Otherwise the SDK work is submitted to a background executor as AiTaskRunnable type 21,
        // carrying this recognizer and the listener.
        BackgroundExecutors.getInstance().execute(new AiTaskRunnable(21, this, listener));
    }

    /**
     * Turns the service's JSON reply into an AIDetectResult, or returns null if anything in
     * parsing throws, such as malformed JSON or a score that is not numeric. Only the scores array
     * feeds the result, and predicted_label is only logged.
     */
    public static AIDetectResult parseResult(String recognitionResult) {
        try {
            JSONObject jsonObject = new JSONObject(recognitionResult);
            AIDetectResult result = new AIDetectResult();

            List<AIDetectResult.InnerInfo> resultList = new ArrayList<>();
            if (jsonObject.has("scores")) {
                JSONArray scores = jsonObject.getJSONArray("scores");
                for (int i = 0; i < scores.length(); i++) {

                    // Each element must itself be an array; a non-array element throws, and the
                    // whole parse returns null rather than a partial list.
                    JSONArray innnerResults = scores.getJSONArray(i);

                    // 每项为 [商品编码, 分值]
                    if (innnerResults.length() >= 2) {
                        String code = innnerResults.getString(0);
                        String score = innnerResults.getString(1);
                        // An entry is kept only when its code is non-empty and not all zeros and
                        // its score parses above zero. For example, ["6901234","0.87"] is kept
                        // while ["6901234","0"] is dropped. A score like "abc" throws
                        // NumberFormatException and fails the whole parse.
                        if (!TextUtils.isEmpty(code)
                                && !TextUtils.equals(code, "00000000")
                                && !TextUtils.isEmpty(score)
                                && Double.parseDouble(score) > 0) {
                            resultList.add(new AIDetectResult.InnerInfo(code, score));

                        }
                    }
                }
            }
            // Without a scores key the list is still set, but empty.
            result.resultList = resultList;

            if (jsonObject.has("predicted_label")) {
                String resultCode = jsonObject.getString("predicted_label");
                LogUtils2.logWithTag("RonssonAiRecognition", "最终识别结果：" + resultCode);
            }
            return result;
        } catch (Exception e) {
            LogUtils2.logWithTag("RonssonAiRecognition", "解析识别结果失败：" + e.getMessage());
            return null;
        }
    }



    @Override
    public final String getSdkVersion() {
        // Returns the same package-name string that initSdk checks for installation.
        return "com.alvivo.service";
    }


    @Override
    public final boolean isRunning() {
        // Returns true in every state, independent of serviceConnected and sdkInitialized.
        return true;
    }


    @Override
    public final void setListener(AiRecognitionCallback callback) {
        LogUtils2.logWithTag("RonssonAiRecognition", "获取设备信息");
        // Dispatch happens on the main handler as DispatchRunnable type 16, carrying this
        // recognizer and the callback.
        handler.post(new DispatchRunnable(16, this, callback));
    }





    @Override
    public final void setInitCallback(AISettingCallback callback) {
        LogUtils2.logWithTag("RonssonAiRecognition", "清除学习数据");
        // Runs on a background executor as AiTaskRunnable type 20, carrying this recognizer and
        // the callback.
        BackgroundExecutors.getInstance().execute(new AiTaskRunnable(20, this, callback));
    }



    @Override
    public final void retryInit(AiOperationListener listener, boolean retryOnNetworkError, boolean addImageTag) {
        final AiOperationListener callback = listener;
        LogUtils2.logWithTag("RonssonAiRecognition", "开始权限检查");
        final boolean retryFlag = retryOnNetworkError;
        final boolean addTag = addImageTag;
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(context);
        }
        // From API level R on, the all-files storage permission is requested in place of the
        // separate read and write pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.permissionHelper.permissions("android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
        } else {
            this.permissionHelper.permissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        PermissionHelper permissionHelper2 = this.permissionHelper;
        // A fresh interceptor is installed on each call before the request is made.
        PermissionInterceptor permissionInterceptor = new PermissionInterceptor();
        permissionHelper2.interceptor = permissionInterceptor;
        permissionHelper2.request(new ImageSelectListener() {
            @Override // app.permission.ImageSelectListener
            public final void onDenied(List<String> list, boolean never) {
                LogUtils2.logWithTag("RonssonAiRecognition", "权限被拒绝：" + list);
                if (callback != null) {
                    // A denial is reported as InitResultTask type 2, error -1003.
                    RonssonAiRecognizer.this.handler.post(new InitResultTask(callback, 2));
                }
            }

            @Override // app.permission.ImageSelectListener
            public final void onGranted(boolean allGranted) {
                if (allGranted) {
                    LogUtils2.logWithTag("RonssonAiRecognition", "权限获取成功，开始绑定服务");
                    Context serviceContext = RonssonAiRecognizer.this.context;
                    LogUtils2.logWithTag("RonssonAiRecognition", "开始绑定融讯AI服务");
                    RxAiServiceHolder holder = RxAiServiceHolder.getInstance();
                    ServiceBindCallback bindCallback = new ServiceBindCallback(RonssonAiRecognizer.this, callback, retryFlag, addTag);
                    // The holder singleton gets this recognizer's context before the intent is
                    // built, because the intent, the start call and the bind all use
                    // holder.context.
                    holder.context = serviceContext;
                    Intent intent = new Intent(holder.context, RxAiService.class);
                    Context startContext = holder.context;
                    // 8.0 及以上需以前台服务方式启动
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startContext.startForegroundService(intent);
                    } else {
                        startContext.startService(intent);
                    }
                    RxAiServiceConnection connection = new RxAiServiceConnection(holder, bindCallback);
                    // BIND_AUTO_CREATE creates the service for the binding if it is not running;
                    // the explicit start above is separate, so unbinding alone does not stop a
                    // started service.
                    holder.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                } else {
                    LogUtils2.logWithTag("RonssonAiRecognition", "部分权限获取失败");
                    if (callback != null) {
                        // A partial grant goes through AuthResultTask type 3, not InitResultTask.
                        RonssonAiRecognizer.this.handler.post(new AuthResultTask(callback ,3));
                    }
                }
            }
        });
    }

    @Override
    public final void release() {
        LogUtils2.logWithTag("RonssonAiRecognition", "释放资源");
        if (handler != null) {
            // Drops every pending runnable and message on the handler, including the delayed
            // showSettings task, so queued results never reach their callbacks; the service
            // binding is not unbound here.
            handler.removeCallbacksAndMessages(null);
        }
        serviceConnected = false;
        sdkInitialized = false;
        bindInfo = null;
    }

    @Override
    public final boolean isSupported() {
        // True only after both the SDK flag and the connection flag have been set; release makes
        // it false again.
        return this.sdkInitialized && this.serviceConnected;
    }

    @Override
    public final void checkLicense(Context context, AISettingOpenCallback initCallback) {
        LogUtils2.logWithTag("RonssonAiRecognition", "打开AI设置页面");
        // Answers on the main handler with SettingResultTask4 type 1.
        this.handler.post(new SettingResultTask4(initCallback, 1));
    }

    @Override
    public final void loadModel(Context context, AISettingBindingCallback callback) {
        LogUtils2.logWithTag("RonssonAiRecognition", "开始试用");
        // Answers on the main handler with ResponseDispatcher type 2.
        this.handler.post(new ResponseDispatcher(callback, 2));

    }

    @Override
    public final void uploadLog(Context context, AiUploadCallback aiUploadCallback) {
        LogUtils2.logWithTag("RonssonAiRecognition", "上传学习数据");
        // Posted to the main handler as TaskRunnable type 14, carrying this recognizer.
        this.handler.post(new TaskRunnable(14, this, aiUploadCallback));
    }

    @Override
    public final void cancel() {
        LogUtils2.logWithTag("RonssonAiRecognition", "关闭服务");
        // Submitted to a background executor as ClockTaskRunnable type 6, carrying this
        // recognizer.
        BackgroundExecutors.getInstance().execute(new ClockTaskRunnable(this, 6));
    }

    @Override
    public final void setPreview(ExtTagCallback callback) {

    }

    @Override
    public final void setEventCallback(app.ai.AISettingCallback callback) {
    }

    /**
     * Answers at once on the caller's thread.
     */
    @Override
    public final void startRecognition(Context context, AiDismissCallback callback) {
        // Always answers error -1 with the function-not-provided message; callback must be
        // non-null.
        BaseAiResp baseResp = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_algorithm_does_not_provide_function));
        callback.onError(baseResp);
    }


    @Override
    public final void matchGoods(List<AIGoodsInfoBean> list, AiResultCallback callback) {
    }


    @Override
    public final void setModelSetting(SettingActionCallbackImpl setting) {
        LogUtils2.logWithTag("RonssonAiRecognition", "取消设备注册");
        // The result task goes to the main handler while cancel() submits work to the background
        // executor, so the two run on different threads with no fixed order between them.
        this.handler.post(new ResultDispatcher(setting, 1));
        cancel();
    }

    @Override
    public final void showSettings(Context context, AiSettingReplyListener callback) {
        LogUtils2.logWithTag("RonssonAiRecognition", "打开识别区域裁剪页面");
        // Runs 2000 ms later on the main handler with type 2; release() removes it if called
        // before then.
        this.handler.postDelayed(new AiBackgroundTask(this, context, callback, 2), 2000L);
    }

    @Override
    public final void setDataListener(ManualFixPicCallback listener) {
        // Posted to the main handler as ClockTaskRunnable type 8 with the listener.
        this.handler.post(new ClockTaskRunnable(listener, 8));
    }

    @Override
    public final void loadModal(AiModalBean modelBean, ModalSelectCallback callback) {
        // Posted to the main handler as ActionRunnable type 6 with the callback.
        this.handler.post(new ActionRunnable(callback, 6));
    }

    @Override
    public final void recognizeGoods(List<AIGoodsInfoBean> aisettingCallback, FragmentCallback callback) {
        // A null callback means nothing is posted; otherwise UiTaskRunnable type 4 carries the
        // callback.
        if (callback != null) {
            handler.post(new UiTaskRunnable(callback, 4));
        }
    }



    @Override
    public final void register(AiRegisterInfo aiRegisterInfo, BindTagCallback bindTagCallback) {
        // The activation code is the register info's number field; aiRegisterInfo must be
        // non-null.
        String activateCode = aiRegisterInfo.number;
        AppLogger.log("设备注册：activateCode=", activateCode, "RonssonAiRecognition");
        try {
            // Activation runs on a background executor as a yoyo AiTaskRunnable type 2 with the
            // code and the callback.
            BackgroundExecutors.getInstance().execute(new cn.calmebex.yoyocore.utils.yoyo.AiTaskRunnable(this, activateCode, bindTagCallback, 2));
        } catch (Exception e) {
            LogUtils2.logWithTag("RonssonAiRecognition", "激活异常：" + e.getMessage());
            // The caught exception is posted to the main handler as TaskRunnable type 13 with the
            // callback.
            this.handler.post(new TaskRunnable(13, bindTagCallback, e));
        }
    }

    @Override
    public final void loadDatabase(AiFinishCallback aiFinishCallback, String str) {
        // Always answers synchronously with error -1 and the function-not-provided message.
        BaseAiResp baseResp = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_algorithm_does_not_provide_function));
        aiFinishCallback.onError(baseResp);
    }

    @Override
    public final void handleInput(InputBean.DataBean dataBean, LearnCallback studyCallback) {
        // dataBean must be non-null because its ai_code is read for the log before the background
        // task is built.
        LogUtils2.logWithTag("RonssonAiRecognition", "学习商品：productId=" + dataBean.ai_code);
        // Learning runs on a background executor as a yoyo AiTaskRunnable type 3 with the product
        // code.
        BackgroundExecutors.getInstance().execute(new cn.calmebex.yoyocore.utils.yoyo.AiTaskRunnable(this,dataBean.ai_code, studyCallback,3));
    }

    @Override
    public final void initSdk(final Context context, AiOperationListener listener, final boolean retryNetworkError) {
        this.context = context;
        // The handler is created once and kept across calls, so tasks posted by earlier calls stay
        // queued.
        if (handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        // When the service app is missing, only the download with PackageDownloadInstallCallback
        // starts, and the method returns without requesting permissions or binding.
        if (!PackageUtils.isPackageInstalled(context, "com.alvivo.service")) {
            LogUtils2.logWithTag("RonssonAiRecognition", "initPos.融讯服务未安装");
            final AiOperationListener aiOperationListener = listener;
            if (this.configStore == null) {
                this.configStore = new PackageDownloadController(context);
            }
            this.configStore.downloadPackage("ai", "ronsson", new PackageDownloadInstallCallback(this, aiOperationListener, context));
            return;
        }
        final AiOperationListener aiOperationListener = listener;
        if (this.configStore == null) {
            this.configStore = new PackageDownloadController(context);
        }
        // When the app is installed, the download still starts, here with VersionUpdateCallback,
        // and the connection check below continues without waiting for it.
        this.configStore.downloadPackage("ai", "ronsson", new VersionUpdateCallback(this, aiOperationListener, context));
        if (this.serviceConnected) {
            LogUtils2.logWithTag("RonssonAiRecognition", "initPos.融讯服务已初始化");
            // An existing connection short-circuits with ResultDispatchTask2 type 3 on the main
            // handler.
            this.handler.post(new ResultDispatchTask2(listener, 3));
            return;
        }
        // A new PermissionHelper replaces any earlier one, and retryInit gets false for
        // retryOnNetworkError while this method's retryNetworkError is passed as addImageTag.
        this.permissionHelper = new PermissionHelper(context);
        retryInit(listener, false, retryNetworkError);
    }

    @Override
    public final void downloadModel(String code, String label, String extra, AiTaskCallback callback) {
        LogUtils2.logWithTag("RonssonAiRecognition", "删除学习数据：" + code);
        RxAiService service = RxAiServiceHolder.getInstance().service;
        int result;
        if (service != null) {
            ServiceSdk sdk = service.resultListener;
            if (sdk != null) {
                try {
                    result = sdk.deleteData(code);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    result = -1;
                }
            } else {
                result = -1;
            }
        } else {
            result = -1;
        }
        this.handler.post(new CallbackRunnable(result, callback, 2));
    }

    @Override
    public final boolean isReady() {
        // Returns false in every state.
        return false;
    }

    @Override
    public final void startCamera(Context context, AiConfigSaveCallback callback) {
        LogUtils2.logWithTag("RonssonAiRecognition", "检查秤盘标定状态");
        // Posted to the main handler as ClockTaskRunnable type 7 with the callback.
        this.handler.post(new ClockTaskRunnable(callback, 7));
    }

    @Override
    public final void setModelCallback(AISettingRecognitionCallback callback) {
        LogUtils2.logWithTag("RonssonAiRecognition", "检查设备绑定状态");
        if (bindInfo != null) {
            callback.onSuccess(new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_already_bound)), bindInfo);
        } else {
            callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_not_bound)));
        }
    }

    @Override
    public final void startCapture(Context context, AiStudyImportCallback callback) {
        // Always answers synchronously with error -1 and the function-not-provided message.
        callback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_algorithm_does_not_provide_function)));
    }

    /**
     * Not an AiService override; posts UiTaskRunnable type 5 with the callback to the main
     * handler.
     */
    public final void exportStudyData(StudyDataExportCallback callback) {
        this.handler.post(new UiTaskRunnable(callback, 5));
    }

    @Override
    public final void setResultListener(AiDetectCallback callback) {
        // Without a service connection, detection never starts and the error goes through
        // main handler.
        if (!serviceConnected) {
            this.handler.post(() -> callback.onError(new BaseAiResp(-1004, AppUtils.getStringRes(R.string.tip_fail_identify_service_connection))));
            return;
        }
        LogUtils2.logWithTag("RonssonAiRecognition", "开始商品识别");
        // With a connection, detection runs on a background executor as AiCallbackTask type 20,
        // carrying this recognizer and the callback.
        BackgroundExecutors.getInstance().execute(new AiCallbackTask(20, this, callback));
    }
}
