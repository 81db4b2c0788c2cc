/*
 * Forwards a VIP recharge coupon detail reply to the recharge detail view. Code "0" hands the bean
 * to showVipRechargeCoupon. Any other code shows the bean's message through showErrorTip, and
 * errors passed to showError go the same way.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipRechargeCouponDetailBean;
import com.garsavel.kpos.presenter.RechargeDetailPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class RechargeCouponDetailCallback extends LoadingSubscriber {
    public final RechargeDetailPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        VipRechargeCouponDetailBean bean = (VipRechargeCouponDetailBean) response;
        if ("0".equals(bean.code)) {
            presenter.view.showVipRechargeCoupon(bean);
        } else {
            presenter.view.showErrorTip(bean.message);
        }
    }

    public RechargeCouponDetailCallback(RechargeDetailPresenter rechargeDetailPresenter, Context context) {
        // Passes true to LoadingSubscriber, as OrderQueryPayCallback does.
        super(context, true);
        this.presenter = rechargeDetailPresenter;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
