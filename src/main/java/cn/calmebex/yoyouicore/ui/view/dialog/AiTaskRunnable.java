/*
 * Runs one deferred action chosen by an integer kind. Each branch casts the untyped target and
 * payload fields to the types it expects and hands them to a callback, view or recognizer. Most
 * branches wrap a message and status code into a BaseAiResp and report success or error. A few do
 * blocking work first, such as connecting a USB AI device, calling a remote AI service, or
 * unbinding a device, and then post the outcome back through the owning object's handler. Callers
 * must pair each kind with matching argument types, because a mismatch only shows up as a
 * ClassCastException when run executes.
 */
package cn.calmebex.yoyouicore.ui.view.dialog;

import app.ai.AISettingCallback;
import app.ai.BindTagCallback;
import app.ai.AiUploadCallback;
import ai.recognition.AiRecognitionManager;
import app.ai2.AoShiAiRecognizer;
import app.ai2.AiDeviceSyncHelper;
import app.ai2.CallbackRunnable;
import app.ai2.ImportDataCallback;
import app.ai2.InitFailureTask;
import app.ai2.InitResultRunnable;
import app.ai2.InitResultTask;
import app.ai2.RonssonAiRecognizer;
import app.ai2.ResultDispatchTask2;
import app.ai2.MitatorAiRecognizer;
import app.ai.callback.AiActivationListener;
import app.ai.callback.AiBindingListener;
import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AiFinishCallback;
import app.ai.callback.AiOperationListener;
import app.ai.callback.AiSettingCallback;
import app.ai.callback.AiSettingListener;
import app.ai.callback.ClearCallback;
import app.ai.callback.FragmentCallback;
import app.ai.callback.ModelSwitchCallback;
import app.ai.callback.SettingActionListener;
import app.ai.callback.AlgorithmListener;
import app.info.OperationStatus;
import app.log.layout.MiscUtils;
import app.log.layout.TextViewUtils;
import aiservice.RxAiServiceHolder;
import aiservice.ServiceSdk;
import bean.AiRemoteResponse;
import ui.motion.AiCallbackTask;
import usb.sync.UsbDeviceSyncHelper;
import app.base.AppContextHolder;
import dispatch.Dispatcher;
import org.json.JSONException;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import cn.calmebex.yoyocore.Reply;
import cn.calmebex.yoyocore.YoYoCoreQrCodeActivateInfoReply;

import com.aidevice.AIDeviceInterface;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.ai.changshi.CsScaleMarkActivity;
import com.garsavel.kpos.bean.AIDetectResult;
import com.garsavel.kpos.bean.AiModalBean;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.RespCsGetImageCropConfig;
import com.garsavel.kpos.bean.RespCsRegister;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.fragment.AISettingFragment.AiSettingReplyListener;
import com.garsavel.kpos.fragment.AISettingFragment.SettingActionCallbackImpl;
import com.garsavel.kpos.fragment.AISettingResponseCallback;
import com.garsavel.kpos.fragment.ExtTagCallback;
import com.garsavel.kpos.utils.AiItemFragment;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.QuadCropView;
import com.alvivo.daltetra.RxAiService;
import com.zenbevan.ai.lib.Response;
import com.mitator.serversdk.bean.SFResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one of several AI related callback tasks, selected by {@code kind}.
 */
