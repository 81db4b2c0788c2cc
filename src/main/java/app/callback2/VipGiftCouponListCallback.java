/*
 * Delivers a VIP gift coupon list response to the gift certificate presenter's view and sends
 * failure messages to its error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.VipGiftCouponBean;
import com.garsavel.kpos.presenter.GiftCertificatePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class VipGiftCouponListCallback extends LoadingSubscriber<VipGiftCouponBean> {
    public final GiftCertificatePresenter presenter;

    public VipGiftCouponListCallback(GiftCertificatePresenter presenter, Context context) {
        super(context, true);
        this.presenter = presenter;
    }

    /**
     * Shares its bean type with the single coupon callback but calls giftCouponResult, with no
     * code check.
     */
    @Override
    public final void onNext(VipGiftCouponBean retResult) {
        presenter.view.giftCouponResult(retResult);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
