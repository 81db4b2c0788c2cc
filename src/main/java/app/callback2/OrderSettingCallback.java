/*
 * Delivers order setting data to the middle presenter's view and sends failure messages to its
 * error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OrderSettingBean;
import com.garsavel.kpos.bean.OrderSettingReqBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderSettingCallback extends LoadingSubscriber<OrderSettingBean> {
    public final MiddlePresenter presenter;

    public OrderSettingCallback(MiddlePresenter presenter, Context context, OrderSettingReqBean request) {
        super(context, true);
        this.presenter = presenter;
    }

    /**
     * Forwards the result to orderSettingLoaded without checking its code, so the view must handle
     * failure codes.
     */
    @Override
    public final void onNext(OrderSettingBean retResult) {
        presenter.view.orderSettingLoaded(retResult);
    }

    /**
     * Failures from the base subscriber become a generic error tip.
     */
    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
