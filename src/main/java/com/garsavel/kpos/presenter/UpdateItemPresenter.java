/*
 * Sends item attribute queries, item lookups and item saves through the model and routes each
 * reply to the view. Each method subscribes to a model Observable and adds the resulting
 * Subscription to the shared subscriptions holder. queryItem hands its reply to
 * UpdateItemCallback. updateItem and saveItem check the reply code themselves: accepted replies go
 * to showCreditsUpdateItem, and rejected replies or error texts go to showErrorTip.
 */
package com.garsavel.kpos.presenter;

import app.callback2.UpdateItemCallback;

import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.contract.UpdateItemContract$Presenter;
import com.garsavel.kpos.utils.ResultSubscriber;

import rx.Subscription;

public class UpdateItemPresenter extends UpdateItemContract$Presenter {
    /**
     * Handling of the attribute reply is left wholly to UpdateItemCallback, which is built with
     * this presenter and the context.
     */
    public final void queryItem(String wxa, String openGId) {
        Subscription subscription= model.queryItemAttributes(wxa,openGId)
                .subscribe(new UpdateItemCallback(this,context));
        subscriptions.addSubscription(subscription);

    }

    public final void updateItem(String openId, String wxa, String openGId) {

        Subscription subscription=model.getUpdateItem(openId,wxa,openGId)
                .subscribe(new ResultSubscriber<UpdateItemBean>(context,false) {
                    @Override
                    public void onSuccess(UpdateItemBean updateItemBean) {
                        // "0" and "8" are both handled as a usable result
                        if("0".equals(updateItemBean.getCode())||"8".equals(updateItemBean.getCode())){
                            // Example: a reply with code "8" reaches showCreditsUpdateItem just as
                            // "0" does, while code "1" or a null code goes to showErrorTip with
                            // the reply's message.
                            view.showCreditsUpdateItem(updateItemBean);
                        }else {
                            view.showErrorTip(updateItemBean.getMessage());
                        }
                    }

                    @Override
                    public void showError(String value) {
                        // The text given to showError is shown through the same showErrorTip that
                        // handles rejected codes.
                        view.showErrorTip(value);
                    }
                });
        subscriptions.addSubscription(subscription);

    }

    /**
     * Accepts a wider set of codes than updateItem, so showCreditsUpdateItem can be called here
     * with any of five codes: "0", "8", "503", "300" or "9008".
     */
    public final void saveItem(ReqUpdateItemBean reqParams) {

        Subscription subscription=model.updateItem(reqParams)
                .subscribe(new ResultSubscriber<UpdateItemBean>(context, 0) {
                    @Override
                    public void onSuccess(UpdateItemBean updateItemBean) {
                        // These codes are passed on to the view, anything else is shown as an error
                        if("0".equals(updateItemBean.getCode())||
                                "8".equals(updateItemBean.getCode())||
                                "503".equals(updateItemBean.getCode())||
                                "300".equals(updateItemBean.getCode())||
                                "9008".equals(updateItemBean.getCode())){
                            view.showCreditsUpdateItem(updateItemBean);
                        }else {
                            view.showErrorTip(updateItemBean.getMessage());
                        }
                    }

                    @Override
                    public void showError(String value) {
                        view.showErrorTip(value);
                    }
                });
        subscriptions.addSubscription(subscription);

    }
}
