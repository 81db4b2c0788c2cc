/*
 * Passes a page of pay items for PayPresenter straight to showPayItemPage without checking a code,
 * and sends error messages to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.RespPayItemPage;
import com.garsavel.kpos.presenter.PayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class PayItemPageCallback extends LoadingSubscriber {
    public final PayPresenter presenter;

    public PayItemPageCallback(PayPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object t) {
        RespPayItemPage respPayItemPage = (RespPayItemPage)t;
        // Failure replies also reach showPayItemPage, so the view has to handle them.
        presenter.view.showPayItemPage(respPayItemPage);
    }

    @Override
    public final void showError(String errorMsg) {
        presenter.view.showErrorTip(errorMsg);
    }
}
