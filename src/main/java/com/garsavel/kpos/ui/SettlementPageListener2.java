/*
 * Sends both page directions straight to refreshPayList with the new page number; no page field is
 * stored here.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

/**
 * 结算界面
 * 分页响应
 */
public final class SettlementPageListener2 implements PageView.PageChangeListener {
    public final SettlementActivity activity;

    public SettlementPageListener2(SettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int currentPage) {
        activity.refreshPayList(currentPage);
    }

    @Override
    public void onNextPage(int currentPage) {
        activity.refreshPayList(currentPage);
    }
}
