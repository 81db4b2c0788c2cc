/*
 * Hands the ClearVipBean from a clear-VIP request to ShopCartPresenter's view via clearVipResult
 * without a code check, so error codes reach the view too; a failed request shows an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ClearVipBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartClearVipCallback extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    public ShopCartClearVipCallback(ShopCartPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        ClearVipBean bean = (ClearVipBean) result;
        presenter.view.clearVipResult(bean);
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
