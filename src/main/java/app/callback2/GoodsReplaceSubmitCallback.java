/*
 * Handles the reply to an exchange-gift submission for GoodsReplacePresenter. On code "0" the view
 * is told to reset through onExchangeGiftReset, with no data passed; other codes show the message,
 * and failures show the error text.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.GoodsReplacePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class GoodsReplaceSubmitCallback extends LoadingSubscriber {
    public final GoodsReplacePresenter presenter;

    public GoodsReplaceSubmitCallback(GoodsReplacePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        BaseBean bean = (BaseBean) result;
        // A null code reads as failure.
        boolean success = "0".equals(bean.getCode());
        if (success) {
            presenter.view.onExchangeGiftReset();
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
