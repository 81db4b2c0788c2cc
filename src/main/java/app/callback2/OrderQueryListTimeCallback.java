/*
 * Routes an order query time response to the order query presenter's view, separating success from
 * failure by code. It also overrides completion with an empty body.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderQueryListTimeBean;
import com.garsavel.kpos.presenter.OrderQueryListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderQueryListTimeCallback extends LoadingSubscriber<OrderQueryListTimeBean> {
    public final OrderQueryListPresenter presenter;

    public OrderQueryListTimeCallback(OrderQueryListPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    // Deliberately empty: replaces the base class's completion handling.
    @Override
    public final void onCompleted() {

    }

    /**
     * Code "0" calls queryTimeLoaded. Anything else, including a null code, shows the response
     * message as an error tip.
     */
    @Override
    public final void onNext(OrderQueryListTimeBean retResult) {
        if ("0".equals(retResult.getCode()))
            presenter.view.queryTimeLoaded(retResult);
        else
            presenter.view.showErrorTip(retResult.getMessage());
    }

    /**
     * Failure messages from the base subscriber go to the same error tip.
     */
    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
