/*
 * Binds the report-lost or unblock activity's fields to views found under the given root view, and
 * attaches click listeners to the search row, the exchange button and the confirm button. The
 * constructor fills the target's fields and keeps the three clickable views. unbind clears those
 * fields and listeners, and may run only once per binding.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.VipInfoView;

import butterknife.internal.Utils;

public class VipReportLostOrUnblockActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public VipReportLostOrUnblockActivity target;

    /**
     * The clickable views are kept here, apart from the target's fields, so unbind can still
     * remove their listeners after those fields are nulled.
     */
    public View llSearchView;
    public View tkTvExchangeView;
    public View tkTvConfirmView;

    public VipReportLostOrUnblockActivity_ViewBinding(VipReportLostOrUnblockActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type, and the quoted
        // description names the field in that exception's message.
        target.tvVipMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_money, "field 'tvVipMoney'"), R.id.tv_vip_money, "field 'tvVipMoney'", TextView.class);
        target.tvAccountConsumption = Utils.castView(Utils.findRequiredView(source, R.id.tv_account_consumption, "field 'tvAccountConsumption'"), R.id.tv_account_consumption, "field 'tvAccountConsumption'", TextView.class);
        target.tvVipScore = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_score, "field 'tvVipScore'"), R.id.tv_vip_score, "field 'tvVipScore'", TextView.class);
        target.tvAccountCumulativeIntegral = Utils.castView(Utils.findRequiredView(source, R.id.tv_account_cumulative_integral, "field 'tvAccountCumulativeIntegral'"), R.id.tv_account_cumulative_integral, "field 'tvAccountCumulativeIntegral'", TextView.class);
        target.lrTvAccountRecharge = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_account_recharge, "field 'lrTvAccountRecharge'"), R.id.lr_tv_account_recharge, "field 'lrTvAccountRecharge'", LrTextView.class);
        target.lrTvGiftBalance = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_gift_balance, "field 'lrTvGiftBalance'"), R.id.lr_tv_gift_balance, "field 'lrTvGiftBalance'", LrTextView.class);
        target.lrTvElectronicStub = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_electronic_stub, "field 'lrTvElectronicStub'"), R.id.lr_tv_electronic_stub, "field 'lrTvElectronicStub'", LrTextView.class);
        target.tvVipNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_no, "field 'tvVipNo'"), R.id.tv_vip_no, "field 'tvVipNo'", TextView.class);
        target.tvVipCardStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_card_status, "field 'tvVipCardStatus'"), R.id.tv_vip_card_status, "field 'tvVipCardStatus'", TextView.class);
        target.tvVipExpirationTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_expiration_time, "field 'tvVipExpirationTime'"), R.id.tv_vip_expiration_time, "field 'tvVipExpirationTime'", TextView.class);
        // For each of the three clickable views, the view found is cast into the field, kept in
        // this binding and given a listener, in that order.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", ViewGroup.class);
        llSearchView = view;
        // SearchClick debounces taps and passes the view to onViewClicked, which reopens the card
        // input screen for this id.
        view.setOnClickListener(new SearchClick(target));
        target.tvSearch = Utils.castView(Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tk_tv_exchange, "field 'tkTvExchange' and method 'onViewClicked'");
        target.tkTvExchange = Utils.castView(view, R.id.tk_tv_exchange, "field 'tkTvExchange'", TkTextView.class);
        tkTvExchangeView = view;
        // The exchange and confirm buttons each get their own listener class, built from the same
        // target.
        view.setOnClickListener(new VipReportLostOrUnblockActivity_ViewBinding$ExchangeClick(target));
        target.vivVipInfo = Utils.castView(Utils.findRequiredView(source, R.id.viv_vip_info, "field 'vivVipInfo'"), R.id.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);
        view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
        target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        tkTvConfirmView = view;
        view.setOnClickListener(new VipReportLostOrUnblockActivity_ViewBinding$ConfirmClick(target));
    }

    @Override
    public void unbind() {
        VipReportLostOrUnblockActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first, then nulls every view field on the activity,
        // so the activity no longer holds the views.
        this.target = null;
        target.tvVipMoney = null;
        target.tvAccountConsumption = null;
        target.tvVipScore = null;
        target.tvAccountCumulativeIntegral = null;
        target.lrTvAccountRecharge = null;
        target.lrTvGiftBalance = null;
        target.lrTvElectronicStub = null;
        target.tvVipNo = null;
        target.tvVipCardStatus = null;
        target.tvVipExpirationTime = null;
        target.llSearch = null;
        target.tvSearch = null;
        target.tkTvExchange = null;
        target.vivVipInfo = null;
        target.tkTvConfirm = null;
        // Listeners are removed from the kept views so they stop calling into the activity, and
        // the kept references are then dropped.
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        tkTvExchangeView.setOnClickListener(null);
        tkTvExchangeView = null;
        tkTvConfirmView.setOnClickListener(null);
        tkTvConfirmView = null;
    }
}
