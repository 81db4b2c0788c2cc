/*
 * Passes a VipChargeSchemeBean from VipOpenPresenter's request to its view, and shows an error tip
 * when the request fails.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipChargeSchemeBean;
import com.garsavel.kpos.presenter.VipOpenPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipChargeSchemeRefreshCallback extends LoadingSubscriber {
    public final VipOpenPresenter presenter;

    public VipChargeSchemeRefreshCallback(VipOpenPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        VipChargeSchemeBean bean = (VipChargeSchemeBean) result;
        // Calls chargeSchemeChosen, not chargeSchemeListed as VipOpenSchemeCallback does. The
        // bean is passed on without a code check.
        presenter.view.chargeSchemeChosen(bean);
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
