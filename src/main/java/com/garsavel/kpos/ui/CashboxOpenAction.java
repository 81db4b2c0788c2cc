/*
 * After authorization, either sends the cashier to password verification or opens the cash box
 * directly and then runs a middle check request through the main activity's presenter.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.CashBoxUtils;

import app.callback2.MiddleCallback4;
import app.ui.window.EventBusHelper;

import rx.Subscription;
import auth.AuthorizeListener;

public final class CashboxOpenAction extends AuthorizeListener {
    public CashboxOpenAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final MainActivity activity;

    @Override
    public void onAuthorized() {
        MainActivity mainActivity = this.activity;
        // A cashier password is required before the cash box may be opened
        if (TextUtils.equals("1", mainActivity.loginInfo.data.config.pos_cashbox_open_password)) {
            // In the password branch a close_more_function event is posted and the screen switches
            // to verification; the cash box is not opened here.
            EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
            mainActivity.navigateTo(VerifyCashierPswActivity.class);
            return;
        }
        CashBoxUtils.openCashBox("1");
        MiddlePresenter middlePresenter = mainActivity.presenter;
        // The check result is handled by MiddleCallback4, and the subscription is added to the
        // presenter's subscriptions collection alongside its other requests.
        Subscription subscription = middlePresenter.model.checkMiddle()
                .subscribe(new MiddleCallback4(middlePresenter, middlePresenter.context));

        middlePresenter.subscriptions.add(subscription);
    }
}
