/*
 * Passes a gift coupon result to the view along with the coupon code given at construction, so the
 * view can tell which code the result belongs to.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.GiftCouponBean;
import com.garsavel.kpos.presenter.GifCouponPPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class GiftCouponCallback extends LoadingSubscriber {

    public final GifCouponPPresenter presenter;
    public final String couponCode;

    public GiftCouponCallback(GifCouponPPresenter presenter, Context context, String couponCode) {
        super(context, true);
        this.presenter = presenter;
        this.couponCode = couponCode;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        // No result-code check is made here. Every bean reaches giftCouponLoaded whatever its
        // code, and request errors go to showErrorTip.
        GiftCouponBean bean = (GiftCouponBean) data;
        presenter.view.giftCouponLoaded(bean,couponCode);
    }
}
