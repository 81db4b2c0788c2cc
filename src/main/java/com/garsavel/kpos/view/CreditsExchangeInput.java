package com.garsavel.kpos.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.welterex.common.basebean.EventBusMessageBean;

import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import format.AmountFormatter;

/**
 * Points-exchange panel of the old-theme line editor: how many of the line's goods to take for
 * points. OK posts "update_item_credits_exchange" with the typed quantity; it is dimmed while the
 * quantity is empty or zero.
 */
public final class CreditsExchangeInput implements View.OnClickListener {
    public final Context context;
    /** The tab's panel area; the exchange view is inflated into it. */
    public final LinearLayout parentLayout;
    public final ShopCartGoodBean item;
    public final CreditsExchangeBean.DataDTO data;
    public AmountFormatter keyHelper;
    public TextView totalCreditsView;
    public TextView needCreditsView;
    public TextView limitView;
    public TextView stockView;
    public TextView deadlineView;
    public TextView hintView;
    /** The number row inside the inflated view. */
    public LinearLayout container;
    public TextView inputView;
    public TextView okButton;
    /** While true the next typed key replaces the shown quantity. */
    public boolean replaceInput = true;

    public CreditsExchangeInput(Activity activity, LinearLayout parentLayout, ShopCartGoodBean item, CreditsExchangeBean.DataDTO data) {
        this.context = activity;
        this.parentLayout = parentLayout;
        this.item = item;
        this.data = data;
    }

    public void inputKey(String key) {
        if ("function".equals(key) || "Enter".equals(key)) {
            okButton.performClick();
            return;
        }
        String text = KeyedInput.type(inputView.getText(), key, replaceInput, keyHelper);
        if (text != null) {
            replaceInput = false;
            inputView.setText(text);
        }
    }

    /** Clears the error and dims OK while there is nothing to exchange. */
    public void refreshExchangeState() {
        if (hintView != null) {
            hintView.setText("");
        }
        String qty = inputView.getText().toString();
        okButton.setAlpha(TextUtils.isEmpty(qty) || NumberUtils.toDouble(qty) <= 0 ? 0.5f : 1.0f);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ok_bt) {
            String qty = inputView.getText().toString();
            if (TextUtils.isEmpty(qty) || NumberUtils.toDouble(qty) <= 0) {
                return;
            }
            EventBusHelper.post(new EventBusMessageBean<>("update_item_credits_exchange", qty));
        }
    }
}
