/*
 * Hands an OderDeleteDataBean to PayPresenter's view through onOrderDeleted, and sends request
 * errors to onPayError.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.presenter.PayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class PayDeleteCallback extends LoadingSubscriber<OderDeleteDataBean> {
    public final PayPresenter presenter;
    public PayDeleteCallback(PayPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.onPayError(errorMsg);
    }

    @Override
    public final void onSuccess(OderDeleteDataBean oderDeleteDataBean) {
        // There is no code check here, so every reply reaches onOrderDeleted whatever its code,
        // and the view must inspect the bean itself.
        presenter.view.onOrderDeleted(oderDeleteDataBean);
    }
}
