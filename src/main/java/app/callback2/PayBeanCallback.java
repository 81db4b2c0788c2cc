/*
 * Sends a payment reply for PayPresenter to the view's payResult as received, and error messages
 * to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.presenter.PayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class PayBeanCallback extends LoadingSubscriber {
    public final PayPresenter presenter;

    public PayBeanCallback(PayPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        PayBean payBean = (PayBean) t;
        // There is no code check here, so payResult also gets replies that report failure.
        presenter.view.payResult(payBean);
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
