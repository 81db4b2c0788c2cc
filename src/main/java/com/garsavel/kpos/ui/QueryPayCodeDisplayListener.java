/*
 * Handles the self-pay code display's callbacks for the pay code query screen: a non-empty code
 * shows loading and starts payByCode, and close finishes the activity.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;

import com.garsavel.kpos.self.SelfPayOrderCodeDisplay;

/**
 * 付款码查询界面 自主收银二维码显示控制器响应
 */
public final class QueryPayCodeDisplayListener implements SelfPayOrderCodeDisplay.OnDisplayOperateListener {
    public final QueryPayCodeActivity activity;

    public QueryPayCodeDisplayListener(QueryPayCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showPayCode(String data) {
        // A null or empty code is ignored, so no loading indicator appears and no payment starts.
        if (!TextUtils.isEmpty(data)) {
            activity.showDefaultLoading();
            activity.payByCode(data);
        }
    }

    @Override
    public void close() {
        activity.finish();
    }
}
