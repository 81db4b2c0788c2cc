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

import s3.c_2;

/**
 * Binds layout views into the activity's fields by id. It wires the three clickable views to
 * onViewClicked.
 */
public class ExchangeCashActivity_ViewBinding implements Unbinder {
    public ExchangeCashActivity target;
    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    public View viewKeyBoard;
    public View viewConfirm;
    public View viewExchangeGood;

    public ExchangeCashActivity_ViewBinding(final ExchangeCashActivity exchangeCashActivity, View view) {
        this.target = exchangeCashActivity;
        exchangeCashActivity.tvSearchQty = c_2.a(c_2.b(R.id.tv_search_qty, view, "field 'tvSearchQty'"), R.id.tv_search_qty, "field 'tvSearchQty'", TextView.class);
        exchangeCashActivity.rvGoods = c_2.a(c_2.b(R.id.rv_goods, view, "field 'rvGoods'"), R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        exchangeCashActivity.pvGoods = c_2.a(c_2.b(R.id.pv_goods, view, "field 'pvGoods'"), R.id.pv_goods, "field 'pvGoods'", PageView.class);
        exchangeCashActivity.tvExchangeInName = c_2.a(c_2.b(R.id.tv_exchange_in_name, view, "field 'tvExchangeInName'"), R.id.tv_exchange_in_name, "field 'tvExchangeInName'", TextView.class);
        exchangeCashActivity.tvExchangeInPrice = c_2.a(c_2.b(R.id.tv_exchange_in_price, view, "field 'tvExchangeInPrice'"), R.id.tv_exchange_in_price, "field 'tvExchangeInPrice'", TextView.class);
        exchangeCashActivity.etExchangeInQty = c_2.a(c_2.b(R.id.et_exchange_in_qty, view, "field 'etExchangeInQty'"), R.id.et_exchange_in_qty, "field 'etExchangeInQty'", EditText.class);
        View keyBoard = c_2.b(R.id.iv_key_board, view, "field 'ivKeyBoard' and method 'onViewClicked'");
        exchangeCashActivity.ivKeyBoard = c_2.a(keyBoard, R.id.iv_key_board, "field 'ivKeyBoard'", ImageView.class);
        this.viewKeyBoard = keyBoard;
        keyBoard.setOnClickListener(new KeyBoardClickListener(exchangeCashActivity));
        View exchangeGood = c_2.b(R.id.tk_tv_exchange_good, view, "field 'tkTvExchangeGood' and method 'onViewClicked'");
        exchangeCashActivity.tkTvExchangeGood = c_2.a(exchangeGood, R.id.tk_tv_exchange_good, "field 'tkTvExchangeGood'", TkTextView.class);
        this.viewExchangeGood = exchangeGood;
        exchangeGood.setOnClickListener(new ExchangeClickListener(exchangeCashActivity));
        exchangeCashActivity.hkvKeyboard = c_2.a(c_2.b(R.id.hkv_keyboard, view, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        View confirm = c_2.b(R.id.tk_tv_confirm, view, "field 'tkTvConfirm' and method 'onViewClicked'");
        exchangeCashActivity.tkTvConfirm = c_2.a(confirm, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        this.viewConfirm = confirm;
        confirm.setOnClickListener(new ConfirmClickListener(exchangeCashActivity));
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        ExchangeCashActivity exchangeCashActivity = this.target;
        // Unbinding works once. The target is cleared first, so a second call throws
        // IllegalStateException.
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
            // Removing the listeners stops the views from holding on to the activity.
            this.viewKeyBoard.setOnClickListener(null);
            this.viewKeyBoard = null;
            this.viewExchangeGood.setOnClickListener(null);
            this.viewExchangeGood = null;
            this.viewConfirm.setOnClickListener(null);
            this.viewConfirm = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
