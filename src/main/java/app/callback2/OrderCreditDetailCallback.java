/*
 * Loads a credit order's detail for OrderCreditDetailPresenter. An OrderCreditDetailBean with code
 * "0" goes whole to the view's creditDetailLoaded; any other code, or a request error, is shown as
 * an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderCreditDetailBean;
import com.garsavel.kpos.presenter.OrderCreditDetailPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderCreditDetailCallback extends LoadingSubscriber {
    public final OrderCreditDetailPresenter presenter;

    public OrderCreditDetailCallback(OrderCreditDetailPresenter presenter, Context context) {
        // Constructed with true for LoadingSubscriber, whereas ReprintCallback2 on the same
        // presenter uses false.
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        OrderCreditDetailBean b = (OrderCreditDetailBean) t;
        if ("0".equals(b.code)) {
            presenter.view.creditDetailLoaded(b);
        } else {
            presenter.view.showErrorTip(b.message);
        }
    }
}
