/*
 * Delivers a sale detail lookup to the order query list view. Code "0" calls saleDetailLoaded.
 * Other codes go to queryError with the bean's message, and a failed request goes to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderSaleDetailBean;
import com.garsavel.kpos.presenter.OrderQueryListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderSaleDetailCallback extends LoadingSubscriber {

    public final OrderQueryListPresenter presenter;

    public OrderSaleDetailCallback(OrderQueryListPresenter presenter, Context context,
                                   String prNo) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        OrderSaleDetailBean returnDetailBean = (OrderSaleDetailBean) data;
        if ("0".equals(returnDetailBean.code)){
            presenter.view.saleDetailLoaded(returnDetailBean);
        }else {
            // Rejected codes use queryError rather than showErrorTip, so the view reports a
            // rejected query through a different path than a request error.
            presenter.view.queryError(returnDetailBean.message);
        }
    }
}
