/*
 * Connects ExchangeCashActivity's view fields to the views in its layout and routes taps on the
 * keyboard icon, the exchange-goods button and the confirm button to the activity's onViewClicked.
 * The constructor looks up each view by id, casts it to the field's type, and keeps the three
 * clickable views here so that unbind can later detach their listeners. unbind reverses every
 * assignment and may run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

import butterknife.internal.Utils;

public class ExchangeCashActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
     * detected.
     */
    public ExchangeCashActivity target;
    public View viewKeyBoard;
    public View viewConfirm;
    public View viewExchangeGood;

    /**
     * Utils.findRequiredView throws an exception naming the field when an id is missing from the
     * layout, so every bound view must exist.
     */
    public ExchangeCashActivity_ViewBinding(final ExchangeCashActivity exchangeCashActivity, View view) {
        this.target = exchangeCashActivity;
        exchangeCashActivity.tvSearchQty = Utils.castView(Utils.findRequiredView(view, R.id.tv_search_qty, "field 'tvSearchQty'"), R.id.tv_search_qty, "field 'tvSearchQty'", TextView.class);
        exchangeCashActivity.rvGoods = Utils.castView(Utils.findRequiredView(view, R.id.rv_goods, "field 'rvGoods'"), R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        exchangeCashActivity.pvGoods = Utils.castView(Utils.findRequiredView(view, R.id.pv_goods, "field 'pvGoods'"), R.id.pv_goods, "field 'pvGoods'", PageView.class);
        exchangeCashActivity.tvExchangeInName = Utils.castView(Utils.findRequiredView(view, R.id.tv_exchange_in_name, "field 'tvExchangeInName'"), R.id.tv_exchange_in_name, "field 'tvExchangeInName'", TextView.class);
        exchangeCashActivity.tvExchangeInPrice = Utils.castView(Utils.findRequiredView(view, R.id.tv_exchange_in_price, "field 'tvExchangeInPrice'"), R.id.tv_exchange_in_price, "field 'tvExchangeInPrice'", TextView.class);
        exchangeCashActivity.etExchangeInQty = Utils.castView(Utils.findRequiredView(view, R.id.et_exchange_in_qty, "field 'etExchangeInQty'"), R.id.et_exchange_in_qty, "field 'etExchangeInQty'", EditText.class);
        // Each clickable view is looked up once and used for both the field and its click
        // listener.
        View keyBoard = Utils.findRequiredView(view, R.id.iv_key_board, "field 'ivKeyBoard' and method 'onViewClicked'");
        exchangeCashActivity.ivKeyBoard = Utils.castView(keyBoard, R.id.iv_key_board, "field 'ivKeyBoard'", ImageView.class);
        this.viewKeyBoard = keyBoard;
        // The keyboard icon's listener forwards to onViewClicked with ButterKnife's debounce (see
        // KeyBoardClickListener).
        keyBoard.setOnClickListener(new KeyBoardClickListener(exchangeCashActivity));
        View exchangeGood = Utils.findRequiredView(view, R.id.tk_tv_exchange_good, "field 'tkTvExchangeGood' and method 'onViewClicked'");
        exchangeCashActivity.tkTvExchangeGood = Utils.castView(exchangeGood, R.id.tk_tv_exchange_good, "field 'tkTvExchangeGood'", TkTextView.class);
        this.viewExchangeGood = exchangeGood;
        exchangeGood.setOnClickListener(new ExchangeCashActivity_ViewBinding$ExchangeClickListener(exchangeCashActivity));
        exchangeCashActivity.hkvKeyboard = Utils.castView(Utils.findRequiredView(view, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        View confirm = Utils.findRequiredView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
        exchangeCashActivity.tkTvConfirm = Utils.castView(confirm, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        this.viewConfirm = confirm;
        confirm.setOnClickListener(new ExchangeCashActivity_ViewBinding$ConfirmClickListener(exchangeCashActivity));
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        // Clears every field set in the constructor, so the activity keeps no view references
        // after unbinding.
        ExchangeCashActivity exchangeCashActivity = this.target;
        if (exchangeCashActivity != null) {
            this.target = null;
            exchangeCashActivity.tvSearchQty = null;
            exchangeCashActivity.rvGoods = null;
            exchangeCashActivity.pvGoods = null;
            exchangeCashActivity.tvExchangeInName = null;
            exchangeCashActivity.tvExchangeInPrice = null;
            exchangeCashActivity.etExchangeInQty = null;
            exchangeCashActivity.ivKeyBoard = null;
            exchangeCashActivity.tkTvExchangeGood = null;
            exchangeCashActivity.hkvKeyboard = null;
            exchangeCashActivity.tkTvConfirm = null;
            // Listeners are removed before the stored views are dropped, so those views hold no
            // reference back to the activity.
            this.viewKeyBoard.setOnClickListener(null);
            this.viewKeyBoard = null;
            this.viewExchangeGood.setOnClickListener(null);
            this.viewExchangeGood = null;
            this.viewConfirm.setOnClickListener(null);
            this.viewConfirm = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
