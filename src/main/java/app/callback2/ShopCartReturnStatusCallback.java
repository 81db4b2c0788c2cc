/*
 * Gives a return status response to the shop cart presenter's view and sends failure messages to
 * its error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ReturnStatusBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartReturnStatusCallback extends LoadingSubscriber<ReturnStatusBean> {
    public final ShopCartPresenter presenter;

    /**
     * Takes the context before the presenter, the reverse of the other callbacks here, so callers
     * must pass the context first.
     */
    public ShopCartReturnStatusCallback(Context context, ShopCartPresenter presenter, String ignored) {
        super(context, false);
        this.presenter = presenter;
    }

    /**
     * There is no code check, so returnStatusResult receives the bean as is.
     */
    @Override
    public final void onNext(ReturnStatusBean bean) {
        presenter.view.returnStatusResult(bean);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
