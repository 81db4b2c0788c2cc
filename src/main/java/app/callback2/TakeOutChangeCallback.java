/*
 * Forwards a take-out change reply as a BaseBean to the TakeOutChangePresenter's view through
 * baseResult. Messages passed to showError are sent to the view's messageShown.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.TakeOutChangePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TakeOutChangeCallback extends LoadingSubscriber {
    public final TakeOutChangePresenter presenter;

    public TakeOutChangeCallback(TakeOutChangePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        BaseBean bean = (BaseBean) data;
        // No code check is made here, so baseResult receives failure replies as well as successful
        // ones.
        presenter.view.baseResult(bean);
    }

    @Override
    public final void showError(String message) {
        // Error text goes to messageShown rather than showErrorTip.
        presenter.view.messageShown(message);
    }
}
