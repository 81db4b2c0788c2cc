/*
 * Runs one of many deferred actions chosen by an integer kind, casting the single target object to
 * the type that kind expects and calling an action on it. Kind 0 copies the current time into a
 * SystemClock, and SystemClock schedules it that way; the other kinds act on screens, AI
 * recognizers, payment requests and preset requests. Kind and target are final, so every run of
 * one instance repeats the same action. A target of the wrong type makes run throw
 * ClassCastException, and any kind without its own case, such as 16, goes to the default branch.
 */
package com.symetor.core.date;

import android.os.RemoteException;


import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.PresetOperateBean;
import com.garsavel.kpos.bean.PresetOperateReqBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.fragment.PrinterFragment;
import com.garsavel.kpos.fragment.UnionPayKeyboardCallback;
import androidx.fragment.app.Fragment;
import com.garsavel.kpos.bean.ReturnPayBean;
import com.garsavel.kpos.ui.ChangeShiftDateFocusListener;
import com.garsavel.kpos.ui.SetUpHardwareActivity;
import com.garsavel.kpos.ui.SingleItemCouponActivity;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.utils.TtsManager;
import app.ai2.ChangShiAiRecognition;
import com.garsavel.kpos.ui.CommoditySearchActivity;
import com.garsavel.kpos.ui.CouponSelectActivity;
import com.garsavel.kpos.ui.InventoryOperateV2Activity;
import com.garsavel.kpos.ui.MoreFunctionActivity;
import com.garsavel.kpos.ui.OrderQueryListActivity;
import com.garsavel.kpos.ui.PayWaitingActivity;
import com.garsavel.kpos.ui.PresetDelayedTask;
import com.garsavel.kpos.ui.PresetSettingActivity;
import com.garsavel.kpos.ui.PresetSettingTask;
import com.garsavel.kpos.ui.SettlementShopActivity;
import com.garsavel.kpos.ui.TestActivity;
import app.ui.popup.RefundTipPopup;
import com.garsavel.kpos.ui.TicketTemplateSaveActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.alvivo.daltetra.RxAiService;

import aiservice.ServiceSdk;
import aiservice.RxAiServiceHolder;

import java.util.ArrayList;
import java.util.List;

import app.ai2.AoShiAiRecognizer;
import app.ai2.RonssonAiRecognizer;

import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiRecognitionCallback;
import app.ai.callback.SettingActionListener;

import app.ai.callback.AiClientHolder;
import app.display.PortraitSecondDisplay;
import app.ui.window.EventBusHelper;

import net.ImageCropConfigCallback;

/**
 * 按 kind 执行对应的任务，target 为该任务所操作的对象
 */
public final class ClockTaskRunnable implements Runnable{

