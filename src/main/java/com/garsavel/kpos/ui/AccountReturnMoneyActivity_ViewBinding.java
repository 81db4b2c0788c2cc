/*
 * Connects the activity's annotated fields to the views in its inflated layout. The constructor
 * finds each required view by id and casts it to the field's type. The three clickable views get
 * debouncing listeners that call the activity's onViewClicked, and each is kept so unbind can
 * detach it. unbind clears every field and listener, and any call after the first throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import butterknife.internal.Utils;

public class AccountReturnMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind. Null marks the bindings as already cleared.
     */
    public AccountReturnMoneyActivity target;

    /**
     * These three views are kept so unbind can remove their listeners after the activity's fields
     * are set to null.
     */
    public View exchangeView;
    public View confirmView;
    public View returnModeView;

    /**
     * findRequiredView throws when the layout lacks an id, and its message includes the quoted
     * field description.
     */
    public AccountReturnMoneyActivity_ViewBinding(final AccountReturnMoneyActivity target, View source) {
        this.target = target;

        target.rvOrder = Utils.castView(Utils.findRequiredView(source, R.id.rv_order, "field 'rvOrder'"), R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        View view;
        // Each clickable view is looked up once and then used both for its field and for its click
        // listener.
        view = Utils.findRequiredView(source, R.id.tk_tv_exchange, "field 'tkTvExchange' and method 'onViewClicked'");
        target.tkTvExchange = Utils.castView(view, R.id.tk_tv_exchange, "field 'tkTvExchange'", TkTextView.class);
        exchangeView = view;
        view.setOnClickListener(new ExchangeClickListener(target));
        target.nkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.nkv_keyboard, "field 'nkvKeyboard'"), R.id.nkv_keyboard, "field 'nkvKeyboard'", NestedKeyboardView.class);
        target.tvEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", ViewGroup.class);
        target.tvVipNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_num, "field 'tvVipNum'"), R.id.tv_vip_num, "field 'tvVipNum'", TextView.class);
        target.llBottom = Utils.castView(Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'", ViewGroup.class);
        target.tvTotalCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount'"), R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.tktvTotalAmount = Utils.castView(Utils.findRequiredView(source, R.id.tktv_total_amount, "field 'tktvTotalAmount'"), R.id.tktv_total_amount, "field 'tktvTotalAmount'", LrTextView.class);
        target.ibvActualMoney = Utils.castView(Utils.findRequiredView(source, R.id.ibv_actual_money, "field 'ibvActualMoney'"), R.id.ibv_actual_money, "field 'ibvActualMoney'", InputBoxView.class);
        target.pvOrder = Utils.castView(Utils.findRequiredView(source, R.id.pv_order, "field 'pvOrder'"), R.id.pv_order, "field 'pvOrder'", PageView.class);
        view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
        target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        confirmView = view;
        view.setOnClickListener(new ConfirmClickListener(target));
        view = Utils.findRequiredView(source, R.id.tktv_return_money_mode, "field 'tktvReturnMoneyMode' and method 'onViewClicked'");
        target.tktvReturnMoneyMode = Utils.castView(view, R.id.tktv_return_money_mode, "field 'tktvReturnMoneyMode'", TkTextView.class);
        returnModeView = view;
        view.setOnClickListener(new ReturnModeClickListener(target));
        target.tvReturnTip2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_tip2, "field 'tvReturnTip2'"), R.id.tv_return_tip2, "field 'tvReturnTip2'", TextView.class);
        target.llReturnTip = Utils.castView(Utils.findRequiredView(source, R.id.ll_return_tip, "field 'llReturnTip'"), R.id.ll_return_tip, "field 'llReturnTip'", ViewGroup.class);
        target.tvTopSelect = Utils.castView(Utils.findRequiredView(source, R.id.tv_top_select, "field 'tvTopSelect'"), R.id.tv_top_select, "field 'tvTopSelect'", TextView.class);
    }

    @Override
    public final void unbind() {
        AccountReturnMoneyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvOrder = null;
        target.tkTvExchange = null;
        target.nkvKeyboard = null;
        target.tvEmptyPage = null;
        target.tvVipNum = null;
        target.llBottom = null;
        target.tvTotalCount = null;
        target.tktvTotalAmount = null;
        target.ibvActualMoney = null;
        target.pvOrder = null;
        target.tkTvConfirm = null;
        target.tktvReturnMoneyMode = null;
        target.tvReturnTip2 = null;
        target.llReturnTip = null;
        target.tvTopSelect = null;

        // Removing the listeners drops the views' references to the activity through these
        // listener objects.
        exchangeView.setOnClickListener(null);
        exchangeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        returnModeView.setOnClickListener(null);
        returnModeView = null;
    }
}
