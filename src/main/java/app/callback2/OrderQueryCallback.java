/*
 * Handles a pay check reply for the OrderQueryListPresenter. A PayBean with code "0" is passed to
 * payChecked; any other code shows the bean's message as a tip. Messages passed to showError are
 * also shown as tips.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.presenter.OrderQueryListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderQueryCallback extends LoadingSubscriber {
    public final OrderQueryListPresenter presenter;

    public OrderQueryCallback(OrderQueryListPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        PayBean bean = (PayBean) data;
        // Any code other than "0", including null, leads to showErrorTip with the bean's message.
        if ("0".equals(bean.code)) {
            presenter.view.payChecked(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
