/*
 * Forwards the reply to an authorization submit to the presenter's view. Code "0" passes the
 * AuthorizeBean to showAuthorize. Other codes show the bean's message as an error tip, and errors
 * passed to showError are shown the same way.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.AuthorizeBean;
import com.garsavel.kpos.presenter.AuthorizPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AuthorizeSubmitCallback extends LoadingSubscriber {
    public final AuthorizPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        AuthorizeBean bean = (AuthorizeBean) response;
        if ("0".equals(bean.code)) {
            presenter.view.showAuthorize(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    public AuthorizeSubmitCallback(AuthorizPresenter authorizPresenter, Context context) {
        // Each view call reads presenter.view when it runs, so the callback reaches whatever view
        // the presenter holds at that moment.
        super(context, false);
        this.presenter = authorizPresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
