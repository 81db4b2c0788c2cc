/*
 * Holds the takeout order list activity for tag multi-selection callbacks; it overrides no
 * methods, so the interface's default methods apply.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.view.DropDownMultiSelectView;

public final class TakeoutTagSelectListener implements DropDownMultiSelectView.DropDownMultiSelectCallBack<SelectTagBean> {
    public TakeoutTagSelectListener(TakeoutOrderListActivity takeoutOrderListActivity) {
        this.activity = takeoutOrderListActivity;
    }

    public final TakeoutOrderListActivity activity;
}
