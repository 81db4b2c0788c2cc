/*
 * Handles a BaseBean reply for ShopCartPresenter: code "0" tells the view through cartCleared,
 * passing no data, while another code or a failed request shows an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartBaseCallback2 extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    public ShopCartBaseCallback2(ShopCartPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        BaseBean bean = (BaseBean) result;
        // A null code counts as failure.
        if ("0".equals(bean.getCode())) {
            presenter.view.cartCleared();
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
