/*
 * Serves as one callback object for several unrelated listener interfaces: archive loading, AI
 * model listing and switching, recognizer data initialization, local service port probing, keypad
 * input on the takeout return screen, and page changes on a test screen. Every method casts target
 * and payload to the types it needs, so an instance works only for the callback it was built for
 * and throws ClassCastException elsewhere. The kind number chooses between two branches in
 * callback and onInitFinish and is ignored by the other methods. Results from the AI library are
 * handed to the recognizer's mainHandler rather than delivered on the calling thread.
 */
package com.symetor.core.collection;

import app.log.layout.MiscUtils;
import app.runtime.TaskRunnable;
import app.ui.window.EventBusHelper;
import app.text.MessageCallback;
import app.adapter.ShopCartGoodAdapter;
import app.ai2.ActivityTaskRunnable;
import app.ai2.AiRecognitionImpl;
import app.ai2.ErrorMessageRunnable;
import app.ai2.InitResultTask;
import loader.DatabaseLoader;
import app.ai2.ResultTask;
import app.ai2.MitatorAiRecognizer;
import app.ai2.ZipResultCallback;
import app.ai.callback.AiActivationListener;
import app.ai.callback.AiFinishCallback;
import app.ai.callback.AiOperationListener;
import com.garsavel.kpos.fragment.ModalSelectCallback;
import app.ai.callback.ModelSwitchCallback;

import android.content.Context;
import android.os.Handler;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.bean.AiModalBean;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.ReqTakeoutReturnGoodBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.UpdateGoodInfoBean;
import com.garsavel.kpos.service.WebSocketService;
import com.garsavel.kpos.ui.TakeoutReturnOrderGoodActivity;
import com.garsavel.kpos.ui.TestActivity;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.FileUtils;
import com.garsavel.kpos.utils.KposServiceManager;
import com.garsavel.kpos.utils.MarkerCallback;
import com.garsavel.kpos.utils.PageController;
import com.zenbevan.ai.core.bean.AlgoModel;
import com.zenbevan.ai.lib.Callback;
import com.zenbevan.ai.lib.Response;
import com.mitator.serversdk.api.SFAiFreshInitListener;
import com.mitator.serversdk.bean.SFServerAppConfig;

import cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;

import api.AppConfig;



