/*
 * Delivers system about information to the login presenter's view and sends failure messages to
 * its error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.SystemAboutBean;
import com.garsavel.kpos.presenter.LoginPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class SystemAboutCallback extends LoadingSubscriber<SystemAboutBean> {
    public final LoginPresenter presenter;

    public SystemAboutCallback(LoginPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    /**
     * Forwarded unchecked to showLoginAbout.
     */
    @Override
    public final void onNext(SystemAboutBean retResult) {
        presenter.view.showLoginAbout(retResult);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
