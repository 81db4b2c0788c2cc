/*
 * Submits exchange-gift item quantities to the model and routes the reply to the view.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.ExchangeGiftBean;
import com.garsavel.kpos.bean.ReqExchangeGiftItemListQtyBean;
import com.garsavel.kpos.contract.GoodsReplaceContract$Presenter;
import com.garsavel.kpos.utils.ResultSubscriber;

import rx.Subscription;

public class GoodsReplacePresenter extends GoodsReplaceContract$Presenter {

    public final void replaceGoods(ReqExchangeGiftItemListQtyBean bean) {
        Subscription subscription = model.submitExchangeGiftItemQty(bean)
                .subscribe(new ResultSubscriber<ExchangeGiftBean>(context,false) {
                    @Override
                    public void onSuccess(ExchangeGiftBean exchangeGiftBean) {
                        // A "0" code reports the saved bean. Other codes go to onExchangeGiftError
                        // with the server message, which is separate from the generic tip used for
                        // subscriber failures.
                        if("0".equals(exchangeGiftBean.code)){
                            view.onExchangeGiftSaved(exchangeGiftBean);
                        }else {
                            view.onExchangeGiftError(exchangeGiftBean.message);
                        }
                    }

                    // Subscriber failures use showErrorTip rather than onExchangeGiftError, so the
                    // view handles the two kinds of failure through different callbacks.
                    @Override
                    public void showError(String string) {
                        view.showErrorTip(string);
                    }
                });
        subscriptions.add(subscription);
    }

}
