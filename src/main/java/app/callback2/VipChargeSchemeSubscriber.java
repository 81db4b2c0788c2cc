/*
 * Passes a loaded VIP charge scheme to VipChargePresenter's view with no code check, and turns
 * errors into tips.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipChargeSchemeBean;
import com.garsavel.kpos.presenter.VipChargePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipChargeSchemeSubscriber extends LoadingSubscriber<VipChargeSchemeBean> {
    public final VipChargePresenter presenter;

    @Override
    public final void onSuccess(VipChargeSchemeBean vipChargeSchemeBean) {
        // Failure codes inside the bean also reach chargeSchemeLoaded, so that method sees every
        // response.
        this.presenter.view.chargeSchemeLoaded(vipChargeSchemeBean);
    }

    public VipChargeSchemeSubscriber(VipChargePresenter vipChargePresenter, Context context) {
        super(context, true);
        this.presenter = vipChargePresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
