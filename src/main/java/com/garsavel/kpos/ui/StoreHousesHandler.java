package com.garsavel.kpos.ui;

import android.widget.EditText;

/**
 * 仓库搜索键盘事件处理器。
 * 确认键触发确认按钮点击，键盘显隐时同步按钮状态。
 */
public final class StoreHousesHandler extends android.support.v4.media.a_2 {

    private final StoreHousesActivity activity;

    public StoreHousesHandler(StoreHousesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        activity.tkTvConfirm.performClick();
    }

    @Override
    public void g(EditText editText) {
        // Any text change refreshes the search box state. The edited field passed in is not
        // inspected.
        activity.ibvSearch.refreshState();
    }

    @Override
    public void a() {
        // Keeps the keyboard icon's selected state matched to the real keyboard visibility.
        activity.ivKeyboard.setSelected(activity.hkvKeyboard.isKeyboardVisible());
    }
}
