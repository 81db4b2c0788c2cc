/*
 * Signals the end of a login reload to MiddlePresenter's view. Success and failure both call
 * reloadDone. Neither the LoginBean content nor the error text is read, so the view learns only
 * that the attempt finished.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MiddleLoginSubscriber extends LoadingSubscriber<LoginBean> {
    public final MiddlePresenter presenter;

    @Override
    public final void onSuccess(LoginBean loginBean) {
        this.presenter.view.reloadDone();
    }

    public MiddleLoginSubscriber(MiddlePresenter middlePresenter, Context context) {
        super(context, false);
        this.presenter = middlePresenter;
    }

    @Override
    public final void showError(String str) {
        // The error string is dropped, so a failed reload shows no tip.
        this.presenter.view.reloadDone();
    }
}
