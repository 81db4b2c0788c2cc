/*
 * Receives the result of an authorization request for AuthorizeSystemPresenter and routes it to
 * that presenter's view. A response whose code is "0" goes to showAuthorityResult; any other code,
 * and any failure reported through showError, ends in showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.AuthorityResultBean;
import com.garsavel.kpos.presenter.AuthorizeSystemPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AuthorizeSystemCallback extends LoadingSubscriber {

        public final AuthorizeSystemPresenter presenter;

        public AuthorizeSystemCallback(AuthorizeSystemPresenter presenter, Context context) {
            super(context, false);
            this.presenter = presenter;
        }

        @Override
        public final void onSuccess(Object result) {
            AuthorityResultBean bean = (AuthorityResultBean) result;
            // "0".equals tolerates a null code, which counts as failure and shows bean.message.
            boolean success = "0".equals(bean.code);
            if (success) {
                presenter.view.showAuthorityResult(bean);
            } else {
                presenter.view.showErrorTip(bean.message);
            }
        }

        @Override
        public final void showError(String error) {
            presenter.view.showErrorTip(error);
        }
    }
