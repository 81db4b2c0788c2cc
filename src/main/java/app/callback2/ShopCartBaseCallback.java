/*
 * Reports the result of a base shopping cart request through one view method, baseResult. It
 * receives either the reply bean, unchecked, or null when showError runs.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartBaseCallback extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    @Override
    public final void onSuccess(Object obj) {
        presenter.view.baseResult((BaseBean) obj);
    }

    public ShopCartBaseCallback(ShopCartPresenter shopCartPresenter, Context context) {
        super(context, false);
        this.presenter = shopCartPresenter;
    }

    @Override
    public final void showError(String error) {
        // The error text is dropped, and baseResult must accept null to mean the request failed.
        presenter.view.baseResult(null);
    }

}
