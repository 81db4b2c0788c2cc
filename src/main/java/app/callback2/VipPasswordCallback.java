/*
 * Passes a VIP password result to passwordBaseResult on the password presenter's view without a
 * code check. Request errors become error tips.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.VipPasswordPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipPasswordCallback extends LoadingSubscriber {

    public final VipPasswordPresenter presenter;

    public VipPasswordCallback(VipPasswordPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        BaseBean baseBean = (BaseBean) data;
        // The view must read the code itself to tell success from failure.
        presenter.view.passwordBaseResult(baseBean);
    }
}
