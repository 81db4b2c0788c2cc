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
 * Discount panel of the old-theme line editor: the discount as a percentage of the original
 * price (100 = none). OK posts "update_item_discount" with the typed percentage.
 */
public final class DiscountInput implements View.OnClickListener {
    public final Context context;
    public final ShopCartGoodBean item;
    public final LinearLayout container;
    public AmountFormatter keyHelper;
    public NestedKeyboardView keyboardView;
    public TextView discountText;
    public Button okButton;
    public TextView originalPriceView;
    public TextView discountPriceView;
    /** While true the next typed key replaces the shown percentage instead of extending it. */
    public boolean keyHandler = true;

    public DiscountInput(Context context, ShopCartGoodBean item, LinearLayout container) {
        this.context = context;
        this.item = item;
        this.container = container;
    }

    /** A key of the on-screen keypad (ActivityCallbacks' default kind routes here). */
    public void onKeyInput(String key) {
        inputKey(key);
    }

    public void inputKey(String key) {
        if ("function".equals(key) || "Enter".equals(key)) {
            okButton.performClick();
            return;
        }
        String text = KeyedInput.type(discountText.getText(), key, keyHandler, keyHelper);
        if (text != null) {
            keyHandler = false;
            discountText.setText(text);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ok_bt) {
            EventBusHelper.post(new EventBusMessageBean<>("update_item_discount", discountText.getText().toString()));
        }
    }
}
