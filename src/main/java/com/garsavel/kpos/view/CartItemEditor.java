package com.garsavel.kpos.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;
import format.AmountFormatter;

/**
 * Price panel of the old-theme line editor: unit price and line amount, one of them selected for
 * typing (the watchers keep the other in step). OK posts "item_update_price" with "3" when the
 * price was edited and "9" when the amount was.
 */
public final class CartItemEditor implements View.OnClickListener {
    public final Context context;
    public final ShopCartGoodBean item;
    public final LinearLayout container;
    /** "9" opens on the amount field, anything else on the price. */
    public final String mode;
    public AmountFormatter keyHelper;
    public LinearLayout priceLayout;
    public TextView priceView;
    public ImageView priceIcon;
    public LinearLayout totalLayout;
    public TextView amountView;
    public ImageView amountIcon;
    public Button keypad;
    public TextView selectedView;
    public TextView priceLabel;
    public TextView amountLabel;
    /** While true the next typed key replaces the selected field's text. */
    public boolean keyHandler = true;

    public CartItemEditor(Context context, ShopCartGoodBean item, LinearLayout container, String mode) {
        this.context = context;
        this.item = item;
        this.container = container;
        this.mode = mode;
    }

    public String getPriceText() {
        return priceView.getText().toString();
    }

    public String getAmountText() {
        return amountView.getText().toString();
    }

    /** Selects the price or the amount field for typing; the tags tell the watchers which one. */
    public void selectField(View view) {
        boolean price = view == priceView || view == priceLabel || view == priceLayout;
        selectedView = price ? priceView : amountView;
        priceView.setTag(price);
        amountView.setTag(!price);
        priceView.setSelected(price);
        amountView.setSelected(!price);
        if (priceLayout != null) {
            priceLayout.setSelected(price);
        }
        if (totalLayout != null) {
            totalLayout.setSelected(!price);
        }
        keyHandler = true;
    }

    public void inputKey(String key) {
        if ("function".equals(key) || "Enter".equals(key)) {
            keypad.performClick();
            return;
        }
        String text = KeyedInput.type(selectedView.getText(), key, keyHandler, keyHelper);
        if (text != null) {
            keyHandler = false;
            selectedView.setText(text);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ok_bt) {
            EventBusHelper.post(new EventBusMessageBean<>("item_update_price", selectedView == amountView ? "9" : "3"));
        } else if (view == priceView || view == priceLabel) {
            selectField(priceView);
        } else if (view == amountView || view == amountLabel) {
            selectField(amountView);
        }
    }
}
