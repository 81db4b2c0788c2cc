/*
 * Passes a login-validation reply for ShopCartPresenter to the view's loginValidResult as it
 * arrives, and sends error messages to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.LoginValidBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class LoginValidCallback extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    public LoginValidCallback(ShopCartPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        LoginValidBean bean = (LoginValidBean) t;
        // No code is checked here, so loginValidResult must judge success from the bean itself.
        presenter.view.loginValidResult(bean);
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
