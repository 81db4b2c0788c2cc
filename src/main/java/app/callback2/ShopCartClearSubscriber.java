/*
 * Calls shopClosed on ShopCartPresenter's view for any response to a clear request, without
 * reading the bean. Only the error path shows a tip, and in that case shopClosed is not called.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartClearSubscriber extends LoadingSubscriber<BaseBean> {
    public final ShopCartPresenter presenter;

    @Override
    public final void onSuccess(BaseBean baseBean) {
        this.presenter.view.shopClosed();
    }

    public ShopCartClearSubscriber(ShopCartPresenter shopCartPresenter, Context context) {
        super(context, false);
        this.presenter = shopCartPresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
