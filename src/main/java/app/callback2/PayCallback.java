/*
 * Handles an OrderHangBean reply for PayPresenter. Three codes count as success and go to
 * onOrderHung; anything else shows the bean's message through onPayMessage, which request errors
 * also use.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderHangBean;
import com.garsavel.kpos.presenter.PayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class PayCallback extends LoadingSubscriber<OrderHangBean> {
    public final PayPresenter presenter;
    public PayCallback(PayPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(OrderHangBean orderHangBean) {
        // Codes "0", "8" and "516" all pass the bean on. For example, code "516" calls
        // onOrderHung, while code "1" calls onPayMessage.
        if ("0".equals(orderHangBean.getCode()) || "8".equals(orderHangBean.getCode()) || "516".equals(orderHangBean.getCode())) {
            presenter.view.onOrderHung(orderHangBean);
        }else{
            presenter.view.onPayMessage(orderHangBean.getMessage());
        }
    }
    @Override
    public final void showError(String errorMsg) {
        presenter.view.onPayMessage(errorMsg);
    }
}
