/*
 * Forwards a ReturnOrderBean to OrderQueryListPresenter's view via returnOrderResult without any
 * code check; a failed request shows an error tip. ShopCartReturnOrderCallback handles the same
 * bean type but filters codes first.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.presenter.OrderQueryListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderQueryListCallback4 extends LoadingSubscriber {
    public final OrderQueryListPresenter presenter;

    public OrderQueryListCallback4(OrderQueryListPresenter presenter, Context context) {
        // Passes true where most of these callbacks pass false to LoadingSubscriber.
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        ReturnOrderBean bean = (ReturnOrderBean) result;
        presenter.view.returnOrderResult(bean);
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
