/*
 * Handles a shop cart turn-page reply for the ShopCartPresenter. A TurnPageBean with code "0"
 * makes the view call pageClosed, and any other code shows the bean's message. Messages passed to
 * showError are shown as tips.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TurnPageBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartTurnPageCallback extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    public ShopCartTurnPageCallback(ShopCartPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        TurnPageBean bean = (TurnPageBean) data;
        // Only a code of exactly "0" closes the page; every other value, including null, shows the
        // tip.
        if ("0".equals(bean.getCode())) {
            presenter.view.pageClosed();
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
