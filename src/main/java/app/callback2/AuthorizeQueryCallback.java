/*
 * Sends the reply to an authorization query to the presenter's view. On code "0" the AuthorizeBean
 * goes to showAuthorizeResult. Any other code shows the bean's message through showErrorTip, as do
 * errors passed to showError.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.AuthorizeBean;
import com.garsavel.kpos.presenter.AuthorizPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AuthorizeQueryCallback extends LoadingSubscriber {
    public final AuthorizPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        // A response that is not an AuthorizeBean throws ClassCastException here, before any view
        // call is made.
        AuthorizeBean bean = (AuthorizeBean) response;
        if ("0".equals(bean.code)) {
            presenter.view.showAuthorizeResult(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    public AuthorizeQueryCallback(AuthorizPresenter authorizPresenter, Context context) {
        super(context, false);
        this.presenter = authorizPresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
