package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.presenter.MainPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class CreditsExchangeCallback2 extends LoadingSubscriber {
    public final MainPresenter presenter;

    @Override
    public final void onSuccess(Object obj) {
        // showOrderRestoreCredits receives every successful reply without a code check and must decide
        // from the bean whether the exchange worked.
        presenter.view.showOrderRestoreCredits((CreditsExchangeBean) obj);
    }

    public CreditsExchangeCallback2(MainPresenter mainPresenter, Context context) {
        super(context, false);
        this.presenter = mainPresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
