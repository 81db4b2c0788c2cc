package com.garsavel.kpos.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;
import format.AmountFormatter;

/**
 * Quantity panel of the old-theme line editor. UpdateItemActivity inflates update_number_view into
 * container and fills the view fields; OK posts "update_item_count" with the typed quantity.
 */
public final class CountInput implements View.OnClickListener {
    public final Context context;
    public final ShopCartGoodBean item;
    public final LinearLayout container;
    /** 1 allows one more integer digit (the activity's updateType). */
    public int maxCount;
    public AmountFormatter keyHelper;
    public TextView hintView;
    public Button okButton;
    public TextView unitView;
    public NestedKeyboardView keyboardView;
    /** While true the next typed key replaces the shown quantity instead of extending it. */
    public boolean keyHandler = true;

    public CountInput(Context context, ShopCartGoodBean item, LinearLayout container) {
        this.context = context;
        this.item = item;
        this.container = container;
    }

    /** A key of the on-screen or hardware keypad: "function" confirms, the rest type. */
    public void inputKey(String key) {
        if ("function".equals(key) || "Enter".equals(key)) {
            okButton.performClick();
            return;
        }
        String text = KeyedInput.type(hintView.getText(), key, keyHandler, keyHelper);
        if (text != null) {
            keyHandler = false;
            hintView.setText(text);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ok_bt) {
            EventBusHelper.post(new EventBusMessageBean<>("update_item_count", hintView.getText().toString()));
        }
    }
}
