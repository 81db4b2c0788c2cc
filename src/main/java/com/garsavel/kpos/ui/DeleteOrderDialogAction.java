/*
 * Once authorization succeeds, builds a two-button warning notice for deleting a whole order and
 * shows it on MainActivity's base activity through StrongNotifyHelper. The cancel and OK buttons
 * carry the Esc and Enter key hints, and the notice reports button presses to a
 * MiddleAuthRequestTask that wraps this listener.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.utils.AppUtils;

import app.base.BaseActivity;
import auth.StrongNotifyHelper;
import auth.AuthorizeListener;

public final class DeleteOrderDialogAction extends AuthorizeListener {
    public final MainActivity activity;

    public DeleteOrderDialogAction(MainActivity main) {
        this.activity = main;
    }

    @Override
    public final void onAuthorized() {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.bt_delete_whole_order);
        // btCount 2 matches the double-button layout chosen above, and both the bt1 and bt2 label
        // and key fields are filled to match.
        notifyConfigBean.btCount = 2;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
        notifyConfigBean.bt1KeyStr = "Esc";
        notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfigBean.bt2KeyStr = "Enter";
        // The callback holds a reference back to this listener, which in turn holds the
        // MainActivity.
        notifyConfigBean.commonStrongCallBack = new MiddleAuthRequestTask(this);
        StrongNotifyHelper instance = StrongNotifyHelper.getInstance();
        BaseActivity baseActivity = this.activity.activity;
        StrongNotifyHelper.showStrongNotify(baseActivity, notifyConfigBean);
    }
}
