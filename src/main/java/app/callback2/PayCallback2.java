/*
 * Signals the end of a payment for PayPresenter by calling onPayDone, without passing on or
 * checking the reply, and forwards error messages to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.presenter.PayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class PayCallback2 extends LoadingSubscriber {
    public final PayPresenter presenter;

    public PayCallback2(PayPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        // The cast still runs, so a reply that is not a PayBean throws ClassCastException and
        // onPayDone is not called.
        PayBean payBean = (PayBean) t;
        presenter.view.onPayDone();
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
