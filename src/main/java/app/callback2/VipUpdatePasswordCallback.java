/*
 * Forwards a VIP password update response to passwordUpdated on the password presenter's view,
 * without checking its code. Request failures show their message as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipUpdatePasswordBean;
import com.garsavel.kpos.presenter.VipPasswordPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipUpdatePasswordCallback extends LoadingSubscriber {

    public final VipPasswordPresenter presenter;

    public VipUpdatePasswordCallback(VipPasswordPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        VipUpdatePasswordBean passwordBean = (VipUpdatePasswordBean) data;
        // Any code in the bean reaches passwordUpdated, so failures must be handled by the view.
        presenter.view.passwordUpdated(passwordBean);
    }
}
