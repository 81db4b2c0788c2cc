/*
 * Passes a login validation result to the middle presenter's view through loginValidResult without
 * looking at its code. A failed request shows the error message as a tip instead.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.LoginValidBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class LoginValidCallback2 extends LoadingSubscriber {

    public final MiddlePresenter presenter;
    public LoginValidCallback2(MiddlePresenter presenter, Context context) {
        super(context,false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        // Any code, including failures reported inside the bean, reaches the view unchanged.
        LoginValidBean loginValidBean = (LoginValidBean) data;
        presenter.view.loginValidResult(loginValidBean);
    }
}
