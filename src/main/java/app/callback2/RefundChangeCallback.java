/*
 * Handles the reply to a refund-change request for the refund view. Code "0" calls
 * clearVipReturnCard without passing the bean on. Other codes show the bean's message as an error
 * tip, as do errors passed to showError.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.RefundChangePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class RefundChangeCallback extends LoadingSubscriber {
    public final RefundChangePresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        BaseBean bean = (BaseBean) response;
        if ("0".equals(bean.getCode())) {
            // The view is given nothing from the reply here, only the signal that the request
            // succeeded.
            presenter.view.clearVipReturnCard();
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    public RefundChangeCallback(RefundChangePresenter refundChangePresenter, Context context) {
        super(context, true);
        this.presenter = refundChangePresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
