/*
 * Delivers a list of VIP charge schemes to the charge presenter's view and sends failure messages
 * to its error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipChargeSchemeBean;
import com.garsavel.kpos.presenter.VipChargePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipChargeSchemeListCallback extends LoadingSubscriber<VipChargeSchemeBean> {
    public final VipChargePresenter presenter;

    public VipChargeSchemeListCallback(VipChargePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    /**
     * Uses the same bean type as the single-scheme callback but routes it to chargeSchemeLoaded,
     * with no code check.
     */
    @Override
    public final void onNext(VipChargeSchemeBean retResult) {
        presenter.view.chargeSchemeLoaded(retResult);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
