/*
 * Binds the settlement screen's layout views to fields of the activity, and routes clicks on four
 * of those views to the activity's onViewClicked handler; unbind undoes both. The constructor
 * looks up each required view under the root view by id, casts it to the declared type and assigns
 * it straight into the activity. For the four clickable views it also keeps its own reference,
 * because unbind needs them to detach the listeners after the activity fields are already nulled.
 * The constructor must run once, after the layout is inflated, and unbind may run only once after
 * that.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * target doubles as the "still bound" flag: it is non-null from construction until the first
 * unbind, which is how a second unbind is detected.
 */
public class SettlementShopActivity_ViewBinding implements Unbinder {
    public SettlementShopActivity target;
    /**
     * Each of these four fields holds the same instance the activity got for a clickable view; it
     * exists only so unbind can remove that view's listener.
     */
    public View viewBackIv;
    public View viewPendingOrder;
    public View viewDeleteWholeOrder;
    public View viewManualConfirmation;

    /**
     * The view must be the inflated root that contains every id below. findRequiredView throws if
     * an id is absent, and castView throws if the view found is not of the given class. A layout
     * change that drops or retypes one of these views therefore fails here, at bind time, instead
     * of later as a null or a bad cast.
     */
    public SettlementShopActivity_ViewBinding(final SettlementShopActivity settlementShopActivity, View view) {
        this.target = settlementShopActivity;
        // The quoted "field '...'" strings only describe the binding in the exception message when
        // a lookup or cast fails; they do not affect which view is found.
        settlementShopActivity.rvOrderOperate = Utils.castView(Utils.findRequiredView(view, R.id.rv_order_operate, "field 'rvOrderOperate'"), R.id.rv_order_operate, "field 'rvOrderOperate'", RecyclerView.class);
        settlementShopActivity.recyPayWay = Utils.castView(Utils.findRequiredView(view, R.id.recy_pay_list, "field 'recyPayWay'"), R.id.recy_pay_list, "field 'recyPayWay'", RecyclerView.class);
        settlementShopActivity.pageViewPayWay = Utils.castView(Utils.findRequiredView(view, R.id.pageView, "field 'pageViewPayWay'"), R.id.pageView, "field 'pageViewPayWay'", PageView.class);
        settlementShopActivity.rvPayList = Utils.castView(Utils.findRequiredView(view, R.id.rv_pay_list, "field 'rvPayList'"), R.id.rv_pay_list, "field 'rvPayList'", RecyclerView.class);
        settlementShopActivity.llPayShow = Utils.castView(Utils.findRequiredView(view, R.id.ll_pay_show, "field 'llPayShow'"), R.id.ll_pay_show, "field 'llPayShow'", ViewGroup.class);
        settlementShopActivity.tvReceivableMoney = Utils.castView(Utils.findRequiredView(view, R.id.tv_receivable_money, "field 'tvReceivableMoney'"), R.id.tv_receivable_money, "field 'tvReceivableMoney'", ThousandsTextView.class);
        settlementShopActivity.tvStillOweMoney = Utils.castView(Utils.findRequiredView(view, R.id.tv_still_owe_money, "field 'tvStillOweMoney'"), R.id.tv_still_owe_money, "field 'tvStillOweMoney'", ThousandsTextView.class);
        settlementShopActivity.rlMoneyActual = Utils.castView(Utils.findRequiredView(view, R.id.rl_money_actual, "field 'rlMoneyActual'"), R.id.rl_money_actual, "field 'rlMoneyActual'", ViewGroup.class);
        settlementShopActivity.tvZero = Utils.castView(Utils.findRequiredView(view, R.id.tv_zero, "field 'tvZero'"), R.id.tv_zero, "field 'tvZero'", TextView.class);
        settlementShopActivity.rlZero = Utils.castView(Utils.findRequiredView(view, R.id.rl_zero, "field 'rlZero'"), R.id.rl_zero, "field 'rlZero'", RelativeLayout.class);
        settlementShopActivity.etMoney = Utils.castView(Utils.findRequiredView(view, R.id.et_money, "field 'etMoney'"), R.id.et_money, "field 'etMoney'", ThousandsEditText.class);
        settlementShopActivity.nkvKeyboard = Utils.castView(Utils.findRequiredView(view, R.id.nkv_keyboard, "field 'nkvKeyboard'"), R.id.nkv_keyboard, "field 'nkvKeyboard'", NestedKeyboardView.class);
        settlementShopActivity.llSettlment = Utils.castView(Utils.findRequiredView(view, R.id.ll_settlment, "field 'llSettlment'"), R.id.ll_settlment, "field 'llSettlment'", ViewGroup.class);
        settlementShopActivity.tvReceivable = Utils.castView(Utils.findRequiredView(view, R.id.tv_receivable, "field 'tvReceivable'"), R.id.tv_receivable, "field 'tvReceivable'", TextView.class);
        settlementShopActivity.tvSettle = Utils.castView(Utils.findRequiredView(view, R.id.tv_settle, "field 'tvSettle'"), R.id.tv_settle, "field 'tvSettle'", MultipleTextView.class);
        settlementShopActivity.tvSettleSuffix = Utils.castView(Utils.findRequiredView(view, R.id.tv_settle_suffix, "field 'tvSettleSuffix'"), R.id.tv_settle_suffix, "field 'tvSettleSuffix'", TextView.class);
        settlementShopActivity.rlPaySettle = Utils.castView(Utils.findRequiredView(view, R.id.rl_pay_settle, "field 'rlPaySettle'"), R.id.rl_pay_settle, "field 'rlPaySettle'", ViewGroup.class);
        // A clickable view is fetched once into a local so that one instance is cast into the
        // activity field, stored in this binding for unbind, and given the listener.
        View view1 = Utils.findRequiredView(view, R.id.ll_back_iv, "field 'llBackIv' and method 'onViewClicked'");
        settlementShopActivity.llBackIv = Utils.castView(view1, R.id.ll_back_iv, "field 'llBackIv'", LinearLayout.class);
        this.viewBackIv = view1;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. The clicked
        // view is passed on, so one handler can serve all four sources and tell them apart by id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                settlementShopActivity.onViewClicked(v);
            }
        });
        settlementShopActivity.tvBackIv = Utils.castView(Utils.findRequiredView(view, R.id.tv_back_iv, "field 'tvBackIv'"), R.id.tv_back_iv, "field 'tvBackIv'", TextView.class);
        settlementShopActivity.llTipBottom = Utils.castView(Utils.findRequiredView(view, R.id.ll_tip_bottom, "field 'llTipBottom'"), R.id.ll_tip_bottom, "field 'llTipBottom'", ViewGroup.class);
        // The pending-order, delete-whole-order and manual-confirmation views below follow the
        // same pattern as the back view: bind the field, keep the view, attach a forwarding
        // listener.
        View view2 = Utils.findRequiredView(view, R.id.tk_tv_pending_order, "field 'tkTvPendingOrder' and method 'onViewClicked'");
        settlementShopActivity.tkTvPendingOrder = Utils.castView(view2, R.id.tk_tv_pending_order, "field 'tkTvPendingOrder'", TkTextView.class);
        this.viewPendingOrder = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                settlementShopActivity.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tk_tv_delete_whole_order, "field 'tkTvDeleteWholeOrder' and method 'onViewClicked'");
        settlementShopActivity.tkTvDeleteWholeOrder = Utils.castView(view3, R.id.tk_tv_delete_whole_order, "field 'tkTvDeleteWholeOrder'", TkTextView.class);
        this.viewDeleteWholeOrder = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                settlementShopActivity.onViewClicked(v);
            }
        });
        settlementShopActivity.tvPayWayLabel = Utils.castView(Utils.findRequiredView(view, R.id.tv_pay_way_label, "field 'tvPayWayLabel'"), R.id.tv_pay_way_label, "field 'tvPayWayLabel'", TextView.class);
        // The clickable view here is the custom ManualConfirmationView itself, not a child inside
        // it, so a tap anywhere on it reaches onViewClicked.
        View view4 = Utils.findRequiredView(view, R.id.manualConfirmationView, "field 'manualConfirmationView' and method 'onViewClicked'");
        settlementShopActivity.manualConfirmationView = Utils.castView(view4, R.id.manualConfirmationView, "field 'manualConfirmationView'", ManualConfirmationView.class);
        this.viewManualConfirmation = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                settlementShopActivity.onViewClicked(v);
            }
        });
        // The remaining views are bound without listeners; nulling them in unbind is their only
        // other handling.
        settlementShopActivity.rvShopCart = Utils.castView(Utils.findRequiredView(view, R.id.rv_shop_cart, "field 'rvShopCart'"), R.id.rv_shop_cart, "field 'rvShopCart'", RecyclerView.class);
        settlementShopActivity.pvShopCart = Utils.castView(Utils.findRequiredView(view, R.id.pv_shop_cart, "field 'pvShopCart'"), R.id.pv_shop_cart, "field 'pvShopCart'", PageView.class);
        settlementShopActivity.tvOfferMutex = Utils.castView(Utils.findRequiredView(view, R.id.tv_offer_mutex, "field 'tvOfferMutex'"), R.id.tv_offer_mutex, "field 'tvOfferMutex'", TextView.class);
    }

    /**
     * unbind must run once, after the activity no longer needs its views. A second call throws
     * instead of silently doing nothing.
     */
    @Override
    public final void unbind() {
        SettlementShopActivity settlementShopActivity = this.target;
        if (settlementShopActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before any other field, so a second call, even one that reaches this
        // method later, hits the IllegalStateException above.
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
        // The listeners are removed through this binding's own fields because the activity's
        // references were nulled above. Each removed listener is an anonymous class that captures
        // the activity, so removing it stops a view from holding on to the activity.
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
