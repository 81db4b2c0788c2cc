/*
 * Handles a payment reply for VipOpenPresenter. The PayBean goes to the view's payBeanConfirmed
 * without a code check, and both success and error set the presenter's enabled flag back to true.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.presenter.VipOpenPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipOpenPayCallback2 extends LoadingSubscriber {
    public final VipOpenPresenter presenter;
    public final ReqPayBean bean;

    public VipOpenPayCallback2(VipOpenPresenter presenter, Context context, ReqPayBean bean) {
        super(context, false);
        this.presenter = presenter;
        this.bean = bean;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
        // Re-enabling here as well as in onSuccess means either outcome leaves enabled set to
        // true.
        presenter.enabled = true;
    }

    @Override
    public void onSuccess(Object t) {
        PayBean b = (PayBean) t;
        String code = bean.code;
        presenter.view.payBeanConfirmed(b);
        // This runs after the view call, so enabled is not reset until payBeanConfirmed returns.
        presenter.enabled = true;
    }
}
