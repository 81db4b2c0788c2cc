/*
 * Drives a goods exchange through three independent model calls: loading the exchange input for an
 * order item, loading that item's goods info, and confirming by id. Each reply goes to a matching
 * view callback, and every subscriber failure shows its error string as a tip. Each subscription
 * is kept in the inherited subscriptions collection.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ExchangeGoodsInfoBean;
import com.garsavel.kpos.bean.ExchangeInputBean;
import com.garsavel.kpos.contract.ExchangeGoodsContract$Presenter;
import com.garsavel.kpos.utils.ResultSubscriber;

import rx.Subscription;

public class ExchangeGoodsPresenter extends ExchangeGoodsContract$Presenter {

    public final void exchangeGoods(String orderNo, String itemCode) {
        Subscription subscription = model.getExchangeInput(orderNo, itemCode).subscribe(new ResultSubscriber<ExchangeInputBean>(context,true) {
            @Override
            public void onSuccess(ExchangeInputBean exchangeInputBean) {
                // Only this input load checks the reply code. "0" passes the bean on, and anything
                // else shows its message.
                if("0".equals(exchangeInputBean.code)){
                    view.exchangeInputLoaded(exchangeInputBean);
                }else {
                    view.showErrorTip(exchangeInputBean.message);
                }
            }

            @Override
            public void showError(String string) {
                view.showErrorTip(string);
            }
        });
        subscriptions.add(subscription);
    }

    public final void loadExchangeGoodsInfo(String orderNo, String itemCode) {
        Subscription subscription = model.getExchangeGoodsInfo(orderNo, itemCode).subscribe(new ResultSubscriber<ExchangeGoodsInfoBean>(context,true) {
            @Override
            public void onSuccess(ExchangeGoodsInfoBean exchangeGoodsInfoBean) {
                // The info bean goes to the view without any code check.
                view.goodsInfoLoaded(exchangeGoodsInfoBean);
            }

            @Override
            public void showError(String string) {
                view.showErrorTip(string);
            }
        });
        subscriptions.add(subscription);
    }

    public final void confirmExchangeGoods(String id) {
        // Confirming calls the model's cancelExchangeGoods with the id. On any reply it resets the
        // exchange view, whatever the reply's code.
        Subscription subscription = model.cancelExchangeGoods(id).subscribe(new ResultSubscriber<BaseBean>(context,true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.exchangeReset();
            }

            @Override
            public void showError(String string) {
                view.showErrorTip(string);
            }
        });
        subscriptions.add(subscription);
    }

}
