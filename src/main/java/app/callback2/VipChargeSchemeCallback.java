/*
 * Forwards a VIP charge scheme response to chargeSchemeDetailLoaded on the charge presenter's
 * view, with no code check. Request failures are shown as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipChargeSchemeBean;
import com.garsavel.kpos.presenter.VipChargePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipChargeSchemeCallback extends LoadingSubscriber {

    public final VipChargePresenter presenter;

    public VipChargeSchemeCallback(VipChargePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        VipChargeSchemeBean schemeBean = (VipChargeSchemeBean) data;
        // Beans with failure codes reach the view unchanged.
        presenter.view.chargeSchemeDetailLoaded(schemeBean);
    }
}
