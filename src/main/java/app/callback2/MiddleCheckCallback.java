/*
 * Reacts to a middle check reply by calling closeDone on the MiddlePresenter's view. Messages
 * passed to showError are shown as a tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MiddleCheckCallback extends LoadingSubscriber {
    public final MiddlePresenter presenter;

    public MiddleCheckCallback(MiddlePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        BaseBean bean = (BaseBean) data;
        // closeDone runs for every reply that reaches onSuccess, whatever its code.
        presenter.view.closeDone();
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
