/*
 * Queries other devices for a shop and an operate type through the inherited model and routes the
 * reply to the inherited view.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.OtherDeviceBean;
import com.garsavel.kpos.contract.OtherDeviceContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

/**
 * 其他设备接入
 */
public class OtherDevicePresenter extends OtherDeviceContract$Presenter {

    @Override
    public final void loadOtherDevice(final String shopCode, String operateType) {
        Subscription subscription = model.queryOtherDevice(shopCode, operateType).subscribe(new LoadingSubscriber<OtherDeviceBean>(context, false) {
            @Override
            public void onSuccess(OtherDeviceBean bean) {
                if ("0".equals(bean.code)) {
                    // Only shopCode is handed back to the view with the reply. operateType is used
                    // for the query alone, and it is not final because the callback never reads
                    // it.
                    view.onOtherDeviceResult(bean, shopCode);
                } else {
                    view.showErrorTip(bean.message);
                }
            }

            @Override
            public void showError(String errorMessage) {
                view.showErrorTip(errorMessage);
            }
        });
        subscriptions.add(subscription);
    }

}
