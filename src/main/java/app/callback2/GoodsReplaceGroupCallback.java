/*
 * Handles the exchange-gift group reply for GoodsReplacePresenter. Code "0" passes the bean to
 * onExchangeGiftGroupLoaded; other codes and request failures show an error tip.
 * GoodsReplaceItemCallback and GoodsReplaceSubmitCallback report to the same presenter's view.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ExchangeGiftGroupBean;
import com.garsavel.kpos.presenter.GoodsReplacePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class GoodsReplaceGroupCallback extends LoadingSubscriber {
    public final GoodsReplacePresenter presenter;

    public GoodsReplaceGroupCallback(GoodsReplacePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        ExchangeGiftGroupBean bean = (ExchangeGiftGroupBean) result;
        // A null code compares false here, so it is shown as an error.
        boolean success = "0".equals(bean.code);
        if (success) {
            presenter.view.onExchangeGiftGroupLoaded(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