import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TakeoutEventHandler implements DatabaseLoader.Listener,
        SFAiFreshInitListener,
        MessageCallback,
        PageController.OnPageChangeListener, MarkerCallback,
        Callback {

    /**
     * The values tested are 0 in callback and 2 in onInitFinish, each with a default branch for
     * any other value; startKPosService creates kind 7 for its retry.
     */
    public final int kind;
    /**
     * Second context object, cast per method: a finish or operation listener, a Context, a bean or
     * an adapter.
     */
    public final Object payload;
    /**
     * Object the callback acts on, such as the recognizer, service manager or activity; cast per
     * method.
     */
    public final Object target;

    public TakeoutEventHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onLoaded(String path) {
        MitatorAiRecognizer rec = (MitatorAiRecognizer) this.target;
        AiFinishCallback cb = (AiFinishCallback) this.payload;
        // Unpacks the archive at path into the recognizer's export directory; the
        // ZipResultCallback receives both the recognizer and the finish callback.
        FileUtils.unZipFile(path, rec.getExportDir(), new ZipResultCallback(rec, cb));
    }

    public final void startKPosService(boolean portAvailable) {
        KposServiceManager kposServiceManager = (KposServiceManager) this.target;
        Context context = (Context) this.payload;
        // KposServiceManager.port is static and shared, and this method both reads and advances
        // it.
        LogUtils2.logWithTag("startKPosProcess", "----checking-port------" + KposServiceManager.port);
        // When portAvailable is true, the port is persisted under "CONSTANT_PORT" and both base URLs are
        // rebuilt on it before the follow-up task is queued, so that task sees the new addresses.
        if (portAvailable) {
            LogUtils2.logWithTag("startKPosProcess", "----port--available------" + KposServiceManager.port);
            SpUtils.putInt2(KposServiceManager.port, "CONSTANT_PORT");
            // Both addresses use the chosen port; for example, port 8001 gives a base URL ending
            // in :8001/api/ and a WebSocket URL ending in :8001/ws/.
            AppConfig.baseUrl = MiscUtils.appendIntString(new StringBuilder("http://127.0.0.1:"), KposServiceManager.port, "/api/");
            WebSocketService.serverUrl = MiscUtils.appendIntString(new StringBuilder("ws://localhost:"), KposServiceManager.port, "/ws/");
            AppExecutors.getInstance().executeAsync(new com.garsavel.kpos.utils.TaskRunnable(kposServiceManager, 1));
        } else {
            LogUtils2.logWithTag("startKPosProcess", "----port is unable------" + KposServiceManager.port);
            // The first failure on a non-default port jumps straight to 8000 once and clears
            // tryDefaultPort; later failures step upward by one. For example, starting at 8080, a
            // failure moves to 8000 and the next failure to 8001.
            if (kposServiceManager.tryDefaultPort && KposServiceManager.port != 8000) {
                KposServiceManager.port = 8000;
                kposServiceManager.tryDefaultPort = false;
            } else {
                // Wraps the search: a failure at 9001 resets to 8000 and the increment then gives
                // 8001, so after the default the probing stays within 8001 to 9001.
                if (KposServiceManager.port > 9000) {
                    KposServiceManager.port = 8000;
                }
                KposServiceManager.port++;
            }
            int port = KposServiceManager.port;
            // Each retry builds a fresh handler of kind 7 on the same manager and context and runs
            // the next check on a new thread with the updated port.
            TakeoutEventHandler portHandler = new TakeoutEventHandler(7, kposServiceManager, context);
            new Thread(new ActivityTaskRunnable(context, portHandler, port, 3)).start();
        }
    }

    @Override
    public final void onMessage(String text) {
        TakeoutReturnOrderGoodActivity takeoutReturnOrderGoodActivity = (TakeoutReturnOrderGoodActivity) this.target;
        UpdateGoodInfoBean updateGoodInfoBean = (UpdateGoodInfoBean) this.payload;
        // The typed text is placed into the adapter's focused edit field before commitEditedQty is
        // called; only a true result posts the close event keyed by the bean's uuKey.
        takeoutReturnOrderGoodActivity.orderGoodAdapter.focusedEdit.setText(text);
        if (takeoutReturnOrderGoodActivity.commitEditedQty()) {
            EventBusHelper.post(new EventBusMessageBean<>("close_update_good_info", updateGoodInfoBean.uuKey));
        }
        // A new refund request replaces the previous one on every message, whatever
        // commitEditedQty returned, and carries the raw text as qty with operate "303".
        takeoutReturnOrderGoodActivity.request = new ReqTakeoutReturnGoodBean();
        takeoutReturnOrderGoodActivity.request.order_id = takeoutReturnOrderGoodActivity.orderId;
        takeoutReturnOrderGoodActivity.request.line_id = takeoutReturnOrderGoodActivity.selectedGood.line_id;
        takeoutReturnOrderGoodActivity.request.operate = "303";
        takeoutReturnOrderGoodActivity.request.qty = text;
        takeoutReturnOrderGoodActivity.presenter.loadRefundPart(takeoutReturnOrderGoodActivity.request);
    }

    @Override // com.zenbevan.ai.lib.Callback
    public final void callback(Response response) {
        switch (this.kind) {
            case 0:
                AiRecognitionImpl aiRecognitionImpl = (AiRecognitionImpl) this.target;
                ModelSwitchCallback listener = (ModelSwitchCallback) this.payload;
                LogUtils2.logWithTag("LxxAiRecognition", "getAIModals_result:" + AiRecognitionImpl.responseToString(response));
                if (response.isSuccessful()) {
                    BaseAiResp baseAiResp = new BaseAiResp(0, "成功");
                    // Each AlgoModel becomes an AiModalBean built from its code, turned into a
                    // string, and its name; a list that AppUtils.isNotEmpty rejects leaves ext
                    // without this list.
                    List list = (List) response.getData();
                    if (AppUtils.isNotEmpty(list)) {
                        ArrayList arrayList = new ArrayList<>();
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            AlgoModel algoModel = (AlgoModel) it.next();
                            arrayList.add(new AiModalBean(String.valueOf(algoModel.getCode()), algoModel.getName()));
                        }
                        baseAiResp.ext = arrayList;
                    }
                    // Success and failure are both delivered by posting to mainHandler, so the
                    // listener runs on that handler's thread rather than on the library's callback
                    // thread.
                    aiRecognitionImpl.mainHandler.post(new AiTaskRunnable(13, listener, baseAiResp));
                } else {
                    aiRecognitionImpl.mainHandler.post(new TaskRunnable(10, listener, response));
                }
                return;
            default:
                AiRecognitionImpl aiRecognitionImpl2 = (AiRecognitionImpl) this.target;
                ModalSelectCallback listener2 = (ModalSelectCallback) this.payload;
                LogUtils2.logWithTag("LxxAiRecognition", "switchAIModals_result:" + AiRecognitionImpl.responseToString(response));
                if (response.isSuccessful()) {
                    // On success only onModalSwitched is called; a failed response goes to the
                    // listener through a DispatchRunnable carrying the response.
                    aiRecognitionImpl2.mainHandler.post(listener2::onModalSwitched);
                } else {
                    aiRecognitionImpl2.mainHandler.post(new DispatchRunnable(13, listener2, response));
                }
                return;
        }
    }

    @Override // com.garsavel.kpos.utils.PageController.OnPageChangeListener
    public final void onPageChanged(int position, ArrayList arrayList) {
        TestActivity testActivity = (TestActivity) this.target;
        ShopCartGoodAdapter shopCartGoodAdapter = (ShopCartGoodAdapter) this.payload;
        // Flags are cleared on goodList, but only index position of the passed list is set. The index position
        // must be valid for arrayList.
        for (int index = 0; index < testActivity.goodList.size(); index++) {
            testActivity.goodList.get(index).isSelect = false;
        }
        ((ShopCartGoodBean) arrayList.get(position)).isSelect = true;
        // The adapter gets the passed list, not goodList, so it shows the selection set just
        // above.
        shopCartGoodAdapter.updateData(arrayList);
    }

    @Override // com.mitator.serversdk.api.SFAiFreshInitListener
    public final void onInitFinish(int i, String str) {
        switch (this.kind) {
            case 2:
                MitatorAiRecognizer v3 = (MitatorAiRecognizer) this.target;
                AiOperationListener aiOperationListener = (AiOperationListener) this.payload;
                LogUtils2.logWithTag("SfAiRecognition", "数据初始化_code:" + i + " msg:" + str);
                Handler mainHandler = v3.mainHandler;
                Runnable initResultTask;
                // Code 0 means success here: the recognizer's server app is configured with the
                // camera enabled, isKdsEnabled is turned on, and InitResultTask gets 6; any other
                // code turns the flag off and gets 4.
                if (i == 0) {
                    LogUtils2.logWithTag("SfAiRecognition", "数据初始化成功");
                    SFServerAppConfig sFServerAppConfig = new SFServerAppConfig();
                    sFServerAppConfig.cameraSettings.enableCamera = true;
                    LogUtils2.logWithTag("SfAiRecognition", "配置服务APP_" + v3.serverManager.configServerApp(sFServerAppConfig));
                    AppConfig.isKdsEnabled = true;
                    initResultTask = new InitResultTask(aiOperationListener, 6);
                } else {
                    AppConfig.isKdsEnabled = false;
                    initResultTask = new InitResultTask(aiOperationListener, 4);
                }
                mainHandler.post(initResultTask);
                return;
            default:
                MitatorAiRecognizer v2 = (MitatorAiRecognizer) this.target;
                AiActivationListener listener = (AiActivationListener) this.payload;
                LogUtils2.logWithTag("SfAiRecognition_registerPos", "数据初始化code=" + i + " msg:" + str);
                Handler mainHandler2 = v2.mainHandler;
                if (i == 0) {
                    // Success posts ResultTask and sets isKdsEnabled; a failure clears the flag
                    // and reports str through ErrorMessageRunnable only when a listener was given.
                    mainHandler2.post(new ResultTask(listener, 3));
                    AppConfig.isKdsEnabled = true;
                } else {
                    AppConfig.isKdsEnabled = false;
                    if (listener != null) {
                        mainHandler2.post(new ErrorMessageRunnable(0, listener, str));
                    }
                }
                return;
        }
    }
}
