/*
 * Hands an order query list result to the order query presenter's view and sends failure messages
 * to its error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderQueryListBean;
import com.garsavel.kpos.presenter.OrderQueryListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderQueryListCallback3 extends LoadingSubscriber<OrderQueryListBean> {
    public final OrderQueryListPresenter presenter;

    public OrderQueryListCallback3(OrderQueryListPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    /**
     * Forwarded unchecked to queryListLoaded, whereas the time query callback for the same
     * presenter checks the code first.
     */
    @Override
    public final void onNext(OrderQueryListBean retResult) {
        presenter.view.queryListLoaded(retResult);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
