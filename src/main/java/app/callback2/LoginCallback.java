package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.presenter.LoginPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

/**
 * Hands the login result to the view without a code check. showLoginResult sees every result code.
 */
public final class LoginCallback extends LoadingSubscriber {


    public final LoginPresenter presenter;

    public LoginCallback(LoginPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        LoginBean loginBean = (LoginBean) data;
        presenter.view.showLoginResult(loginBean);
    }
}
