/*
 * Applies a shop cart discount response through the discount presenter's view when its code is
 * "0", and otherwise shows the response message as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.ShopCartDiscountBean;
import com.garsavel.kpos.presenter.ShopCartDiscountPresent;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartDiscountCallback extends LoadingSubscriber<ShopCartDiscountBean> {
    public final ShopCartDiscountPresent presenter;

    public ShopCartDiscountCallback(ShopCartDiscountPresent presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    /**
     * For example, code "0" calls shopCartDiscountApplied, while code "2" or a null code shows the
     * message. A null retResult would throw.
     */
    @Override
    public final void onNext(ShopCartDiscountBean retResult) {
        if ("0".equals(retResult.code)) {
            presenter.view.shopCartDiscountApplied(retResult);
        } else {
            presenter.view.showErrorTip(retResult.message);
        }
    }

    /**
     * Failures from the base subscriber end in the same error tip.
     */
    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
