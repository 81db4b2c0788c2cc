/*
 * Handles the reply to hanging an order for ShopCartPresenter: codes "0" and "8" pass the
 * OrderHangBean to orderHungUp, any other code shows its message, and a failed request shows the
 * error text.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderHangBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderHangCallback extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    public OrderHangCallback(ShopCartPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        OrderHangBean bean = (OrderHangBean) result;
        // Code "8" is handled like success.
        if ("0".equals(bean.getCode()) || "8".equals(bean.getCode())) {
            presenter.view.orderHungUp(bean);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
