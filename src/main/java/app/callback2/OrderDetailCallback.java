/*
 * Loads an order's detail for OrderPresenter, passing the bean to orderDetailLoaded when its code
 * is "0" and its message to showErrorTip otherwise.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.OrderDetailBean;
import com.garsavel.kpos.presenter.OrderPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderDetailCallback extends LoadingSubscriber {
    public final OrderPresenter presenter;

    public OrderDetailCallback(OrderPresenter presenter, Context context) {
        // Uses the one-argument superclass constructor, unlike most callbacks here, which pass a
        // boolean flag as well.
        super(context);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        OrderDetailBean bean = (OrderDetailBean) t;
        // For example, code "0" loads the detail, while code "1" shows getMessage.
        if (TextUtils.equals("0",bean.getCode())){
            presenter.view.orderDetailLoaded(bean);
        }else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
