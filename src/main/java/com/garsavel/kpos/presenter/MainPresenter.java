/*
 * Starts order, shopping-cart, gift-card and item-update requests through the inherited model and
 * routes each reply to the inherited view. Each method subscribes a LoadingSubscriber to the
 * model's Observable, checks the reply's code string in onSuccess, and sends either the result or
 * the server message to the view. Transport failures arrive through showError and become an error
 * tip. The Subscription from each call is added to the inherited subscriptions.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.ReqGiftCardBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.contract.MainContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

public class MainPresenter extends MainContract$Presenter {

    public final void  loadOrder(String id){
        Subscription subscription = model.clearOrder(id).subscribe(new LoadingSubscriber<BaseBean>(context, false){
            @Override
            public void onSuccess(BaseBean baseBean){
                // Success needs the code to be exactly "0". Because the literal is the receiver of
                // equals, a null code falls into the error branch instead of throwing.
                if("0".equals(baseBean.getCode())){
                    // loadShopCart uses the same view callback with a ShopCartBean, so
                    // showOrderRestoreObject receives either reply type.
                    view.showOrderRestoreObject(baseBean);
                }else{
                    view.showErrorTip(baseBean.getMessage());
                }
            }

            @Override
            public void showError(String errorMessage) {
                view.showErrorTip(errorMessage);
            }
        });
        // Handing the subscription to subscriptions keeps a reference to it after this method returns.
        subscriptions.add(subscription);
    }

    public final void loadShopCart() {
        Subscription subscription = model.getShopCart().subscribe(new LoadingSubscriber<ShopCartBean>(context, false){
            @Override
            public void onSuccess(ShopCartBean shopCartBean){
                if("0".equals(shopCartBean.getCode())){
                    view.showOrderRestoreObject(shopCartBean);
                }else{
                    view.showErrorTip(shopCartBean.getMessage());
                }
            }

            @Override
            public void showError(String errorMessage) {
                view.showErrorTip(errorMessage);
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * inputBean and reqOrderInputBean are not sent to the model. They are captured by the
     * callback, hence final, and handed back to the view only once the gift card request returns
     * code "0".
     */
    public final void loadGiftCardInfo(ReqGiftCardBean cardBean, final InputBean inputBean,
                                 final ReqOrderInputBean reqOrderInputBean) {
        Subscription subscription = model.applyGiftCard(cardBean).subscribe(new LoadingSubscriber<BaseBean>(context, false){
            @Override
            public void onSuccess(BaseBean baseBean){
                if("0".equals(baseBean.getCode())){
                    view.showOrderRestoreInput(inputBean, reqOrderInputBean);
                }else{
                    view.showErrorTip(baseBean.getMessage());
                }
            }

            @Override
            public void showError(String errorMessage) {
                view.showErrorTip(errorMessage);
            }
        });
        subscriptions.add(subscription);
    }

    public final void updateItem(final ReqUpdateItemBean request){
        // Unlike the other requests in this file, this LoadingSubscriber is built with true.
        Subscription subscription = model.updateItem(request).subscribe(new LoadingSubscriber<UpdateItemBean>(context, true){
            @Override
            public void onSuccess(UpdateItemBean updateItemBean){
                // Three codes count as success here: "0", "8" and "10". Any of them passes the
                // reply to the view together with the original request captured by the callback.
                // Any other code, including null, shows the server message.
                if("0".equals(updateItemBean.getCode()) || "8".equals(updateItemBean.getCode()) || "10".equals(updateItemBean.getCode())){
                    view.showUpdateItemRequest(updateItemBean, request);
                }else{
                    view.showErrorTip(updateItemBean.getMessage());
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
