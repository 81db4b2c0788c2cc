/*
 * Adds a packing box through the inherited model and passes each reply, together with the original
 * request, to the inherited view.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.AddPackingBoxResultBean;
import com.garsavel.kpos.bean.ReqPackingBoxBean;
import com.garsavel.kpos.contract.PackingBoxContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

/**
 * 打包盒
 */
public class PackingBoxPresenter extends PackingBoxContract$Presenter {

    public final void addPackingBox(final ReqPackingBoxBean request) {

        Subscription subscription = model.addPackingBox(request).subscribe(new LoadingSubscriber<AddPackingBoxResultBean>(context, true){
            @Override
            public void onSuccess(AddPackingBoxResultBean resultBean){
                // There is no code check here, so onPackingBoxAdded receives failure replies too
                // and must inspect the result itself. Only transport errors become an error tip.
                view.onPackingBoxAdded(resultBean, request);
            }

            @Override
            public void showError(String errorMessage) {
                view.showErrorTip(errorMessage);
            }
        });
        subscriptions.add(subscription);
    }
}
