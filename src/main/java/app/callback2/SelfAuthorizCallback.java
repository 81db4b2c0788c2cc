/*
 * Handles a self-authorization reply for the SelfAuthorizPresenter. A BaseBean with code "0" goes
 * to baseResultReceived, and any other code shows the bean's message as a tip. Messages passed to
 * showError become tips too.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.SelfAuthorizPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class SelfAuthorizCallback extends LoadingSubscriber {
    public final SelfAuthorizPresenter presenter;

    public SelfAuthorizCallback(SelfAuthorizPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        BaseBean bean = (BaseBean) data;
        // A null code fails this check, so the view shows the message rather than the result.
        if ("0".equals(bean.getCode())) {
            presenter.view.baseResultReceived(bean);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
