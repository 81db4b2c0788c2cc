/*
 * Forwards an order query list reply as a plain BaseBean to OrderQueryListPresenter's view through
 * baseResult, with no code check, and forwards error messages to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.OrderQueryListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderQueryListCallback extends LoadingSubscriber {
    public final OrderQueryListPresenter presenter;

    public OrderQueryListCallback(OrderQueryListPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        BaseBean baseBean = (BaseBean) t;
        // baseResult receives replies with failure codes too, so the view must read the code.
        presenter.view.baseResult(baseBean);
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
