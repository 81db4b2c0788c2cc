/*
 * Back handling for the order remark screen. If the remark text is unchanged, onDone hides the
 * keyboard and finishes at once. Otherwise it shows a two-button strong notify asking whether to
 * save. onCancel does nothing.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.utils.AppUtils;

import app.reader.CardReaderHelper;
import auth.StrongNotifyHelper;
import callback.NotifyCallback;

public final class OrderRemarkBackAction extends CardReaderHelper {

    public final OrderRemarkActivity activity;

    public OrderRemarkBackAction(OrderRemarkActivity activity) {
        super(11);
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDone() {
        // The comparison is by content, so a remark retyped to its original value counts as
        // unchanged. For example, original "no ice" and current "no ice" finish directly.
        if (!TextUtils.equals(activity.originalRemark, activity.etRemark.getText().toString())) {
            NotifyConfigBean bean = new NotifyConfigBean();
            bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            bean.iconResId = R.drawable.v2_ic_notify_warn;
            bean.title = AppUtils.getStringRes(R.string.label_save_reminder);
            bean.content = AppUtils.getStringRes(R.string.tip_order_remark_save);
            bean.btCount = 2;
            bean.bt1Str = AppUtils.getStringRes(R.string.bt_do_not_save);
            bean.bt1KeyStr = "Esc";
            bean.bt2Str = AppUtils.getStringRes(R.string.bt_save);
            bean.bt2KeyStr = "Enter";
            // The first button (Esc label) discards the edit and leaves. The second (Enter label)
            // posts a click on tkTvSave after 5 ms, so saving runs through the same handler as
            // tapping Save.
            bean.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public void onFirstButtonClick() {
                    activity.hideKeyboardAndFinish();
                }

                @Override
                public void onSecondButtonClick() {
                    activity.tkTvSave.postDelayed(() -> activity.tkTvSave.performClick(), 5L);
                }
            };
            StrongNotifyHelper.getInstance().show(activity.activity, bean);
        } else {
            activity.hideKeyboardAndFinish();
        }

    }

}
