/*
 * Loads ERP info for ShopCartPresenter. A "0" code hands the bean to erpInfoLoaded, a different
 * code shows the bean's message, and a reported error shows its text.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.ErpInfoBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartErpInfoSubscriber extends LoadingSubscriber<ErpInfoBean> {
    public final ShopCartPresenter presenter;

    @Override
    public final void onSuccess(ErpInfoBean erpInfoBean) {
        // TextUtils.equals returns false for a null code, so null goes to the tip branch, the same
        // outcome as the "0".equals checks in other subscribers.
        if (TextUtils.equals("0", erpInfoBean.code)) {
            this.presenter.view.erpInfoLoaded(erpInfoBean);
        } else {
            this.presenter.view.showErrorTip(erpInfoBean.message);
        }
    }

    public ShopCartErpInfoSubscriber(ShopCartPresenter shopCartPresenter, Context context) {
        super(context, false);
        this.presenter = shopCartPresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showErrorTip(str);
    }
}
