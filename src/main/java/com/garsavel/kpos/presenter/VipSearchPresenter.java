/*
 * Handles member lookups and member payment for the search view. Each method subscribes to a model
 * Observable and records the Subscription in the shared subscriptions holder. Three methods hand
 * replies to the view without checking any code. verifyVipSure and searchVipList change what
 * happens on completion.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.ReqVipDetailBean;
import com.garsavel.kpos.bean.ReqVipPayBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.bean.VipSureBean;
import com.garsavel.kpos.contract.VipSearchContract$Presenter;
import com.garsavel.kpos.utils.ResultSubscriber;

import rx.Subscription;

public class VipSearchPresenter extends VipSearchContract$Presenter {
    /**
     * The scene, condition and phone are passed to getSureInfo in that order, and the reply goes
     * to vipSureResult unfiltered.
     */
    public final void verifyVipSure(String scene,String condition, String phone ) {

        Subscription subscription = model.getSureInfo(scene,condition,phone)
                .subscribe(new ResultSubscriber<VipSureBean>(context, false) {

                    @Override
                    public void onSuccess(VipSureBean model) {
                        view.vipSureResult(model);
                    }

                    // An empty override means the base ResultSubscriber completion logic never
                    // runs for this request, so only onSuccess and showError have any effect.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void showError(String value) {
                        view.showErrorTip(value);
                    }
                });

        subscriptions.addSubscription(subscription);
    }

    public final void loadVipDetail(ReqVipDetailBean bean) {

       // The detail goes to vipDetailShown without a code check.
       Subscription subscription= model.getVipDetail(bean)
                .subscribe(new ResultSubscriber<VipSearchDetail>(context, true) {
                    @Override
                    public void onSuccess(VipSearchDetail model) {

                        view.vipDetailShown(model);

                    }

                    @Override
                    public void showError(String value) {
                        view.showErrorTip(value);
                    }
                });
     subscriptions.addSubscription(subscription);

    }

    /**
     * bean is final because the anonymous subscriber reads completeNeedCloseLoading from it when
     * the stream completes. A change to that flag made before completion is therefore still seen.
     */
    public final void searchVipList(final VipListReqBean bean) {

        Subscription subscription = model.searchVipList(bean)
            .subscribe(new ResultSubscriber<VipSearchListBean>(context, true) {
                @Override
                public void onSuccess(VipSearchListBean model) {
                // The list is delivered without a code check.
                view.vipSearchResult(model);
                }

                @Override
                public void showError(String value) {
                    // On error the loading state is always closed
                    super.onCompleted();
                    view.showErrorTip(value);
                }

                @Override
                public void onCompleted() {
                    // On success the loading state is closed only when the request asks for it
                    if(bean.completeNeedCloseLoading)
                    super.onCompleted();
                }
            });
        subscriptions.addSubscription(subscription);

    }

    /**
     * extraInfo may be null; vipPaySaved then receives null and no operate is copied.
     */
    public final void payVip(final ReqVipPayBean request,final ExtraPayInfoBean extraInfo) {
     // request and extraInfo are declared final so the anonymous subscriber can read them in
     // onSuccess.
     Subscription subscription=model.vipPay(request)
                .subscribe(new ResultSubscriber<VipPayBean>(context,true) {
                    @Override
                    public void onSuccess(VipPayBean model) {
                        // operate is copied only on success, so vipPaySaved gets the operate of this
                        // request alongside the result.
                        if(extraInfo!=null) extraInfo.operate=request.operate;
                        view.vipPaySaved(model,extraInfo);
                    }

                    @Override
                    public void showError(String value) {
                        // On error, extraInfo is left untouched and vipPaySaved is not called.
                        view.showErrorTip(value);
                    }
                });
        subscriptions.addSubscription(subscription);

    }


}
