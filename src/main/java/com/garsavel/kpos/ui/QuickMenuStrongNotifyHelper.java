/*
 * Decides what happens when quick menu editing is done. If the current menu JSON matches the saved
 * one, the screen simply closes; otherwise a two-button save reminder is shown. Its first button
 * closes without saving. Its second marks closeAfterSave and asks the presenter to save through
 * loadQuickMenu. onCancel does nothing.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqQuickMenuBean;
import com.garsavel.kpos.utils.AppUtils;

import app.base.BaseActivity;
import callback.NotifyCallback;
import app.text.StatusCallback;
import auth.StrongNotifyHelper;

public final class QuickMenuStrongNotifyHelper implements StatusCallback {
    public final QuickMenuActivity activity;

    public QuickMenuStrongNotifyHelper(QuickMenuActivity quickMenuActivity) {
        this.activity = quickMenuActivity;
    }

    @Override
    public final void onDone() {
        QuickMenuActivity quickMenuActivity = this.activity;
        // TextUtils.equals treats two nulls as equal, so with neither a current nor a saved JSON
        // the screen closes without a prompt.
        if (TextUtils.equals(quickMenuActivity.currentMenuJson, quickMenuActivity.savedMenuJson)) {
            quickMenuActivity.finishSafely();
            return;
        }
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_save_reminder);
        notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_save_reminder_warning);
        // bt1 (Esc) is the don't-save choice and bt2 (Enter) the save choice; both are
        // handled below.
        notifyConfigBean.btCount = 2;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_do_not_save);
        notifyConfigBean.bt1KeyStr = "Esc";
        notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_go_save);
        notifyConfigBean.bt2KeyStr = "Enter";
        notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public final void onFirstButtonClick() {
                QuickMenuStrongNotifyHelper.this.activity.finishSafely();
            }

            @Override
            public final void onSecondButtonClick() {
                QuickMenuActivity quickMenuActivity = QuickMenuStrongNotifyHelper.this.activity;
                // closeAfterSave is set before the request is sent, so it is already true when any
                // response reaches the activity.
                quickMenuActivity.closeAfterSave = true;
                ReqQuickMenuBean reqQuickMenuBean = new ReqQuickMenuBean();
                // The new request is stored on the activity as reqMenuBean before it is filled, so
                // the activity holds the exact request that was sent.
                quickMenuActivity.reqMenuBean = reqQuickMenuBean;
                reqQuickMenuBean.operate = "400";
                reqQuickMenuBean.operate_type = "0";
                quickMenuActivity.presenter.loadQuickMenu(reqQuickMenuBean);
            }
        };
        StrongNotifyHelper strongNotifyHelper = StrongNotifyHelper.getInstance();
        BaseActivity baseActivity = quickMenuActivity.activity;
        strongNotifyHelper.getClass();
        StrongNotifyHelper.showStrongNotify(baseActivity, notifyConfigBean);
    }

    @Override
    public void onCancel() {
    }
}
