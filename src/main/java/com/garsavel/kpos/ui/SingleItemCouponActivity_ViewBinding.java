/*
 * Fills the activity's view fields from a view tree and empties them again on unbind. The
 * constructor looks up each id under source with findRequiredView, which fails if the id is
 * absent, and castView checks the found view against the field's type. unbind first drops its
 * activity reference and then nulls every field, so the activity must not touch those views after
 * unbinding.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.PageView;

public class SingleItemCouponActivity_ViewBinding implements Unbinder {
    public SingleItemCouponActivity target;

    public SingleItemCouponActivity_ViewBinding(SingleItemCouponActivity target, View source) {
        this.target = target;

        // The field name is passed as error text, so a missing or wrongly typed view is reported
        // under that name.
        target.rvItems = Utils.castView(Utils.findRequiredView(source, R.id.rv_items, "field 'rvItems'"), R.id.rv_items, "field 'rvItems'", RecyclerView.class);
        target.pvPay = Utils.castView(Utils.findRequiredView(source, R.id.pv_pay, "field 'pvPay'"), R.id.pv_pay, "field 'pvPay'", PageView.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        // The spacer is kept as a plain View, so it needs no cast.
        target.hkvKeyboardSpace = Utils.findRequiredView(source, R.id.hkv_keyboard_space, "field 'hkvKeyboardSpace'");
        target.tvTicketName = Utils.castView(Utils.findRequiredView(source, R.id.tv_ticket_name, "field 'tvTicketName'"), R.id.tv_ticket_name, "field 'tvTicketName'", TextView.class);
        target.ibvGiftNum = Utils.castView(Utils.findRequiredView(source, R.id.ibv_gift_num, "field 'ibvGiftNum'"), R.id.ibv_gift_num, "field 'ibvGiftNum'", InputBoxView.class);
        target.giftLoadingview = Utils.castView(Utils.findRequiredView(source, R.id.gift_loading_view, "field 'giftLoadingview'"), R.id.gift_loading_view, "field 'giftLoadingview'", ProgressBar.class);
        target.tvErrorTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_tip, "field 'tvErrorTip'"), R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
        target.llGiftNum = Utils.castView(Utils.findRequiredView(source, R.id.ll_gift_num, "field 'llGiftNum'"), R.id.ll_gift_num, "field 'llGiftNum'", ViewGroup.class);
        target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the target field be cleared before the view fields are nulled.
        SingleItemCouponActivity target = this.target;

        // A second unbind finds target null and throws, so each binding can be released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.rvItems = null;
        target.pvPay = null;
        target.hkvKeyboard = null;
        target.hkvKeyboardSpace = null;
        target.tvTicketName = null;
        target.ibvGiftNum = null;
        target.giftLoadingview = null;
        target.tvErrorTip = null;
        target.llGiftNum = null;
        target.dtvTitle = null;
    }
}
