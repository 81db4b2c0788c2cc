/*
 * On a checkout response, asks ShopCartPresenter's view to refresh its data regardless of the
 * response code. Errors are shown as tips.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartCheckoutSubscriber extends LoadingSubscriber<BaseBean> {
    public final ShopCartPresenter presenter;

    @Override
    public final void onSuccess(BaseBean baseBean) {
        // The bean is not read. Only the fact that a response arrived matters here.
        this.presenter.view.dataRefreshed();
    }

    public ShopCartCheckoutSubscriber(ShopCartPresenter shopCartPresenter, Context context) {
        // Passes true to LoadingSubscriber, whereas ShopCartClearSubscriber passes false.
        super(context, true);
        this.presenter = shopCartPresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
