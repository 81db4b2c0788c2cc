/*
 * Passes every VIP charge payment reply to payBeanResult, without checking its code. The view must
 * judge success from the PayBean, while errors passed to showError reach showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.presenter.VipChargePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipChargePayCallback3 extends LoadingSubscriber {
    public final VipChargePresenter presenter;

    @Override
    public final void onSuccess(Object obj) {
        // A reply of any other type throws ClassCastException before the view is called.
        presenter.view.payBeanResult((PayBean) obj);
    }

    public VipChargePayCallback3(VipChargePresenter vipChargePresenter, Context context) {
        super(context, false);
        this.presenter = vipChargePresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
