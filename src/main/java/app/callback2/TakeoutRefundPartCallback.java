/*
 * Forwards a TakeoutRefundPartBean to TakeoutRefundPartPresenter's view via showTakeoutRefundPart
 * without any code check; a failed request shows an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.TakeoutRefundPartBean;
import com.garsavel.kpos.presenter.TakeoutRefundPartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class TakeoutRefundPartCallback extends LoadingSubscriber {
    public final TakeoutRefundPartPresenter presenter;

    public TakeoutRefundPartCallback(TakeoutRefundPartPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        TakeoutRefundPartBean bean = (TakeoutRefundPartBean) result;
        // The second argument is always the empty string here.
        presenter.view.showTakeoutRefundPart(bean, "");
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
