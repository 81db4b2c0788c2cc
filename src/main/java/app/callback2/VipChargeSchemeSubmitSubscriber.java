/*
 * Reports the result of submitting a VIP charge scheme to VipChargePresenter's view through
 * chargeSchemeUpdated. Reported errors are shown as tips. VipChargeSchemeSubscriber takes the same
 * bean type for loading and routes it to chargeSchemeLoaded instead.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipChargeSchemeBean;
import com.garsavel.kpos.presenter.VipChargePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipChargeSchemeSubmitSubscriber extends LoadingSubscriber<VipChargeSchemeBean> {
    public final VipChargePresenter presenter;

    @Override
    public final void onSuccess(VipChargeSchemeBean vipChargeSchemeBean) {
        // The submit result is forwarded unchecked, so chargeSchemeUpdated receives failure
        // codes too. Only showError shows a tip.
        this.presenter.view.chargeSchemeUpdated(vipChargeSchemeBean);
    }

    public VipChargeSchemeSubmitSubscriber(VipChargePresenter vipChargePresenter, Context context) {
        // Passes true to LoadingSubscriber, the same flag the load subscriber uses.
        super(context, true);
        this.presenter = vipChargePresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
