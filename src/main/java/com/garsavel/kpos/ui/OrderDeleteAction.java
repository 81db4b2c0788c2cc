package com.garsavel.kpos.ui;

import app.callback2.OrderDeleteCallback2;
import auth.AuthorizeListener;
import auth.StrongNotifyHelper;
import callback.NotifyCallback;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.AppUtils;

import rx.Subscription;

/**
 * Voiding the whole order from the cart screen: once authorized, the cashier confirms, and the
 * order is deleted; deleteDataLoaded gets the result.
 */
public final class OrderDeleteAction extends AuthorizeListener {
    public final ShopCartActivity activity;

    public OrderDeleteAction(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthorized() {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.bt_delete_whole_order);
        notifyConfigBean.btCount = 2;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
        notifyConfigBean.bt1KeyStr = "Esc";
        notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfigBean.bt2KeyStr = "Enter";
        notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public final void onSecondButtonClick() {
                ShopCartPresenter presenter = activity.presenter;
                Subscription subscription = presenter.model.deleteWholeOrder(null)
                        .subscribe(new OrderDeleteCallback2(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            }
        };
        StrongNotifyHelper.getInstance().showStrongNotify(activity.activity, notifyConfigBean);
    }
}
