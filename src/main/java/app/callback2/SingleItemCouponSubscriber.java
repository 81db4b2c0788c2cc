/*
 * Hands a single-item coupon response to MiddlePresenter's view unchecked, so singleCouponResult
 * sees failure codes as well as successes. Errors become tips.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.SingleItemCouponResponseBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class SingleItemCouponSubscriber extends LoadingSubscriber<SingleItemCouponResponseBean> {
    public final MiddlePresenter presenter;

    @Override
    public final void onSuccess(SingleItemCouponResponseBean singleItemCouponResponseBean) {
        this.presenter.view.singleCouponResult(singleItemCouponResponseBean);
    }

    public SingleItemCouponSubscriber(MiddlePresenter middlePresenter, Context context) {
        // Passes true to LoadingSubscriber, as MiddleReAddSubscriber does, while
        // MiddleLoginSubscriber passes false.
        super(context, true);
        this.presenter = middlePresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
