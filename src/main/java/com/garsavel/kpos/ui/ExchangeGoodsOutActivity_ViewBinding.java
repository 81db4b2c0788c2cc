/*
 * Looks up each view of the exchange goods out layout and stores it in the matching
 * ExchangeGoodsOutActivity field, and sends clicks on the keyboard icon and the confirm button to
 * onViewClicked, which tells them apart by view id. The constructor needs the inflated layout,
 * because each lookup is required and fails, naming the field, when its id is missing. unbind
 * undoes the work: it clears every field and both click listeners, and can run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

public class ExchangeGoodsOutActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    public ExchangeGoodsOutActivity target;
    /**
     * Kept only so unbind can remove the click listener it set.
     */
    public View keyboardIconView;
    public View confirmView;

    public ExchangeGoodsOutActivity_ViewBinding(ExchangeGoodsOutActivity target, View source) {
        this.target = target;
        // The description string names the field in the error raised when the view is missing or
        // has the wrong type.
        target.ibvInput = Utils.castView(Utils.findRequiredView(source, R.id.ibv_input, "field 'ibvInput'"), R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
        View keyboardIcon = Utils.findRequiredView(source, R.id.iv_key_board, "field 'ivKeyBoard' and method 'onViewClicked'");
        target.ivKeyBoard = Utils.castView(keyboardIcon, R.id.iv_key_board, "field 'ivKeyBoard'", ImageView.class);
        keyboardIconView = keyboardIcon;
        // Debouncing listener so a rapid double tap doesn't deliver two clicks to onViewClicked.
        keyboardIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llGoodsList = Utils.castView(Utils.findRequiredView(source, R.id.ll_goods_list, "field 'llGoodsList'"), R.id.ll_goods_list, "field 'llGoodsList'", LinearLayout.class);
        target.rvGoods = Utils.castView(Utils.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'"), R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.pvGoods = Utils.castView(Utils.findRequiredView(source, R.id.pv_goods, "field 'pvGoods'"), R.id.pv_goods, "field 'pvGoods'", PageView.class);
        target.tvGoodName = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'"), R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.tvGoodCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_code, "field 'tvGoodCode'"), R.id.tv_good_code, "field 'tvGoodCode'", TextView.class);
        target.tvGoodBarcode = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_barcode, "field 'tvGoodBarcode'"), R.id.tv_good_barcode, "field 'tvGoodBarcode'", TextView.class);
        target.tvGoodCategory = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_category, "field 'tvGoodCategory'"), R.id.tv_good_category, "field 'tvGoodCategory'", TextView.class);
        target.tvGoodSpec = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_spec, "field 'tvGoodSpec'"), R.id.tv_good_spec, "field 'tvGoodSpec'", TextView.class);
        target.tvGoodUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_unit, "field 'tvGoodUnit'"), R.id.tv_good_unit, "field 'tvGoodUnit'", TextView.class);
        target.lrTvGoodPrice = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_good_price, "field 'lrTvGoodPrice'"), R.id.lr_tv_good_price, "field 'lrTvGoodPrice'", LrTextView.class);
        // Description names both the field and the click method, because this view is bound to
        // both.
        View confirm = Utils.findRequiredView(source, R.id.tk_tv_good_confirm, "field 'tkTvGoodConfirm' and method 'onViewClicked'");
        target.tkTvGoodConfirm = Utils.castView(confirm, R.id.tk_tv_good_confirm, "field 'tkTvGoodConfirm'", TkTextView.class);
        confirmView = confirm;
        // Same onViewClicked as the keyboard icon; the activity tells the two apart by view id.
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.llEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    /**
     * Throws if called a second time. Otherwise it drops every view reference and detaches both
     * listeners, so the activity no longer holds views of a torn-down layout.
     */
    @Override
    public final void unbind() {
        ExchangeGoodsOutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so that any later unbind sees null and throws.
            this.target = null;
            target.ibvInput = null;
            target.ivKeyBoard = null;
            target.llGoodsList = null;
            target.rvGoods = null;
            target.pvGoods = null;
            target.tvGoodName = null;
            target.tvGoodCode = null;
            target.tvGoodBarcode = null;
            target.tvGoodCategory = null;
            target.tvGoodSpec = null;
            target.tvGoodUnit = null;
            target.lrTvGoodPrice = null;
            target.tkTvGoodConfirm = null;
            target.hkvKeyboard = null;
            target.llEmpty = null;
            target.tvEmpty = null;
            // Listener detached before the reference is dropped; once the field is null it can no
            // longer be reached.
            keyboardIconView.setOnClickListener(null);
            keyboardIconView = null;
            confirmView.setOnClickListener(null);
            confirmView = null;
        }
    }
}
