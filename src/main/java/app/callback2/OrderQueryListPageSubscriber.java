/*
 * Checks an order query list page response for OrderQueryListPresenter. Code "0" calls
 * queryCleared without handing the bean over, and other codes and reported errors surface as tips.
 * OrderQueryListCountSubscriber behaves identically.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderQueryListBean;
import com.garsavel.kpos.presenter.OrderQueryListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderQueryListPageSubscriber extends LoadingSubscriber<OrderQueryListBean> {
    public final OrderQueryListPresenter presenter;

    @Override
    public final void onSuccess(OrderQueryListBean orderQueryListBean) {
        // A null code fails this test and lands in the tip branch rather than throwing.
        if ("0".equals(orderQueryListBean.getCode())) {
            // Only a success signal reaches the view. The page contents in the bean are discarded
            // here.
            this.presenter.view.queryCleared();
        } else {
            this.presenter.view.showErrorTip(orderQueryListBean.getMessage());
        }
    }

    public OrderQueryListPageSubscriber(OrderQueryListPresenter orderQueryListPresenter, Context context) {
        super(context, false);
        this.presenter = orderQueryListPresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
