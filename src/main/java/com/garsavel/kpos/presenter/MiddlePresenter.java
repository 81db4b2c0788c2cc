/*
 * Issues exit checks, a data update for a user, shift and shop, payment info, take-out printing,
 * message saving and order remarks through the inherited model, and routes each reply to the
 * inherited view. Each method subscribes a LoadingSubscriber and adds the resulting Subscription
 * to the inherited subscriptions. The success handlers differ in how strict they are. Some accept
 * only code "0", submitPayInfo accepts four codes, saveMessage ignores the reply, and
 * submitOrderRemark forwards the reply without checking its code. Transport failures in all of
 * them reach showError and become an error tip.
 */
package com.garsavel.kpos.presenter;

import android.text.TextUtils;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.OrderRemarkBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.ReqCanExit;
import com.garsavel.kpos.bean.ReqMsgSaveBean;
import com.garsavel.kpos.bean.ReqOrderRemarkBean;
import com.garsavel.kpos.bean.ReqPayInfo;
import com.garsavel.kpos.bean.TakeOutNotPrintResultBean;
import com.garsavel.kpos.contract.MiddleContract$Presenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import rx.Subscription;

/**
 * 中控页面
 */
public class MiddlePresenter extends MiddleContract$Presenter{

    public final void checkCanExit(final ReqCanExit request){
        Subscription subscription = model.checkCanExit(request).subscribe(new LoadingSubscriber<BaseBean>(context, true){
            @Override
            public void onSuccess(BaseBean baseBean){
                // A non-"0" reply does not become an error tip. Both branches hand the original
                // request back to the view: canExitChecked for "0", and canExitResult with the
                // reply for any other code, including null.
                if("0".equals(baseBean.getCode())){
                    view.canExitChecked(request);
                }else{
                    view.canExitResult(baseBean, request);
                }
            }

            @Override
            public void showError(String errorMessage) {
                view.showErrorTip(errorMessage);
            }
        });
        // Kept in subscriptions like every other request in this class.
        subscriptions.add(subscription);
    }

    public final void confirmTransfer(String userId, String shiftId, String shopCode) {
        Subscription subscription = model.updateData(userId, shiftId, shopCode).subscribe(new LoadingSubscriber<BaseBean>(context, false){
            @Override
            public void onSuccess(BaseBean baseBean){
                if("0".equals(baseBean.getCode())){
                    // On code "0" the view is only told to refresh; the reply body is not passed
                    // on.
                    view.refresh();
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

    public final void submitPayInfo(ReqPayInfo request) {
        Subscription subscription = model.getPayInfo(request).subscribe(new LoadingSubscriber<PayInfo>(context, true){
            @Override
            public void onSuccess(PayInfo payInfo){
                // Codes "0", "101", "15" and "109" all send the PayInfo to payInfoResult, so the
                // view receives each of these cases. TextUtils.equals, like the literal-first
                // equals, treats a null code as no match.
                if("0".equals(payInfo.code) || "101".equals(payInfo.code) || "15".equals(payInfo.code) || TextUtils.equals("109", payInfo.code)){
                    view.payInfoResult(payInfo);
                }else{
                    view.showErrorTip(payInfo.message);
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
     * repeatStatus is not sent to the model. It and orderId are captured by the callback and
     * returned to the view with the result.
     */
    public final void printTakeOutNotPrint(final String orderId, final String repeatStatus) {
        Subscription subscription = model.getTakeOutNotPrintResult(orderId).subscribe(new LoadingSubscriber<TakeOutNotPrintResultBean>(context, false){
            @Override
            public void onSuccess(TakeOutNotPrintResultBean takeOutNotPrintResultBean){
                if("0".equals(takeOutNotPrintResultBean.code)){
                    view.takeOutResult(takeOutNotPrintResultBean, orderId, repeatStatus);
                }else{
                    view.showErrorTip(takeOutNotPrintResultBean.message);
                }
            }

            @Override
            public void showError(String errorMessage) {
                view.showErrorTip(errorMessage);
            }
        });
        subscriptions.add(subscription);
    }

    public final void saveMessage(ReqMsgSaveBean messageSaveBean){
        // A reply with a non-"0" code is dropped as well, because onSuccess does nothing. Only
        // transport errors reach the view.
        Subscription subscription = model.saveMessage(messageSaveBean).subscribe(new LoadingSubscriber<BaseBean>(context, false){
            @Override
            public void onSuccess(BaseBean baseBean){
                // 保存结果无需处理
            }

            @Override
            public void showError(String errorMessage) {
                view.showErrorTip(errorMessage);
            }
        });
        subscriptions.add(subscription);
    }

    public final void submitOrderRemark(ReqOrderRemarkBean reqOrderRemarkBean) {
        Subscription subscription = model.saveOrderRemark(reqOrderRemarkBean).subscribe(new LoadingSubscriber<OrderRemarkBean>(context, false) {
            @Override
            public void onSuccess(OrderRemarkBean bean) {
                // There is no code check here, so the view receives the OrderRemarkBean whatever
                // its code. OrderRemarkPresenter.submitRemark instead shows the server message for
                // non-"0" codes.
                view.orderRemarkLoaded(bean);
            }

            @Override
            public void showError(String errorMessage) {
                view.showErrorTip(errorMessage);
            }
        });
        subscriptions.add(subscription);
    }

}
