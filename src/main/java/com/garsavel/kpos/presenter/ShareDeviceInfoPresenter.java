/*
 * Runs two device-sharing requests through the inherited model and routes each reply to the
 * inherited view. Both methods subscribe with an anonymous LoadingSubscriber. Its onSuccess
 * decides what the view sees, and its showError passes the failure text to showErrorTip. The
 * Subscription is then added to the inherited subscriptions collection.
 */
package com.garsavel.kpos.presenter;

import android.text.TextUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ReqShareDeviceInfoBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoBean;
import com.garsavel.kpos.contract.ShareDeviceInfoContract$Presenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

public class ShareDeviceInfoPresenter extends ShareDeviceInfoContract$Presenter{
    /**
     * Only shareCode is sent to the model. enable is not part of the request; it is handed back to
     * the view only when the reply code is "0".
     */
    public final void updateShareState(final String shareCode, final boolean enable) {
        Subscription subscription = model
                .queryShareCode(shareCode)
                .subscribe(new LoadingSubscriber<BaseBean>(context, true) {
                    @Override
                    public final void onSuccess(BaseBean data) {
                        // TextUtils.equals treats a null code as unequal to "0", so a reply
                        // without a code takes the error branch and shows its message.
                        if(TextUtils.equals("0", data.getCode())) {
                            view.shareStatusChanged(shareCode, enable);
                        } else {
                            view.showErrorTip(data.getMessage());
                        }
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        subscriptions.add(subscription);
    }

    public final void saveShareDeviceInfo(final ReqShareDeviceInfoBean request) {
        String loadingTip = AppUtils.getStringRes(R.string.tip_loading___);
        // Operate "200" swaps the generic loading text for the saving text. Any other operate
        // value, including null, keeps the generic one.
        if(TextUtils.equals(request.operate, "200")) {
            loadingTip = AppUtils.getStringRes(R.string.tip_setting_saving___);
        }
        Subscription subscription = model.shareDeviceInfo(request)
                .subscribe(new LoadingSubscriber<RespShareDeviceInfoBean>(context, loadingTip, true, false) {
                    @Override
                    public final void onSuccess(RespShareDeviceInfoBean data) {
                        // The reply goes to the view with no code check, together with the operate
                        // value of the request that produced it.
                        view.shareInfoLoaded(data, request.operate);
                    }

                    @Override
                    public final void showError(String msg) {
                        view.showErrorTip(msg);
                    }
                });
        subscriptions.add(subscription);
    }
}
