/*
 * Runs two member requests for the charge view. searchVip looks up members, and loadChargeScheme
 * fetches the scheme for a stored-value type and scene. Both pass true as the second
 * ResultSubscriber argument, hand replies to the view without checking any code, and register the
 * Subscription in the shared holder.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.VipChargeSchemeBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.contract.VipChargeContract$Presenter;
import com.garsavel.kpos.utils.ResultSubscriber;

import rx.Subscription;

public class VipChargePresenter extends VipChargeContract$Presenter {
    @Override
    public final void searchVip(VipListReqBean bean) {
        Subscription subscription= model.searchVip(bean)
                .subscribe(new ResultSubscriber<VipSearchListBean>(context, true) {
                    @Override
                    public void onSuccess(VipSearchListBean model) {
                        // There is no code check here, so a reply whose code reports failure still
                        // reaches vipSearchResult.
                        view.vipSearchResult(model);
                    }

                    @Override
                    public void showError(String value) {
                        view.showErrorTip(value);
                    }
                });
        subscriptions.addSubscription(subscription);

    }

    @Override
    public final void loadChargeScheme(String storedValueType,String scene) {
        Subscription subscription=
                model.getVipChargeScheme(storedValueType,scene)
                .subscribe(new ResultSubscriber<VipChargeSchemeBean>(context,true) {
                @Override
                public void onSuccess(VipChargeSchemeBean schemeBean) {

                    // schemeBean is passed on as it is, and any code it carries is left to
                    // chargeSchemeLoaded.
                    view.chargeSchemeLoaded(schemeBean);
                    }

                @Override
                public void showError(String value) {

                    view.showErrorTip(value);
                    }

                });

      subscriptions.addSubscription(subscription);
    }
}
