/*
 * Loads recharge-order detail for OrderRechargeDetailPresenter. Code "0" passes the bean to
 * rechargeDetailLoaded; both a non-"0" code and a failed request go to rechargeError rather than
 * the showErrorTip used by most callbacks here, so that view method takes every error for this
 * request.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderQueryRechargeDetailBean;
import com.garsavel.kpos.presenter.OrderRechargeDetailPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderRechargeDetailCallback extends LoadingSubscriber {
    public final OrderRechargeDetailPresenter presenter;

    public OrderRechargeDetailCallback(OrderRechargeDetailPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        OrderQueryRechargeDetailBean bean = (OrderQueryRechargeDetailBean) result;
        // A null code compares false and is sent to rechargeError with bean.message.
        if ("0".equals(bean.code)) {
            presenter.view.rechargeDetailLoaded(bean);
        } else {
            presenter.view.rechargeError(bean.message);
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.rechargeError(error);
    }
}
