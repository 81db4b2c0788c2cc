/*
 * Hands every clear-VIP reply to clearVipResult, with no code check. The view decides success from
 * the bean itself. Errors passed to showError go to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ClearVipBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MiddleClearVipCallback extends LoadingSubscriber {
    public final MiddlePresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        // A null response is passed on as null rather than rejected.
        presenter.view.clearVipResult((ClearVipBean) response);
    }

    public MiddleClearVipCallback(MiddlePresenter middlePresenter, Context context) {
        super(context, false);
        this.presenter = middlePresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
