package cn.calmebex.yoyocore.utils.yoyo;

import android.content.Context;
import android.content.Intent;

import cn.calmebex.yoyocore.IYoYoSdkInitListener;
import cn.calmebex.yoyocore.YoYoCoreInitRequest;
import cn.calmebex.yoyocore.YoYoCoreSdkConfig;

import com.welterex.common.commonutils.PackageUtils;
import com.welterex.common.commonutils.SpUtils;
import com.symetor.core.io.watch.watchers.DelayWatcher;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.AiRegisterInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.ui.VipChargeSearchActivity;
import com.zenbevan.ai.core.bean.DeviceData;
import com.zenbevan.ai.lib.Response;

import java.nio.file.Path;
import java.nio.file.WatchEvent;
import java.util.HashMap;

import app.ai.BindTagCallback;
import app.ai.callback.AiActivationListener;
import app.ai.callback.AiBindingListener;
import app.ai.callback.AiOperationListener;
import app.ai.callback.AiSettingCallback;
import app.ai2.AiBindCallback;
import app.ai2.AlreadyBoundRunnable;
import app.ai2.ZenbevanAiRecognizer;
import bean.AiRemoteResponse;

import qh.g_2$b_2$a;

import api.AppConfig;

/**
 * One Runnable that performs one of several unrelated deferred actions, chosen by taskType.
 * Arguments are untyped and cast inside run(). A wrong order or type fails with ClassCastException
 * when run() executes, not at construction.
 */
public final class MultiTaskRunnable implements Runnable {
       /** Selects which deferred action run() performs. */
       public final int taskType;
       public final Object arg0;
       public final Object arg1;
       public final Object arg2;

       @Override public final void run() {
              Object third = this.arg2;
              Object second = this.arg1;
              Object first = this.arg0;
              switch ( this.taskType ) {
              case 0:
                     // Runs YoYoCommonUtils.initWithCheck with the request, config and listener,
                     // in that order.
                     YoYoCommonUtils.initWithCheck((YoYoCoreInitRequest)first, (YoYoCoreSdkConfig)second, (IYoYoSdkInitListener)third);
                     return;
              case 1:
                     DelayWatcher.a((DelayWatcher)first, (Path)second, (WatchEvent)third);
                     return;
              case 2: {
                     AiBindCallback comManagerActivity = (AiBindCallback)first;
                     AiBindingListener aISettingBindingListener = (AiBindingListener)second;
                     AiRecognitionInfo setCameraActivity = (AiRecognitionInfo)third;
                     // The bound-state result is posted to the host's handler, so the listener
                     // runs on that handler's thread.
                     comManagerActivity.host.handler.post(new AlreadyBoundRunnable(aISettingBindingListener, setCameraActivity, 0));
                     return;
              }
              case 3: {
                     AiSettingCallback vip2 = (AiSettingCallback)first;
                     DeviceData deviceData = (DeviceData)second;
                     HashMap messageMap = (HashMap)third;
                     // The code is unboxed with intValue(), so a null check code throws here. A
                     // code missing from messageMap gives a null message.
                     BaseAiResp baseAiResp = new BaseAiResp(deviceData.getCheckActivateCode().intValue(), (String)messageMap.get(deviceData.getCheckActivateCode()));
                     ((AISettingBindingCallback)vip2).onCheckResult(baseAiResp);
                     return;
              }
              case 4: {
                     ZenbevanAiRecognizer.ServiceCallback serviceCallback = (ZenbevanAiRecognizer.ServiceCallback)first;
                     AiOperationListener operationListener = (AiOperationListener)second;
                     Response response = (Response)third;
                     // onRetry(null) is always called first, before success or failure is known.
                     operationListener.onRetry(null);
                     if(response.isSuccessful()) {
                            // AppConfig.isPrintLocal is a global flag. The success warning is
                            // shown only once per process until something resets it.
                            if(!AppConfig.isPrintLocal) {
                                   AppConfig.isPrintLocal = true;
                                   operationListener.onWarning(new BaseAiResp(0, response.getMessage()));
                            }
                     } else {
                            // -9 is the one code that triggers an attempt to launch the service
                            // app. This happens only if it is installed and has a launch intent.
                            if(response.getCode() == -9) {
                                   // The recognition service is not running: try to launch it
                                   Context context = serviceCallback.outer.context;
                                   if(PackageUtils.isPackageInstalled(context, "com.zenbevan.sdk.server")) {
                                          Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.zenbevan.sdk.server");
                                          if(launchIntent != null) {
                                                 context.startActivity(launchIntent);
                                          }
                                   }
                            }

                            // Reported with -1004 whatever the original code, including after a
                            // launch attempt.
                            operationListener.onError(new BaseAiResp(-1004, response.getMessage()));
                     }

                     return;
              }
              case 5: {
                     AiActivationListener activationListener = (AiActivationListener)first;
                     AiRemoteResponse remoteResponse = (AiRemoteResponse)second;
                     AiRegisterInfo registerInfo = (AiRegisterInfo)third;
                     new BaseAiResp(0, remoteResponse.message);
                     ((BindTagCallback)activationListener).onBindSuccess();
                     // Saved only after onBindSuccess() returns. If the callback throws, the
                     // number is not stored.
                     SpUtils.saveString("yinge_sn", registerInfo.number);
                     return;
              }
              case 6: {
                     VipChargeSearchActivity vipLevelManageActivity = (VipChargeSearchActivity)first;
                     String searchText = (String)second;
                     String filterValue = (String)third;
                     vipLevelManageActivity.searchInput.setText(searchText);
                     // Selects the whole text. A null searchText throws here.
                     vipLevelManageActivity.searchInput.setSelection(0, searchText.length());
                     // The search is submitted only once a presenter exists. Otherwise only the
                     // input field is updated.
                     if(vipLevelManageActivity.presenter != null) {
                            new VipListReqBean(searchText, vipLevelManageActivity.scene, filterValue, "0", vipLevelManageActivity.codeType);
                            vipLevelManageActivity.submitSearch();
                     }

                     return;
              }
              // Any taskType other than 0 to 6 lands here.
              default: {
                     g_2$b_2$a ofCompletable = (g_2$b_2$a)first;
                     qh.d_2 callback = (qh.d_2)second;
                     Throwable throwable = (Throwable)third;
                     callback.a(ofCompletable.this$0, throwable);
                     return;
              }
              }
       }


       /**
        * taskType comes last. The three arguments must match the casts of the chosen case.
        */
       public MultiTaskRunnable(Object arg0, Object arg1, Object arg2, int taskType) {
              this.taskType = taskType;
              this.arg0 = arg0;
              this.arg1 = arg1;
              this.arg2 = arg2;
       }
}
