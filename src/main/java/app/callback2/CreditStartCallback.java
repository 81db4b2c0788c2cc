/*
 * Receives a CreditStartBean for CreditQueryPresenter. When its code is "0", the whole bean goes
 * to the view's creditStarted; a non-zero code or a request error is shown as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.CreditStartBean;
import com.garsavel.kpos.presenter.CreditQueryPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class CreditStartCallback extends LoadingSubscriber {
    public final CreditQueryPresenter presenter;

    public CreditStartCallback(CreditQueryPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        CreditStartBean b = (CreditStartBean) t;
        // The code is read as a public field here, not through getCode, and a null code counts as
        // failure.
        if ("0".equals(b.code)) {
            presenter.view.creditStarted(b);
        } else {
            presenter.view.showErrorTip(b.message);
        }
    }
}
