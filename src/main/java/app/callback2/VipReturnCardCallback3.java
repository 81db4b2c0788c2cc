/*
 * Handles a card return reply for OrderReturnCardDetailPresenter. A VipReturnCardBean with code
 * "0" goes to the view's returnCardResult, while other codes and request errors are shown through
 * showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.presenter.OrderReturnCardDetailPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipReturnCardCallback3 extends LoadingSubscriber {
    public final OrderReturnCardDetailPresenter presenter;

    public VipReturnCardCallback3(OrderReturnCardDetailPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        VipReturnCardBean b = (VipReturnCardBean) t;
        // A null code fails the literal comparison and takes the error branch.
        if ("0".equals(b.code)) {
            presenter.view.returnCardResult(b);
        } else {
            presenter.view.showErrorTip(b.message);
        }
    }
}
