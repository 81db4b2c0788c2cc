/*
 * Handles the exchange-gift item reply for GoodsReplacePresenter, the item-level counterpart of
 * GoodsReplaceGroupCallback: code "0" calls onExchangeGiftItemLoaded with the bean, and any other
 * code or a request failure shows an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ExchangeGiftItemBean;
import com.garsavel.kpos.presenter.GoodsReplacePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class GoodsReplaceItemCallback extends LoadingSubscriber {
    public final GoodsReplacePresenter presenter;

    public GoodsReplaceItemCallback(GoodsReplacePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        ExchangeGiftItemBean bean = (ExchangeGiftItemBean) result;
        // Only the exact string "0" counts; a null or any other code goes to showErrorTip with
        // bean.message.
        boolean success = "0".equals(bean.code);
        if (success) {
            presenter.view.onExchangeGiftItemLoaded(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
