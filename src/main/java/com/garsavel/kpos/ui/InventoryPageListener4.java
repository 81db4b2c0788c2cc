/*
 * Turns both previous-page and next-page events from a PageView into a text page number and reruns
 * InventoryOperateV2Activity.queryPresetItems with it.
 */
package com.garsavel.kpos.ui;

import app.typing.CommonUtils;

import com.garsavel.kpos.view.PageView;

/**
 * 库存分页监听器
 *
 * 监听分页控件的上一页/下一页点击，将页码转为字符串后重新查询。
 */
public final class InventoryPageListener4 implements PageView.PageChangeListener {

    public final InventoryOperateV2Activity activity;

    public InventoryPageListener4(InventoryOperateV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrePage(int level) {
        // Both directions build the page string the same way, so level 3 is passed on as "3".
        String page = CommonUtils.concatIntString(level, "");
        activity.queryPresetItems(page);
    }

    @Override
    public void onNextPage(int level) {
        String page = CommonUtils.concatIntString(level, "");
        activity.queryPresetItems(page);
    }
}
