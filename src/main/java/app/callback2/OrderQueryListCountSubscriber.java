/*
 * Checks an order query list response for OrderQueryListPresenter. Code "0" calls queryCleared
 * without passing the bean on, and other codes and reported errors surface as tips.
 * OrderQueryListPageSubscriber behaves identically.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderQueryListBean;
import com.garsavel.kpos.presenter.OrderQueryListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderQueryListCountSubscriber extends LoadingSubscriber<OrderQueryListBean> {
    public final OrderQueryListPresenter presenter;

    @Override
    public final void onSuccess(OrderQueryListBean orderQueryListBean) {
        // A null code fails this test and lands in the tip branch rather than throwing.
        if ("0".equals(orderQueryListBean.getCode())) {
            // Only the success signal reaches the view. The list held in the bean is not read
            // here.
            this.presenter.view.queryCleared();
        } else {
            this.presenter.view.showErrorTip(orderQueryListBean.getMessage());
        }
    }

    public OrderQueryListCountSubscriber(OrderQueryListPresenter orderQueryListPresenter, Context context) {
        super(context, false);
        this.presenter = orderQueryListPresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
