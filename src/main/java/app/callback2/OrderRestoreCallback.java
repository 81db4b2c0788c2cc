/*
 * Restores an order through OrderPresenter's view: orderRestored gets the bean when its code is
 * "0", and otherwise showErrorTip shows its message.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.OrderRestoreBean;
import com.garsavel.kpos.presenter.OrderPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderRestoreCallback extends LoadingSubscriber {
    public final OrderPresenter presenter;

    public OrderRestoreCallback(OrderPresenter presenter, Context context) {
        // Like OrderDetailCallback, this uses the superclass constructor that takes only the
        // context.
        super(context);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        OrderRestoreBean bean = (OrderRestoreBean) t;
        // A null reply passes the cast and then throws NullPointerException at getCode.
        if (TextUtils.equals("0",bean.getCode())){
            presenter.view.orderRestored(bean);
        }else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
