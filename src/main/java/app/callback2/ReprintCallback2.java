/*
 * Handles a reprint reply for OrderCreditDetailPresenter. A ReprintBean whose code, read through
 * getCode, is "0" is passed to the view's reprintResult; other codes and request errors show their
 * message as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.presenter.OrderCreditDetailPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ReprintCallback2 extends LoadingSubscriber {
    public final OrderCreditDetailPresenter presenter;

    public ReprintCallback2(OrderCreditDetailPresenter presenter, Context context) {
        // Uses false for LoadingSubscriber, whereas OrderCreditDetailCallback on the same
        // presenter uses true.
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        ReprintBean b = (ReprintBean) t;
        if ("0".equals(b.getCode())) {
            presenter.view.reprintResult(b);
        } else {
            presenter.view.showErrorTip(b.getMessage());
        }
    }
}
