package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.ManualConfirmationView;
import com.garsavel.kpos.view.MultipleTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.ThousandsEditText;
import com.garsavel.kpos.view.ThousandsTextView;

import s3.b_2;
import s3.c_2;

/**
 * Binds the views of SettlementShopActivity onto its fields. The four View fields below keep the
 * clickable views so unbind can take their listeners off again.
 */
public class SettlementShopActivity_ViewBinding implements Unbinder {
    public SettlementShopActivity target;
    public View viewBackIv;
    public View viewPendingOrder;
    public View viewDeleteWholeOrder;
    public View viewManualConfirmation;

    /**
     * Each field is looked up with the same id twice and a "field '…'" description. When a field
     * or id is renamed, change both ids and the description together so they keep naming the same
     * view.
     */
    public SettlementShopActivity_ViewBinding(final SettlementShopActivity settlementShopActivity, View view) {
        this.target = settlementShopActivity;
        settlementShopActivity.rvOrderOperate = c_2.a(c_2.b(R.id.rv_order_operate, view, "field 'rvOrderOperate'"), R.id.rv_order_operate, "field 'rvOrderOperate'", RecyclerView.class);
        settlementShopActivity.recyPayWay = c_2.a(c_2.b(R.id.recy_pay_list, view, "field 'recyPayWay'"), R.id.recy_pay_list, "field 'recyPayWay'", RecyclerView.class);
        settlementShopActivity.pageViewPayWay = c_2.a(c_2.b(R.id.pageView, view, "field 'pageViewPayWay'"), R.id.pageView, "field 'pageViewPayWay'", PageView.class);
        settlementShopActivity.rvPayList = c_2.a(c_2.b(R.id.rv_pay_list, view, "field 'rvPayList'"), R.id.rv_pay_list, "field 'rvPayList'", RecyclerView.class);
        settlementShopActivity.llPayShow = c_2.a(c_2.b(R.id.ll_pay_show, view, "field 'llPayShow'"), R.id.ll_pay_show, "field 'llPayShow'", ViewGroup.class);
        settlementShopActivity.tvReceivableMoney = c_2.a(c_2.b(R.id.tv_receivable_money, view, "field 'tvReceivableMoney'"), R.id.tv_receivable_money, "field 'tvReceivableMoney'", ThousandsTextView.class);
        settlementShopActivity.tvStillOweMoney = c_2.a(c_2.b(R.id.tv_still_owe_money, view, "field 'tvStillOweMoney'"), R.id.tv_still_owe_money, "field 'tvStillOweMoney'", ThousandsTextView.class);
        settlementShopActivity.rlMoneyActual = c_2.a(c_2.b(R.id.rl_money_actual, view, "field 'rlMoneyActual'"), R.id.rl_money_actual, "field 'rlMoneyActual'", ViewGroup.class);
        settlementShopActivity.tvZero = c_2.a(c_2.b(R.id.tv_zero, view, "field 'tvZero'"), R.id.tv_zero, "field 'tvZero'", TextView.class);
        settlementShopActivity.rlZero = c_2.a(c_2.b(R.id.rl_zero, view, "field 'rlZero'"), R.id.rl_zero, "field 'rlZero'", RelativeLayout.class);
        settlementShopActivity.etMoney = c_2.a(c_2.b(R.id.et_money, view, "field 'etMoney'"), R.id.et_money, "field 'etMoney'", ThousandsEditText.class);
        settlementShopActivity.nkvKeyboard = c_2.a(c_2.b(R.id.nkv_keyboard, view, "field 'nkvKeyboard'"), R.id.nkv_keyboard, "field 'nkvKeyboard'", NestedKeyboardView.class);
        settlementShopActivity.llSettlment = c_2.a(c_2.b(R.id.ll_settlment, view, "field 'llSettlment'"), R.id.ll_settlment, "field 'llSettlment'", ViewGroup.class);
        settlementShopActivity.tvReceivable = c_2.a(c_2.b(R.id.tv_receivable, view, "field 'tvReceivable'"), R.id.tv_receivable, "field 'tvReceivable'", TextView.class);
        settlementShopActivity.tvSettle = c_2.a(c_2.b(R.id.tv_settle, view, "field 'tvSettle'"), R.id.tv_settle, "field 'tvSettle'", MultipleTextView.class);
        settlementShopActivity.tvSettleSuffix = c_2.a(c_2.b(R.id.tv_settle_suffix, view, "field 'tvSettleSuffix'"), R.id.tv_settle_suffix, "field 'tvSettleSuffix'", TextView.class);
        settlementShopActivity.rlPaySettle = c_2.a(c_2.b(R.id.rl_pay_settle, view, "field 'rlPaySettle'"), R.id.rl_pay_settle, "field 'rlPaySettle'", ViewGroup.class);
        // This lookup is kept in a local because the same view is needed three times: assigned to
        // the activity field, stored in viewBackIv for unbind, and given a click listener. The
        // other three clickable views below follow the same pattern.
        View view1 = c_2.b(R.id.ll_back_iv, view, "field 'llBackIv' and method 'onViewClicked'");
        settlementShopActivity.llBackIv = c_2.a(view1, R.id.ll_back_iv, "field 'llBackIv'", LinearLayout.class);
        this.viewBackIv = view1;
        // The listener captures the activity and passes the clicked view to onViewClicked. All
        // four listeners call that one method, so it has to tell the back, pending-order,
        // delete-whole-order and manual-confirmation views apart by the view it receives.
        view1.setOnClickListener(new b_2() {
            @Override
            public final void a(View v) {
                settlementShopActivity.onViewClicked(v);
            }
        });
        settlementShopActivity.tvBackIv = c_2.a(c_2.b(R.id.tv_back_iv, view, "field 'tvBackIv'"), R.id.tv_back_iv, "field 'tvBackIv'", TextView.class);
        settlementShopActivity.llTipBottom = c_2.a(c_2.b(R.id.ll_tip_bottom, view, "field 'llTipBottom'"), R.id.ll_tip_bottom, "field 'llTipBottom'", ViewGroup.class);
        View view2 = c_2.b(R.id.tk_tv_pending_order, view, "field 'tkTvPendingOrder' and method 'onViewClicked'");
        settlementShopActivity.tkTvPendingOrder = c_2.a(view2, R.id.tk_tv_pending_order, "field 'tkTvPendingOrder'", TkTextView.class);
        this.viewPendingOrder = view2;
        view2.setOnClickListener(new b_2() {
            @Override
            public final void a(View v) {
                settlementShopActivity.onViewClicked(v);
            }
        });
        View view3 = c_2.b(R.id.tk_tv_delete_whole_order, view, "field 'tkTvDeleteWholeOrder' and method 'onViewClicked'");
        settlementShopActivity.tkTvDeleteWholeOrder = c_2.a(view3, R.id.tk_tv_delete_whole_order, "field 'tkTvDeleteWholeOrder'", TkTextView.class);
        this.viewDeleteWholeOrder = view3;
        view3.setOnClickListener(new b_2() {
            @Override
            public final void a(View v) {
                settlementShopActivity.onViewClicked(v);
            }
        });
        settlementShopActivity.tvPayWayLabel = c_2.a(c_2.b(R.id.tv_pay_way_label, view, "field 'tvPayWayLabel'"), R.id.tv_pay_way_label, "field 'tvPayWayLabel'", TextView.class);
        View view4 = c_2.b(R.id.manualConfirmationView, view, "field 'manualConfirmationView' and method 'onViewClicked'");
        settlementShopActivity.manualConfirmationView = c_2.a(view4, R.id.manualConfirmationView, "field 'manualConfirmationView'", ManualConfirmationView.class);
        this.viewManualConfirmation = view4;
        view4.setOnClickListener(new b_2() {
            @Override
            public final void a(View v) {
                settlementShopActivity.onViewClicked(v);
            }
        });
        settlementShopActivity.rvShopCart = c_2.a(c_2.b(R.id.rv_shop_cart, view, "field 'rvShopCart'"), R.id.rv_shop_cart, "field 'rvShopCart'", RecyclerView.class);
        settlementShopActivity.pvShopCart = c_2.a(c_2.b(R.id.pv_shop_cart, view, "field 'pvShopCart'"), R.id.pv_shop_cart, "field 'pvShopCart'", PageView.class);
        settlementShopActivity.tvOfferMutex = c_2.a(c_2.b(R.id.tv_offer_mutex, view, "field 'tvOfferMutex'"), R.id.tv_offer_mutex, "field 'tvOfferMutex'", TextView.class);
    }

