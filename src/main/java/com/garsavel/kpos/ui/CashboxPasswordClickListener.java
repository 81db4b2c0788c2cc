/*
 * Runs after the cash-drawer action on the shopping cart screen is authorized. When the login
 * config's pos_cashbox_open_password is "1", it posts the "close_more_function" event and sends
 * the cashier to VerifyCashierPswActivity. Any other value opens the drawer directly and calls the
 * presenter model's confirmOrder, which ShopCartCallback3 handles.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.CashBoxUtils;

import app.callback2.ShopCartCallback3;
import app.ui.window.EventBusHelper;
import rx.Subscription;
import auth.AuthorizeListener;

public final class CashboxPasswordClickListener extends AuthorizeListener {

    public final ShopCartActivity activity;

    public CashboxPasswordClickListener(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthorized() {
        // A null setting compares unequal to "1" here and takes the direct-open branch.
        if (TextUtils.equals("1", activity.loginBean.data.config.pos_cashbox_open_password)) {
            EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));

            activity.navigateTo(VerifyCashierPswActivity.class);
        } else {
            // Without the password setting, the drawer opens and the opening is recorded. The
            // subscription is kept in the presenter's subscriptions.
            CashBoxUtils.openCashBox("1");
            ShopCartPresenter presenter = activity.presenter;
            Subscription subscription = presenter.model.confirmOrder()
                    .subscribe(new ShopCartCallback3(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }

}
