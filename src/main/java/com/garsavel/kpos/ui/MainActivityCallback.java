/*
 * Handles the authorization result for MainActivity. On success it opens ContributionActivity and
 * posts a delayed close event. On failure it shows a strong notification built from the server
 * message.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;

import app.ui.window.EventBusHelper;
import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.utils.AppUtils;
import auth.StrongNotifyHelper;
import auth.AuthorizeListener;

public final class MainActivityCallback extends AuthorizeListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthorized() {
        // activity.activity is used as the Context for both the Intent and startActivity.
        activity.activity.startActivity(new Intent(activity.activity, ContributionActivity.class));
        EventBusHelper.post(new EventBusMessageBean<>("close_more_function_delayed"));
    }

    @Override
    public final void onAuthFailed(RespAuthBean baseBean) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        // The notification uses the single-button layout with an error icon. Its content is the
        // message from the failed response, and its one button is bound to the "Enter" key.
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.tip_operate_fail);
        notifyConfigBean.content = baseBean.message;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(activity.activity, notifyConfigBean);
    }
}