    /**
     * Clears every binding made in the constructor. It may be called only once per binding: a
     * second call finds target null and throws IllegalStateException.
     */
    @Override
    public final void unbind() {
        SettlementShopActivity settlementShopActivity = this.target;
        if (settlementShopActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else means any repeated call stops at the check above.
        this.target = null;
        settlementShopActivity.rvOrderOperate = null;
        settlementShopActivity.recyPayWay = null;
        settlementShopActivity.pageViewPayWay = null;
        settlementShopActivity.rvPayList = null;
        settlementShopActivity.llPayShow = null;
        settlementShopActivity.tvReceivableMoney = null;
        settlementShopActivity.tvStillOweMoney = null;
        settlementShopActivity.rlMoneyActual = null;
        settlementShopActivity.tvZero = null;
        settlementShopActivity.rlZero = null;
        settlementShopActivity.etMoney = null;
        settlementShopActivity.nkvKeyboard = null;
        settlementShopActivity.llSettlment = null;
        settlementShopActivity.tvReceivable = null;
        settlementShopActivity.tvSettle = null;
        settlementShopActivity.tvSettleSuffix = null;
        settlementShopActivity.rlPaySettle = null;
        settlementShopActivity.llBackIv = null;
        settlementShopActivity.tvBackIv = null;
        settlementShopActivity.llTipBottom = null;
        settlementShopActivity.tkTvPendingOrder = null;
        settlementShopActivity.tkTvDeleteWholeOrder = null;
        settlementShopActivity.tvPayWayLabel = null;
        settlementShopActivity.manualConfirmationView = null;
        settlementShopActivity.rvShopCart = null;
        settlementShopActivity.pvShopCart = null;
        settlementShopActivity.tvOfferMutex = null;
        // Each anonymous listener holds the activity. Removing the listeners means these views no
        // longer keep the activity reachable after unbind. The view fields are then cleared as
        // well.
        this.viewBackIv.setOnClickListener(null);
        this.viewBackIv = null;
        this.viewPendingOrder.setOnClickListener(null);
        this.viewPendingOrder = null;
        this.viewDeleteWholeOrder.setOnClickListener(null);
        this.viewDeleteWholeOrder = null;
        this.viewManualConfirmation.setOnClickListener(null);
        this.viewManualConfirmation = null;
    }
}
