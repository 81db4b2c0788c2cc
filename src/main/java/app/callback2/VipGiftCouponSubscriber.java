/*
 * Passes a gift coupon response to VipSearchPresenter's view with no code check, so
 * giftCouponResult receives failure responses too. Errors are shown as tips.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipGiftCouponBean;
import com.garsavel.kpos.presenter.VipSearchPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipGiftCouponSubscriber extends LoadingSubscriber<VipGiftCouponBean> {
    public final VipSearchPresenter presenter;

    @Override
    public final void onSuccess(VipGiftCouponBean vipGiftCouponBean) {
        this.presenter.view.giftCouponResult(vipGiftCouponBean);
    }

    public VipGiftCouponSubscriber(VipSearchPresenter vipSearchPresenter, Context context) {
        // Passes true to LoadingSubscriber, as the other VipSearchPresenter subscriber does.
        super(context, true);
        this.presenter = vipSearchPresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
