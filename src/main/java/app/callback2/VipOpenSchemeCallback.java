/*
 * Passes a VipChargeSchemeBean to VipOpenPresenter's view through chargeSchemeListed and shows an
 * error tip when the request fails.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipChargeSchemeBean;
import com.garsavel.kpos.presenter.VipOpenPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipOpenSchemeCallback extends LoadingSubscriber {
    public final VipOpenPresenter presenter;

    public VipOpenSchemeCallback(VipOpenPresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        VipChargeSchemeBean bean = (VipChargeSchemeBean) result;
        // Calls chargeSchemeListed. VipChargeSchemeRefreshCallback takes the same bean type but
        // calls chargeSchemeChosen. Neither makes a code check.
        presenter.view.chargeSchemeListed(bean);
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
