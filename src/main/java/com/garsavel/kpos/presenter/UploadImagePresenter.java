/*
 * Uploads a picture through the model, giving ResultSubscriber the localized uploading label, and
 * passes the reply bean to the view without checking its code.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqUploadPicBean;
import com.garsavel.kpos.bean.UploadImageBean;
import com.garsavel.kpos.contract.UploadImageContract$Presenter;
import com.garsavel.kpos.utils.AppResUtils;
import com.garsavel.kpos.utils.ResultSubscriber;

import rx.Subscription;

public class UploadImagePresenter extends UploadImageContract$Presenter {
    @Override
    public final void uploadImage(ReqUploadPicBean params) {
        // The subscriber gets the uploading label as its text. onSuccess checks no code, so any
        // filtering is left to showUploadImage.
        Subscription subscr= model.uploadPicture(params)
                .subscribe(new ResultSubscriber<UploadImageBean>(
                        context,AppResUtils.getStringRes(R.string.label_uploading___),true,false) {
                    @Override
                    public void onSuccess(UploadImageBean model) {
                        // The parameter named model shadows the presenter's model field inside
                        // this method, so here it refers to the reply bean.
                        view.showUploadImage(model);

                    }

                    @Override
                    public void showError(String value) {
                        view.showErrorTip(value);
                    }
                });
        // The Subscription joins the shared holder like those of the other presenters.
        subscriptions.addSubscription(subscr);

    }
}
