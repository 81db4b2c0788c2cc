/*
 * Forwards a take-out change reply as a BaseBean to the TakeOutChangePresenter's view through
 * baseResult. Messages passed to showError are sent to the view's messageShown.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.TakeOutChangePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TakeOutChangeAltCallback extends LoadingSubscriber {
    public final TakeOutChangePresenter presenter;

    public TakeOutChangeAltCallback(TakeOutChangePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast fails with ClassCastException if the data is not a BaseBean, and in that case
        // baseResult is never called.
        BaseBean bean = (BaseBean) data;
        // Handled as in TakeOutChangeCallback: the bean goes on unchecked, and errors use
        // messageShown rather than showErrorTip.
        presenter.view.baseResult(bean);
    }

    @Override
    public final void showError(String message) {
        presenter.view.messageShown(message);
    }
}
