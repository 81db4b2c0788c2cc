/*
 * Handles an OrderSettingBean reply for ShopCartPresenter. Code "0" goes to orderSettingLoaded,
 * any other code shows the bean's message, and request errors also go to showErrorTip.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.OrderSettingBean;
import com.garsavel.kpos.bean.OrderSettingReqBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartSettingCallback extends LoadingSubscriber<OrderSettingBean> {
    public final ShopCartPresenter presenter;

    public ShopCartSettingCallback(ShopCartPresenter presenter, Context context, OrderSettingReqBean req) {
        // This passes 0 to a numeric superclass overload rather than the boolean form that sibling
        // callbacks use.
        super(context, 0);
        this.presenter = presenter;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(OrderSettingBean orderSettingBean) {
        // TextUtils.equals treats two nulls as equal, but "0" is never null, so a null code still
        // goes to the else branch.
        if (TextUtils.equals("0", orderSettingBean.code)) {
            presenter.view.orderSettingLoaded(orderSettingBean);
        } else {
            presenter.view.showErrorTip(orderSettingBean.message);
        }
    }
}
