/*
 * Coordinates the price and shop-assistant fields on the no-barcode item screen. Focusing price
 * opens the on-screen keypad and hides the assistant row. Focusing any other field closes the
 * keypad and brings the row back. Both fields restyle afterwards.
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;
import android.view.View;
import android.widget.EditText;

/**
 * 无码商品页价格/导购员输入框监听：
 * 价格框获得焦点时弹出键盘并隐藏导购员行，其它框获得焦点时收起键盘并恢复导购员行，最后刷新输入框样式。
 */
public final class ItemNoPriceInputListener extends KeypadAdapter {
    public final ItemNoPriceActivity activity;

    public ItemNoPriceInputListener(ItemNoPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackspace() {
        activity.onConfirmClicked();
    }

    @Override
    public void onEditFocus(EditText editText) {
        if (editText == activity.ibvPrice.getEditText()) {
            activity.hkvKeyboard.show();
            activity.flShopAssistant.setVisibility(View.GONE);
        } else {
            // The row comes back only when the keypad was showing, so a row hidden for another
            // reason stays hidden.
            if (activity.hkvKeyboard.isKeyboardShowing()) {
                activity.hkvKeyboard.hide();
                activity.flShopAssistant.setVisibility(View.VISIBLE);
            }
        }
        activity.ibvPrice.refreshState();
        activity.ibvShopAssistant.refreshState();
    }
}
