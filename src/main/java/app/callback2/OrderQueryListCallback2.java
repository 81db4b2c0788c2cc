/*
 * Handles a pay result reply for the OrderQueryListPresenter. A PayBean with code "0" goes to
 * payResult, while any other code shows the bean's message as a tip. Messages passed to showError
 * are shown the same way.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.presenter.OrderQueryListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderQueryListCallback2 extends LoadingSubscriber {
    public final OrderQueryListPresenter presenter;

    public OrderQueryListCallback2(OrderQueryListPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        PayBean bean = (PayBean) data;
        // The same PayBean type as the pay check reply is used here, but an accepted bean goes to
        // payResult instead of payChecked.
        if ("0".equals(bean.code)) {
            presenter.view.payResult(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
