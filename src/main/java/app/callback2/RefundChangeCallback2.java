/*
 * Handles a VIP return-card reply for RefundChangePresenter: code "0" shows the card through
 * showVipReturnCard, and any other code or a failed request shows an error tip with the message or
 * error text.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.presenter.RefundChangePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class RefundChangeCallback2 extends LoadingSubscriber {
    public final RefundChangePresenter presenter;

    public RefundChangeCallback2(RefundChangePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        VipReturnCardBean bean = (VipReturnCardBean) result;
        // A null code compares false and takes the error path.
        boolean success = "0".equals(bean.code);
        if (success) {
            presenter.view.showVipReturnCard(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
