/*
 * Passes an IC card password response to the shop cart presenter's view and sends failures to its
 * error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ICCardPasswordBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartCardPasswordCallback extends LoadingSubscriber<ICCardPasswordBean> {
    public final ShopCartPresenter presenter;

    public ShopCartCardPasswordCallback(ShopCartPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    /**
     * There is no code check, so icCardPasswordResult gets every response. This matches the middle
     * card password callback for its own view.
     */
    @Override
    public final void onNext(ICCardPasswordBean retResult) {
        presenter.view.icCardPasswordResult(retResult);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
