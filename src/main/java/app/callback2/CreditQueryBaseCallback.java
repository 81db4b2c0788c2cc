/*
 * Handles a credit reply for CreditQueryPresenter. On code "0" the view resets its credit state
 * through creditReset; otherwise the reply's message, or the message of a failed call, is shown as
 * an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.CreditQueryPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class CreditQueryBaseCallback extends LoadingSubscriber {
    public final CreditQueryPresenter presenter;

    public CreditQueryBaseCallback(CreditQueryPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        BaseBean b = (BaseBean) t;
        // Comparing from the literal side means a null code shows the message instead of throwing.
        if ("0".equals(b.getCode())) {
            presenter.view.creditReset();
        } else {
            presenter.view.showErrorTip(b.getMessage());
        }
    }
}
