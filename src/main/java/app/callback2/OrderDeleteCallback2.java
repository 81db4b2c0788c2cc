/*
 * Handles an order-deletion reply for ShopCartPresenter. An OderDeleteDataBean whose code is "0"
 * goes to the view's deleteDataLoaded; any other code, or an error from the request, is shown as
 * an error tip.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OrderDeleteCallback2 extends LoadingSubscriber {
    public final ShopCartPresenter presenter;

    public OrderDeleteCallback2(ShopCartPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showErrorTip(msg);
    }

    @Override
    public void onSuccess(Object t) {
        OderDeleteDataBean b = (OderDeleteDataBean) t;
        // TextUtils.equals returns false for a null code, so null reaches the error branch like
        // any non-zero code.
        if (TextUtils.equals("0", b.code)) {
            presenter.view.deleteDataLoaded(b);
        } else {
            presenter.view.showErrorTip(b.message);
        }
    }
}