    /**
     * Picks the switch branch in run; values 0 to 15 and 17 to 28 have their own case.
     */
    public final int kind;
    public final Object target;
    /**
     * The constructor takes target first and kind second, the reverse of the field order.
     */
    public ClockTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Only case 6 catches exceptions itself; in every other case an exception goes back to whoever
     * called run. For case 0 under a ScheduledExecutorService, that stops all later runs.
     */
    @Override public final void run() {
        switch (kind) {
            case 0: {
                // Writes System.currentTimeMillis into the clock's volatile field, which is what
                // keeps SystemClock.now() current.
                SystemClock.refreshTime((SystemClock) target);
            } break;
            case 1: {
                ((ImageCropConfigCallback) target).activity.finishSafely();
            } break;
            // Reports failure with code -1 and an empty message.
            case 2: {
                ((AiDetectCallback) target).onError(new BaseAiResp(-1, ""));
            } break;
            case 3: {
                // The listener must be an AISettingFragment.SettingActionCallbackImpl, or the cast
                // below throws ClassCastException.
                SettingActionListener listener = ((AoShiAiRecognizer) target).unbindListener;
                new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_unbind_suc));
                ((AISettingFragment.SettingActionCallbackImpl) listener).onSuccess();
            } break;
            // Reports failure with code -1 and the serial-number failure text from resources.
            case 4: {
                ((AiRecognitionCallback) target).onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_sn_obtaining_fail)));
            } break;
            case 5: {
                ChangShiAiRecognition.InitCheckTask holder = (ChangShiAiRecognition.InitCheckTask) target;
                BaseAiResp resp = new BaseAiResp(0, "");
                // A warning with code 0 is sent to the listener held by the task.
                holder.listener.onWarning(resp);
            } break;
            case 6: {
                // Shuts down the AI service in three steps (save, close, unbind). Each step reads
                // the service from the holder again and checks it for null on its own.
                RonssonAiRecognizer recognizerInstance = (RonssonAiRecognizer) target;
                // close stays -1 unless close() returns a value. status gets -1 when there is no
                // service, no interface, or a RemoteException. For example, a service whose
                // resultListener is null gives a log line with close:-1 and 保存结果：-1.
                int close = -1;
                try {
                    RxAiService service = RxAiServiceHolder.getInstance().service;
                    int status;
                    if (service != null) {
                        ServiceSdk aiInterface = service.resultListener;
                        if (aiInterface != null) {
                            try {
                                status = aiInterface.save();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                                status = -1;
                            }
                        } else {
                            status = -1;
                        }
                    } else {
                        status = -1;
                    }
                    RxAiService closingService = RxAiServiceHolder.getInstance().service;
                    if (closingService != null) {
                        ServiceSdk aiInterface = closingService.resultListener;
                        if (aiInterface != null) {
                            try {
                                close = aiInterface.close();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    RxAiService unbindingService = RxAiServiceHolder.getInstance().service;
                    if (unbindingService != null) {
                        ServiceSdk aiInterface = unbindingService.resultListener;
                        if (aiInterface != null) {
                            try {
                                // A RemoteException here is printed and does not stop the local
                                // unbind and the clearing of the connection below.
                                aiInterface.unbindService();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            // The local unbind runs whenever the interface was non-null, even if
                            // the remote unbindService threw.
                            unbindingService.unbindService(unbindingService.serviceConnection);
                            // With both cleared, a second run of this branch finds no
                            // interface, skips save, close and unbind, and logs -1 for both.
                            unbindingService.resultListener = null;
                            unbindingService.serviceConnection = null;
                        }
                    }
                    LogUtils2.logWithTag("RonssonAiRecognition", "关闭服务-close:" + close + " 保存结果：" + status);
                    // The flags are reset only if nothing but a RemoteException was thrown above.
                    // Any other exception jumps to the catch below and leaves both flags as they
                    // were.
                    recognizerInstance.sdkInitialized = false;
                    recognizerInstance.serviceConnected = false;
                } catch (Exception e) {
                    LogUtils2.logWithTag("RonssonAiRecognition", "关闭服务异常：" + e.getMessage());
                }

            } break;
            case 7: {
                AiClientHolder holder = (AiClientHolder) target;
                new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_labeled));
                // onSuccess is called with no arguments.
                holder.onSuccess();
            } break;
            case 8: {
                new BaseAiResp(-1, "不支持多模型");
            } break;
            case 9: {
                ((AISettingFragment.SettingActionCallbackImpl) target).onError(new BaseAiResp(-1,AppUtils.getStringRes(R.string.tip_operation_not_supported_contact_service_provider)));
            } break;
            case 10: {
                AISettingFragment fragment = (AISettingFragment) target;
                // The dialog is shown first, then the fragment's trial state is set to false.
                fragment.showTipsDialog("试用失败","服务启动失败...");
                fragment.setTrialState(false);
            } break;
            case 11: {
                Fragment outerFragment = ((AISettingFragment.AiHardwareListener) target).fragment;
                // If the fragment is detached or its activity is not a SetUpHardwareActivity, this
                // branch does nothing.
                if (outerFragment.getActivity() != null && outerFragment.getActivity() instanceof SetUpHardwareActivity) {
                    ((SetUpHardwareActivity)outerFragment.getActivity()).showTipDialog(AppUtils.getStringRes(R.string.label_tips),"新增【AI图片适配】任务成功！\n适配成功以后，请重新登录系统体验该功能！");
                }
            } break;
            case 12: {
                PrinterFragment.setupTags((PrinterFragment) target);
            } break;
            case 13: {
                UnionPayKeyboardCallback.scrollToKeyboard((UnionPayKeyboardCallback) target);
            } break;
            case 14: {
                ((RefundTipPopup) target).dismiss();
            } break;
            case 15: {
                ((PortraitSecondDisplay) target).videoPlayer.pauseVideo();
            } break;
            case 17: {
                ((ChangeShiftDateFocusListener) target).activity.focusedEditText.selectAll();
            } break;
            case 18: {
                ((CommoditySearchActivity) target).searchGoods();
            } break;
            case 19: {
                CouponSelectActivity.Listener callback = (CouponSelectActivity.Listener) target;
                ReqPayBean reqPayBean = new ReqPayBean();
                // The request gets operate "800" and a fixed scene "0". Case 26 builds the same
                // request but takes the scene from the activity.
                reqPayBean.operate = "800";
                reqPayBean.scene = "0";
                callback.activity.presenter.submitPayment(reqPayBean, new ExtraPayInfoBean(false));
            } break;
            case 20: {
                InventoryOperateV2Activity.updatePresetKeyboardLayout((InventoryOperateV2Activity) target);
            } break;
            case 21: {
                ((MoreFunctionActivity) target).finishSafely();
            } break;
            case 22: {
                OrderQueryListActivity activity = (OrderQueryListActivity) target;
                // The query is reset first, and only then is the order list requested.
                activity.resetQuery();
                activity.requestOrderList();
            } break;
            case 23: {
                PresetSettingActivity activity = ((PresetSettingTask) target).activity;
                ArrayList operateList = activity.operateList;
                // An empty operateList sends no request and leaves pendingOperateReq unchanged.
                if (!operateList.isEmpty()) {
                    ArrayList<PresetOperateReqBean> list = new ArrayList<>();
                    // Builds one request bean per operate entry, copying its tab_no.
                    for (int i = 0; i < operateList.size(); i++) {
                        PresetOperateReqBean bean = new PresetOperateReqBean();
                        bean.tab_no = ((PresetOperateBean) operateList.get(i)).tab_no;
                        // An entry with isSelectAll set keeps codes as it was and gets no codes
                        // appended.
                        if (!((PresetOperateBean) operateList.get(i)).isSelectAll) {
                            List codeList = ((PresetOperateBean) operateList.get(i)).codeList;
                            if (!codeList.isEmpty()) {
                                for (int j = 0; j < codeList.size(); j++) {
                                    // Codes are appended in list order with commas between them
                                    // but not after the last one. For example, A, B, C appends
                                    // "A,B,C".
                                    bean.codes = bean.codes + (String) codeList.get(j);
                                    if (j != codeList.size() - 1) {
                                        bean.codes = bean.codes + ",";
                                    }
                                }
                            }
                        }
                        list.add(bean);
                    }
                    ReqPresetSettingOperateBean reqBean = new ReqPresetSettingOperateBean();
                    // The bean is stored on the activity before sendOperate receives it,
                    // so the activity holds the request during the call.
                    activity.pendingOperateReq = reqBean;
                    reqBean.operate = "400";
                    // The whole per-tab list is sent as JSON in value, with operate "400".
                    reqBean.value = JsonUtils.toJson(list);
                    activity.sendOperate(activity.pendingOperateReq);
                }
            } break;
            case 24: {
                PresetDelayedTask task = (PresetDelayedTask) target;
                ReqPresetSettingOperateBean reqBean = new ReqPresetSettingOperateBean();
                PresetSettingActivity activity = task.activity;
                activity.pendingOperateReq = reqBean;
                // Same pattern as case 23, but with operate "600" and no value set.
                reqBean.operate = "600";
                activity.sendOperate(reqBean);
            } break;
            case 25: {
                ReturnPayBean.RefundDataBean refundData = (ReturnPayBean.RefundDataBean) target;
                SoundPlayer.playRawResource(R.raw.audio_pay_success);
                // The success sound is started first, then TTS speaks the refund's voice_broadcast
                // text.
                TtsManager.getInstance().speak(refundData.voice_broadcast);
            } break;
            case 26: {
                SettlementShopActivity activity = (SettlementShopActivity) target;
                ReqPayBean reqPayBean = new ReqPayBean();
                reqPayBean.operate = "800";
                reqPayBean.scene = activity.scene;
                activity.requestPay(reqPayBean, new ExtraPayInfoBean(false));
            } break;
            case 27: {
                ((SingleItemCouponActivity) target).submitCoupon();
            } break;
            case 28: {
                TestActivity activity = (TestActivity) target;
                // The close event is posted before the new PayWaitingActivity starts.
                EventBusHelper.post(new EventBusMessageBean<>("pay_waiting_close"));
                PayWaitingActivity.start2(activity.context, "5000", "2.2", null);
            } break;
            default: {
               // Any kind without its own case ends up here and must carry a
               // TicketTemplateSaveActivity.
               TicketTemplateSaveActivity.updateKeyboardLocation((TicketTemplateSaveActivity) target);
            } break;
        }
    }
}
