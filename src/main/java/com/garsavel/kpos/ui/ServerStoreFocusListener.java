/*
 * Keypad callbacks for ServerStoreActivity: any focus change refreshes ibvMerchantCode and selects
 * viewLinePort while posCodeEdit has focus. The backspace callback runs registerStore().
 */
package com.garsavel.kpos.ui;

import android.widget.EditText;
import app.text.KeypadAdapter;

/**
 * 门店设置输入监听器
 *
 * onEditFocus() 输入框获得焦点时重置商户号输入框的错误状态，并根据当前输入框设置 viewLinePort 的选中状态。
 * onBackspace() 委托给 Activity 的 registerStore()。
 */
public final class ServerStoreFocusListener extends KeypadAdapter {

    public final ServerStoreActivity activity;

    public ServerStoreFocusListener(ServerStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditFocus(EditText editText) {
        activity.ibvMerchantCode.refreshState();
        // Focus on any other box deselects the line.
        activity.viewLinePort.setSelected(editText == activity.posCodeEdit);
    }

    @Override
    public void onBackspace() {
        activity.registerStore();
    }
}
