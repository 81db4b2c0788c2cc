/*
 * Hands every VIP charge scheme reply to chargeSchemeDetailLoaded, with no code check. The view
 * handles any failure the server reports, and errors passed to showError go to showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipChargeSchemeBean;
import com.garsavel.kpos.presenter.VipChargePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipChargeSchemeCallback3 extends LoadingSubscriber {
    public final VipChargePresenter presenter;

    @Override
    public final void onSuccess(Object obj) {
        presenter.view.chargeSchemeDetailLoaded((VipChargeSchemeBean) obj);
    }

    public VipChargeSchemeCallback3(VipChargePresenter vipChargePresenter, Context context) {
        // Passes true to LoadingSubscriber, as the other true-flag callbacks here do.
        super(context, true);
        this.presenter = vipChargePresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
