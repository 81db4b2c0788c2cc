/*
 * Routes an OrderBean reply to OrderPresenter's view. Code "0" goes to orderLoaded, and anything
 * else, along with request errors, goes to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderBean;
import com.garsavel.kpos.presenter.OrderPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderCallback extends LoadingSubscriber<OrderBean> {
    public final OrderPresenter presenter;
    public OrderCallback(OrderPresenter presenter, Context context) {
        // This uses the one-argument superclass constructor, so that constructor's defaults apply
        // here instead of the boolean flag other callbacks pass.
        super(context);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
    @Override
    public final void onSuccess(OrderBean orderBean) {
        if ("0".equals(orderBean.getCode())) {
            presenter.view.orderLoaded(orderBean);
        }else{
            presenter.view.showErrorTip(orderBean.getMessage());
        }
    }

}
