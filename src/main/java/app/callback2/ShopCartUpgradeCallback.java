/*
 * Hands every upgrade reply from the cart flow straight to upgradeResult, without checking its
 * code. The view must handle failures the server reports, while errors passed to showError reach
 * showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.UpgradeBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartUpgradeCallback extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        // A null response is forwarded as null.
        presenter.view.upgradeResult((UpgradeBean) response);
    }

    public ShopCartUpgradeCallback(ShopCartPresenter shopCartPresenter, Context context) {
        super(context, false);
        this.presenter = shopCartPresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
