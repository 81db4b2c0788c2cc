/*
 * Passes a take-out config response to the take-out config view through onTakeOutConfigResult,
 * without checking a code. Request errors are shown through showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TakeOutConfigBean;
import com.garsavel.kpos.presenter.TakeOutConfigPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TakeOutConfigCallback extends LoadingSubscriber {

    public final TakeOutConfigPresenter presenter;


    public TakeOutConfigCallback(TakeOutConfigPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        TakeOutConfigBean bean = (TakeOutConfigBean) data;
        // The view receives the bean even when its code reports a failure.
        presenter.view.onTakeOutConfigResult(bean);
    }
}
