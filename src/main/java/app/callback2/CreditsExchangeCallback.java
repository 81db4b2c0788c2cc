/*
 * Forwards a credits exchange reply to the UpdateItemPresenter's view as a CreditsExchangeBean,
 * and shows messages passed to showError as a tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.presenter.UpdateItemPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class CreditsExchangeCallback extends LoadingSubscriber {
    public final UpdateItemPresenter presenter;

    public CreditsExchangeCallback(UpdateItemPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        CreditsExchangeBean bean = (CreditsExchangeBean) data;
        // The reply code is not checked here, so failure replies reach showCreditsExchange as well
        // as successful ones.
        presenter.view.showCreditsExchange(bean);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
