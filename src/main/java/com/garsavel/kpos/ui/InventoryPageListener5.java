/*
 * Passes page changes from a PageView to the inventory activity, which loads preset goods for the
 * given page.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.PageView;

import app.typing.CommonUtils;

/**
 * InventoryOperateV2Activity 的翻页监听：上一页 / 下一页都把页码转成字符串后
 * 调用 queryPresetGoods(curPage) 请求该页数据。
 */
public final class InventoryPageListener5 implements PageView.PageChangeListener {

    public final InventoryOperateV2Activity activity;

    public InventoryPageListener5(InventoryOperateV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int currentPage) {
        // Both directions behave the same. The page number is joined with an empty string, so page
        // 3 reaches queryPresetGoods as "3".
        String curPage = CommonUtils.concatIntString(currentPage, "");
        activity.queryPresetGoods(curPage);
    }

    @Override
    public void onNextPage(int currentPage) {
        String curPage = CommonUtils.concatIntString(currentPage, "");
        activity.queryPresetGoods(curPage);
    }
}