public final class AiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 have their own branch, and any other value,
     * including a negative one, goes to the default branch.
     */
    public final int kind;
    /**
     * First argument of the chosen branch. Its required type depends on kind, for example a
     * CsScaleMarkActivity for kind 1 or a message String for kind 16 and the default branch.
     */
    public final Object target;
    /**
     * Second argument of the chosen branch. Its required type also depends on kind, and for
     * several kinds it is a listener that the branch allows to be null.
     */
    public final Object payload;

    /**
     * Executes exactly one branch and returns, with no retry. A wrong argument type, or a null
     * where a branch does not check for it, throws out of run onto whatever thread executes this
     * runnable.
     */
    @Override
    public final void run() {
        int caseKind = kind;
        // Starts true, so that in kind 5 a device that already reports itself ready counts as
        // success without calling connectDevice.
        boolean success = true;
        // Default result code for kinds 20 and 21. It stays -1 when the service, its listener or
        // the remote call is unavailable, so the callback still receives a value.
        int result = -1;
        // Kind 1 uses this as the corner loop counter, and kind 5 uses it as the zero fallback
        // when the readiness query fails.
        int index = 0;
        switch (caseKind) {
            case 0:
                ((DlgInputCode) payload).showQrCodeReply((YoYoCoreQrCodeActivateInfoReply) target);
                return;
            case 1:
                {
                    CsScaleMarkActivity activity = (CsScaleMarkActivity) target;
                    RespCsGetImageCropConfig config = (RespCsGetImageCropConfig) payload;
                    QuadCropView cropView = activity.cropRectView;
                    // Crop points are fractions of the shot image, so multiplying by the view size
                    // gives pixel positions. For example, point (0.25, 0.5) on an 800 by 600 image
                    // becomes corner (200, 300).
                    float viewWidth = activity.cameraShotImage.getWidth();
                    float viewHeight = activity.cameraShotImage.getHeight();
                    PointF[] points = config.points;
                    if (points != null) {
                        // Dereferences cropView early, so a missing crop view fails here rather
                        // than inside the loop.
                        cropView.getClass();
                        // Only a full set of four points is applied, one per corner. Any other
                        // count resets the view to its default corners.
                        if (points.length == 4) {
                            for (; index < points.length; index++) {
                                // Corner objects are updated in place rather than replaced, so the
                                // view keeps its own PointF instances.
                                PointF corner = cropView.corners[index];
                                PointF point = points[index];
                                corner.x = point.x * viewWidth;
                                corner.y = point.y * viewHeight;
                            }
                        } else {
                            cropView.resetCorners();
                        }
                    } else {
                        // A config without points also falls back to the default corners.
                        cropView.resetCorners();
                    }
                    // Redraws on every path, so either the new or the reset corners become
                    // visible.
                    cropView.invalidate();
                    return;
                }
            case 2:
                {
                    AiFinishCallback listener = (AiFinishCallback) target;
                    String message = (String) payload;
                    // Kind 2 turns a plain error string into a failure response with code -1.
                    listener.onError(new BaseAiResp(-1, message));
                    return;
                }
            case 3:
                {
                    AoShiAiRecognizer recognizer = (AoShiAiRecognizer) target;
                    AiDismissCallback callback = (AiDismissCallback) payload;
                    // Dereferences the recognizer before the response is built, so a null
                    // recognizer fails before the callback is reached.
                    recognizer.getClass();
                    // Reports export success with the zip file path placed in ext, so the receiver
                    // can locate the exported archive.
                    BaseAiResp resp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_export_suc));
                    resp.ext = recognizer.getZipFilePath();
                    callback.onSuccess(resp);
                    return;
                }
            case 4:
                {
                    SettingActionListener listener = (SettingActionListener) target;
                    app.info.CommandResult reply = (app.info.CommandResult) payload;
                    // Builds the error response from two fields of the command result and passes
                    // it to the settings action callback.
                    BaseAiResp resp = new BaseAiResp(reply.b, (String) reply.d);
                    ((SettingActionCallbackImpl) listener).onError(resp);
                    return;
                }
            case 5:
                {
                    AiDeviceSyncHelper helper = (AiDeviceSyncHelper) target;
                    AiOperationListener callback = (AiOperationListener) payload;
                    helper.getClass();
                    // Kind 5 initialises the shared USB sync helper. The whole setup runs under a
                    // lock on that single instance, so concurrent initialisations cannot
                    // interleave their field writes.
                    UsbDeviceSyncHelper usb = UsbDeviceSyncHelper.getInstance();
                    Context appContext = AppContextHolder.context;
                    synchronized (usb) {
                        // Blocking device work is refused on the main thread. The check throws
                        // IllegalStateException with a message asking for a background thread, and
                        // run then exits without posting any result.
                        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                            throw new IllegalStateException("请在非主线程调用该方法");
                        }
                        usb.context = appContext;
                        // Stores the app's cache directory path in the appKey field.
                        usb.appKey = appContext.getApplicationContext().getCacheDir().getAbsolutePath();
                        // A fresh device interface and error-code dispatcher are created on every
                        // call, replacing any earlier ones.
                        usb.device = new AIDeviceInterface();
                        usb.errorCodes = new Dispatcher(4);
                        StringBuffer buffer = new StringBuffer();
                        // connect only when the device does not already report itself ready
                        if ((usb.device.AIDevice_Api_DeviceReady(buffer) == 0
                                ? Boolean.parseBoolean(buffer.toString()) ? 1 : 0 : index) == 0) {
                            // The readiness query writes its answer into buffer. A return of 0
                            // with text "true" yields 1, skips connecting and leaves success true.
                            // A return of 0 with any other text, or a non-zero return that falls
                            // back to index 0, triggers connectDevice, whose result becomes
                            // success.
                            success = usb.connectDevice();
                        }
                    }
                    // The outcome is delivered on the helper's main handler, so the callback runs
                    // on that handler's thread whichever worker ran this task.
                    helper.mainHandler.post(new InitResultRunnable(helper, success, callback));
                    return;
                }
            case 6:
                {
                    AiFinishCallback listener = (AiFinishCallback) target;
                    OperationStatus status = (OperationStatus) payload;
                    // Kinds 6 and 7 report an operation status as an error with code 0, using the
                    // status's text as the message.
                    listener.onError(new BaseAiResp(0, status.toString()));
                    return;
                }
            case 7:
                {
                    AiDismissCallback callback = (AiDismissCallback) target;
                    OperationStatus status = (OperationStatus) payload;
                    callback.onError(new BaseAiResp(0, status.toString()));
                    return;
                }
            case 8:
                {
                    // Kind 8 requires the activation listener to be a BindTagCallback, and success
                    // is signalled with no arguments.
                    AiActivationListener listener = (AiActivationListener) target;
                    app.info.CommandResult reply = (app.info.CommandResult) payload;
                    new BaseAiResp(1, (String) reply.d);
                    ((BindTagCallback) listener).onSuccess();
                    return;
                }
            case 9:
                ((AiDismissCallback) target).onError((BaseAiResp) payload);
                return;
            case 10:
                {
                    AiDismissCallback callback = (AiDismissCallback) target;
                    // Declared as Throwable but cast to JSONException, so any other throwable type
                    // fails the cast.
                    Throwable error = (JSONException) payload;
                    callback.onError(new BaseAiResp(-1, error.getMessage()));
                    return;
                }
            case 11:
                ((AiItemFragment.ImageDownloadCallback) target).onFail(((Throwable) payload).toString());
                return;
            case 12:
                {
                    RespCsRegister register = (RespCsRegister) target;
                    AiBindingListener callback = (AiBindingListener) payload;
                    // Kind 12 packs the registration's serial number and device id into two
                    // labelled detail rows, serial first, for the recognition settings callback.
                    AiRecognitionInfo info = new AiRecognitionInfo();
                    ArrayList<AiRecognitionInfo.AiRecognitionInfoInner> details = new ArrayList<>();
                    details.add(new AiRecognitionInfo.AiRecognitionInfoInner("序列号", register.deviceSerial));
                    details.add(new AiRecognitionInfo.AiRecognitionInfoInner("设备号", register.deviceId));
                    info.details = details;
                    // A null callback is tolerated: the info is built but not delivered.
                    if (callback != null) {
                        BaseAiResp resp = new BaseAiResp(0, "");
                        ((AISettingRecognitionCallback) callback).onSuccess(resp, info);
                    }
                    return;
                }
            case 13:
                {
                    ModelSwitchCallback listener = (ModelSwitchCallback) target;
                    BaseAiResp resp = (BaseAiResp) payload;
                    // Kind 13 turns the model list carried in the response's ext into selectable
                    // tags. A null listener, a null ext or an empty list does nothing.
                    if (listener != null) {
                        AISettingCallback setting = (AISettingCallback) listener;
                        Object ext = resp.ext;
                        if (ext != null) {
                            List models = (List) ext;
                            if (AppUtils.isNotEmpty(models)) {
                                ArrayList tags = new ArrayList<>();
                                for (AiModalBean bean : (List<AiModalBean>) models) {
                                    // Each tag takes the model id, starts unselected, and gets a
                                    // label made of the model name followed by the word for model.
                                    tags.add(new SelectTagBean(bean.id, false,
                                            TextViewUtils.appendText(new StringBuilder(), bean.name, "模型")));
                                }
                                // The tags and the settings callback are passed together to the
                                // recognition manager's preview setter.
                                AiRecognitionManager.getInstance().setPreview(new ExtTagCallback(setting, tags));
                            }
                        }
                    }
                    return;
                }
            case 14:
                {
                    AiBindingListener callback = (AiBindingListener) target;
                    Response response = (Response) payload;
                    // Kinds 14, 15, 17 and 19 all turn a library Response into a failure with code
                    // -1 and its message. They differ only in which callback type receives it.
                    BaseAiResp resp = new BaseAiResp(-1, response.getMessage());
                    ((AISettingRecognitionCallback) callback).onError(resp);
                    return;
                }
            case 15:
                {
                    AiSettingCallback listener = (AiSettingCallback) target;
                    Response response = (Response) payload;
                    BaseAiResp resp = new BaseAiResp(-1, response.getMessage());
                    ((AISettingBindingCallback) listener).onError(resp);
                    return;
                }
            case 16:
                {
                    String message = (String) target;
                    AlgorithmListener listener = (AlgorithmListener) payload;
                    // Kind 16 reports success with a fixed uninitialised notice as the message and
                    // the caller's string in ext, so receivers must read ext for the original
                    // text.
                    BaseAiResp resp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_uninitialized));
                    resp.ext = message;
                    ((AiUploadCallback) listener).onSuccess(resp);
                    return;
                }
            case 17:
                {
                    AiDismissCallback callback = (AiDismissCallback) target;
                    Response response = (Response) payload;
                    callback.onError(new BaseAiResp(-1, response.getMessage()));
                    return;
                }
            case 18:
                {
                    AiDetectCallback callback = (AiDetectCallback) target;
                    AIDetectResult result1 = (AIDetectResult) payload;
                    // Kind 18 forwards the detection result unchanged.
                    callback.onDetected(result1);
                    return;
                }
            case 19:
                {
                    AiActivationListener listener = (AiActivationListener) target;
                    Response response = (Response) payload;
                    BaseAiResp resp = new BaseAiResp(-1, response.getMessage());
                    ((BindTagCallback) listener).onError(resp);
                    return;
                }
            case 20:
                {
                    RonssonAiRecognizer recognizer = (RonssonAiRecognizer) target;
                    ClearCallback callback = (ClearCallback) payload;
                    // Dereferences the recognizer before the service lookup, so a null recognizer
                    // fails before any remote call.
                    recognizer.getClass();
                    // Kind 20 queries the remote service only when both the service and its result
                    // listener are present; otherwise result stays -1.
                    RxAiService service = RxAiServiceHolder.getInstance().service;
                    if (service != null) {
                        ServiceSdk sdk = service.resultListener;
                        if (sdk != null) {
                            try {
                                result = sdk.getVersion();
                            } catch (RemoteException e) {
                                // A RemoteException is printed and swallowed, so the callback
                                // still receives -1.
                                e.printStackTrace();
                            }
                        }
                    }
                    MiscUtils.logMessage("清除结果：", result, "RonssonAiRecognition");
                    if (callback != null) {
                        // The code is posted to the recognizer's handler rather than delivered
                        // directly, which moves the callback onto that handler's thread.
                        recognizer.handler.post(new CallbackRunnable(result, callback, 1));
                    }
                    return;
                }
            case 21:
                {
                    RonssonAiRecognizer recognizer = (RonssonAiRecognizer) target;
                    AiOperationListener callback = (AiOperationListener) payload;
                    recognizer.getClass();
                    RxAiService service = RxAiServiceHolder.getInstance().service;
                    if (service != null) {
                        ServiceSdk sdk = service.resultListener;
                        if (sdk != null) {
                            try {
                                // Kind 21 initialises the remote SDK, and the returned code
                                // decides between three outcomes below.
                                result = sdk.init();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    MiscUtils.logMessage("SDK初始化结果：", result, "RonssonAiRecognition");
                    Handler handler;
                    Runnable runnable;
                    // A code of 0 marks the service connected and posts a success task. A code of
                    // -99 marks it disconnected and posts a separate result task. Any other code
                    // marks it disconnected and posts a failure carrying that code, for example
                    // the default -1 when no service is bound.
                    if (result == 0) {
                        // The connected flag is set before the null-callback check, so the state
                        // changes even when nobody is notified.
                        recognizer.serviceConnected = true;
                        if (callback == null) {
                            return;
                        }
                        handler = recognizer.handler;
                        runnable = new ResultDispatchTask2(callback, 4);
                    } else {
                        recognizer.serviceConnected = false;
                        if (result != -99) {
                            if (callback != null) {
                                recognizer.handler.post(new InitFailureTask(callback, result, 0));
                            }
                            return;
                        }
                        if (callback == null) {
                            return;
                        }
                        handler = recognizer.handler;
                        runnable = new InitResultTask(callback, 5);
                    }
                    handler.post(runnable);
                    return;
                }
            case 22:
                {
                    FragmentCallback listener = (FragmentCallback) target;
                    SFResultInfo result1 = (SFResultInfo) payload;
                    // Kind 22 builds a -1 failure from the server SDK result's message.
                    BaseAiResp resp = new BaseAiResp(-1, result1.message);
                    ((AISettingResponseCallback) listener).onAiResult(resp);
                    return;
                }
            case 23:
                {
                    MitatorAiRecognizer recognizer = (MitatorAiRecognizer) target;
                    SettingActionListener listener = (SettingActionListener) payload;
                    // Kind 23 asks the server manager to deactivate the device synchronously. Code
                    // 0 means the unbinding succeeded.
                    SFResultInfo info = recognizer.serverManager.deactivateDevice();
                    int code = info.code;
                    Handler handler = recognizer.mainHandler;
                    Runnable runnable;
                    if (code == 0) {
                        LogUtils2.logWithTag("SfAiRecognition", "解绑成功 " + info);
                        // Resources are released only after a successful unbind, and before the
                        // listener is notified.
                        recognizer.release();
                        if (listener == null) {
                            return;
                        }
                        runnable = new AiCallbackTask(26, listener, info);
                    } else {
                        LogUtils2.logWithTag("SfAiRecognition", "解绑失败 " + info);
                        if (listener == null) {
                            return;
                        }
                        // Failure is delivered through a DispatchRunnable with kind 20, carrying
                        // the full result info.
                        runnable = new DispatchRunnable(20, listener, info);
                    }
                    handler.post(runnable);
                    return;
                }
            case 24:
                {
                    AiSettingCallback listener = (AiSettingCallback) target;
                    String message = (String) payload;
                    // Kind 24 wraps a plain error string with code -1 for the binding callback.
                    BaseAiResp resp = new BaseAiResp(-1, message);
                    ((AISettingBindingCallback) listener).onError(resp);
                    return;
                }
            case 25:
                {
                    AiActivationListener listener = (AiActivationListener) target;
                    AiRemoteResponse remote = (AiRemoteResponse) payload;
                    // Kind 25 reports the remote response's message as a -1 failure.
                    BaseAiResp resp = new BaseAiResp(-1, remote.message);
                    ((BindTagCallback) listener).onError(resp);
                    return;
                }
            case 26:
                {
                    // Kind 26 looks up the importer owner's export file path before success is
                    // signalled, so a null importer or owner fails before the listener is reached.
                    ImportDataCallback importer = (ImportDataCallback) target;
                    AiFinishCallback listener = (AiFinishCallback) payload;
                    int initialCode = ImportDataCallback.INITIAL_CODE;
                    importer.getClass();
                    new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_import_suc)).ext = importer.owner.getExportFilePath();
                    listener.onSuccess();
                    return;
                }
            case 27:
                {
                    AiSettingListener listener = (AiSettingListener) target;
                    Reply reply = (Reply) payload;
                    new BaseAiResp(0, reply.getMessage());
                    ((AiSettingReplyListener) listener).onSuccess();
                    return;
                }
            case 28:
                {
                    FragmentCallback listener = (FragmentCallback) target;
                    Reply reply = (Reply) payload;
                    // Kinds 22 and 28 both send a -1 failure built from a result message to the
                    // fragment's onAiResult, so that one method handles both sources.
                    BaseAiResp resp = new BaseAiResp(-1, reply.getMessage());
                    ((AISettingResponseCallback) listener).onAiResult(resp);
                    return;
                }
            default:
                {
                    // Any kind without its own branch lands here and reports success with an empty
                    // message and the target string in ext. For example, kind 29 with target "x"
                    // delivers code 0 and ext "x".
                    String message = (String) target;
                    AiDismissCallback callback = (AiDismissCallback) payload;
                    BaseAiResp resp = new BaseAiResp(0, "");
                    resp.ext = message;
                    callback.onSuccess(resp);
                    return;
                }
        }
    }

    /**
     * Stores the arguments without checking them. They are only checked by the casts when run
     * executes.
     */
    public AiTaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
