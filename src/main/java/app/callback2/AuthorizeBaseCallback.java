/*
 * Passes the reply to an authorization request on to the presenter's view. A code of "0" sends the
 * whole bean to showAuthorizeBase. Any other code shows the bean's message as an error tip, and
 * showError reports failures through that same tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.AuthorizPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AuthorizeBaseCallback extends LoadingSubscriber {
    public final AuthorizPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        BaseBean bean = (BaseBean) response;
        // Because equals is called on the literal, a null code goes to the error branch instead of
        // throwing.
        if ("0".equals(bean.getCode())) {
            presenter.view.showAuthorizeBase(bean);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    public AuthorizeBaseCallback(AuthorizPresenter authorizPresenter, Context context) {
        super(context, false);
        this.presenter = authorizPresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
