/*
 * Runs one deferred action chosen by taskType, with its three untyped arguments cast per case. The
 * actions are posting an already-bound notice, reporting an activation-check error, completing a
 * registration and saving its number, or filling a member search box and submitting it. Any
 * taskType other than 2, 3, 5 or 6 does nothing. Arguments must match the types each case casts
 * to, or run() throws ClassCastException.
 */
package cn.calmebex.yoyocore.utils.yoyo;

import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.AiRegisterInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.ui.VipChargeSearchActivity;
import com.zenbevan.ai.core.bean.DeviceData;

import java.util.HashMap;

import app.ai.BindTagCallback;
import app.ai.callback.AiActivationListener;
import app.ai.callback.AiBindingListener;
import app.ai.callback.AiSettingCallback;
import app.ai2.AiBindCallback;
import app.ai2.AlreadyBoundRunnable;
import bean.AiRemoteResponse;

public final class MultiTaskRunnable implements Runnable {
       /** Selects which deferred action run() performs. */
       public final int taskType;
       /**
        * Arguments of the chosen case, cast in run() to the types that case expects.
        */
       public final Object arg0;
       public final Object arg1;
       public final Object arg2;

       @Override public final void run() {
              Object third = this.arg2;
              Object second = this.arg1;
              Object first = this.arg0;
              switch ( this.taskType ) {
              case 2: {
                     AiBindCallback comManagerActivity = (AiBindCallback)first;
                     AiBindingListener aISettingBindingListener = (AiBindingListener)second;
                     AiRecognitionInfo setCameraActivity = (AiRecognitionInfo)third;
                     // Posts AlreadyBoundRunnable(..., 0) onto the handler of the callback's host,
                     // so the listener runs on that handler's thread rather than here.
                     comManagerActivity.host.handler.post(new AlreadyBoundRunnable(aISettingBindingListener, setCameraActivity, 0));
                     return;
              }
              case 3: {
                     AiSettingCallback vip2 = (AiSettingCallback)first;
                     DeviceData deviceData = (DeviceData)second;
                     HashMap messageMap = (HashMap)third;
                     // The activate-check code is both the numeric error and the key for its
                     // message, so messageMap must be keyed by the same Integer values; a missing
                     // entry gives a null message. For example, code 2002 with {2002 -> text}
                     // yields BaseAiResp(2002, text).
                     BaseAiResp baseAiResp = new BaseAiResp(deviceData.getCheckActivateCode().intValue(), (String)messageMap.get(deviceData.getCheckActivateCode()));
                     ((AISettingBindingCallback)vip2).onError(baseAiResp);
                     return;
              }
              case 5: {
                     // Expects (a listener that is also a BindTagCallback, AiRemoteResponse,
                     // AiRegisterInfo).
                     AiActivationListener activationListener = (AiActivationListener)first;
                     AiRemoteResponse remoteResponse = (AiRemoteResponse)second;
                     AiRegisterInfo registerInfo = (AiRegisterInfo)third;
                     new BaseAiResp(0, remoteResponse.message);
                     ((BindTagCallback)activationListener).onSuccess();
                     // Saved only after onSuccess() returns. If the callback throws, the
                     // number is not stored.
                     SpUtils.saveString("yinge_sn", registerInfo.number);
                     return;
              }
              case 6: {
                     VipChargeSearchActivity vipLevelManageActivity = (VipChargeSearchActivity)first;
                     String searchText = (String)second;
                     String filterValue = (String)third;
                     vipLevelManageActivity.searchInput.setText(searchText);
                     // Selecting from 0 to the text length highlights the whole query, so the next
                     // typed character replaces it.
                     vipLevelManageActivity.searchInput.setSelection(0, searchText.length());
                     // With no presenter the text is still shown but no search is submitted.
                     if(vipLevelManageActivity.presenter != null) {
                            new VipListReqBean(searchText, vipLevelManageActivity.scene, filterValue, "0", vipLevelManageActivity.codeType);
                            vipLevelManageActivity.submitSearch();
                     }

                     return;
              }
              }
       }


       /**
        * Arguments are stored as given; a taskType without a case makes run() a no-op.
        */
       public MultiTaskRunnable(Object arg0, Object arg1, Object arg2, int taskType) {
              this.taskType = taskType;
              this.arg0 = arg0;
              this.arg1 = arg1;
              this.arg2 = arg2;
       }
}
