/*
 * Passes a secondary self reply from the shopping cart flow to the cart view. Code "0" hands the
 * bean to secondarySelfLoaded. Other codes show the bean's message through showErrorTip, as do
 * errors given to showError.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.RespSecondarySelf;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class SecondarySelfCallback extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        RespSecondarySelf self = (RespSecondarySelf) response;
        // Only the exact string "0" counts as success, so a null code goes to the error branch.
        if ("0".equals(self.code)) {
            presenter.view.secondarySelfLoaded(self);
        } else {
            presenter.view.showErrorTip(self.message);
        }
    }

    public SecondarySelfCallback(ShopCartPresenter shopCartPresenter, Context context) {
        super(context, true);
        this.presenter = shopCartPresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
