/*
 * Passes the reply to a switch request for the SecondarySelfSwitchPosPresenter straight to the
 * view's resultReceived. Messages passed to showError are shown with showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.SecondarySelfSwitchPosPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class SecondarySwitchCallback extends LoadingSubscriber {
    public final SecondarySelfSwitchPosPresenter presenter;

    public SecondarySwitchCallback(SecondarySelfSwitchPosPresenter presenter, Context context, String loadingText) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast throws ClassCastException if the data handed to onSuccess is not a BaseBean.
        BaseBean bean = (BaseBean) data;
        // Every bean is forwarded whatever its code, so resultReceived receives failure replies
        // as well as successes.
        presenter.view.resultReceived(bean);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
