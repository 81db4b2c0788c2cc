/*
 * Once authorization passes, shows a two-button warning dialog asking whether to delete the whole
 * shopping-cart order. What happens on the buttons is delegated to a ShopCartSyncTask built around
 * this listener.
 */
package com.garsavel.kpos.ui;

import auth.AuthorizeListener;

import auth.StrongNotifyHelper;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.utils.AppUtils;

/** 删除整单的确认弹框（取消 / 确定） */
public final class DeleteWholeOrderNotify extends AuthorizeListener {

    public final ShopCartActivity activity;

    public DeleteWholeOrderNotify(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthorized() {
        NotifyConfigBean notifyConfigBean3 = new NotifyConfigBean();
        notifyConfigBean3.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        notifyConfigBean3.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean3.title = AppUtils.getStringRes(R.string.bt_delete_whole_order);
        // A btCount of 2 matches the double-button layout: bt1 is cancel, bound to Esc, and bt2 is
        // OK, bound to Enter.
        notifyConfigBean3.btCount = 2;
        notifyConfigBean3.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
        notifyConfigBean3.bt1KeyStr = "Esc";
        notifyConfigBean3.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfigBean3.bt2KeyStr = "Enter";
        // The task receives this listener, so it can reach the shopping cart through the public
        // activity field.
        notifyConfigBean3.commonStrongCallBack = new ShopCartSyncTask(this);
        StrongNotifyHelper.getInstance().showStrongNotify(activity.activity, notifyConfigBean3);
    }
}
