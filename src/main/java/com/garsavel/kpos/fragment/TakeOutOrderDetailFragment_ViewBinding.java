/*
 * Finds the views of a take-out order detail screen inside an inflated layout and stores them in
 * the fields of a TakeOutOrderDetailFragment. It also attaches a debounced click listener to each
 * of sixteen tappable views. The constructor does all binding in one pass. Every required id must
 * exist in the source hierarchy and have the expected class, or construction stops with an
 * exception. Each listener forwards to the one onViewClicked method on the fragment, which must
 * tell the buttons apart by the view it receives. unbind undoes the work once: it clears the
 * fragment's view fields, then removes each listener and drops the kept views.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.PageView;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Between construction and unbind, every fragment field listed here is non-null. After unbind they
 * are null, and a second unbind throws.
 */
public class TakeOutOrderDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets this to null, and that null is how a
     * repeated unbind call is detected.
     */
    public TakeOutOrderDetailFragment target;

    /**
     * Holds the same view as the fragment's llOrderStatus so that unbind can detach its listener.
     * These view fields are set in the constructor and cleared in unbind.
     */
    public View viewOrderStatus;
    public View viewPrint;
    public View viewTakeDelivery;
    public View viewCancelDispatch;
    public View viewRebates;
    public View viewCancelOrder;
    public View viewRefuse;
    public View viewDispatchAgain;
    public View viewStockUpFinish;
    public View viewSendOrders;
    public View viewDelivered;
    public View viewPickUp;
    public View viewAgree;
    public View viewExchangeGoods;
    public View viewStartPrepare;
    /**
     * Unlike the fields above, this one has no matching fragment field. It is the only reference
     * this class keeps to the close icon.
     */
    public View viewClose;

    /**
     * The first missing or wrongly typed id stops the constructor with an exception. The fragment
     * is then left partly filled, and later views get no listener. source is the root searched for
     * every id.
     */
    public TakeOutOrderDetailFragment_ViewBinding(final TakeOutOrderDetailFragment target, View source) {
        this.target = target;

        // A scratch variable reused for each view that also needs a listener. The same found
        // instance is cast into the fragment field, kept in a listener field and given its
        // listener.
        View view;
        // Plain bindings follow one pattern. findRequiredView fails when the id is absent from
        // source, and castView fails when the found view is not the given class. The quoted
        // description is the text that appears in either failure message.
        target.ivTakeOutLogo = Utils.castView(Utils.findRequiredView(source, R.id.iv_take_out_logo, "field 'ivTakeOutLogo'"), R.id.iv_take_out_logo, "field 'ivTakeOutLogo'", ImageView.class);
        target.tvOrderNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'"), R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderZiTi = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_zi_ti, "field 'tvOrderZiTi'"), R.id.tv_order_zi_ti, "field 'tvOrderZiTi'", TextView.class);
        // The description names both the field and onViewClicked because this view serves both
        // roles. A failure here means neither the field nor the click handler was set.
        view = Utils.findRequiredView(source, R.id.ll_order_status, "field 'llOrderStatus' and method 'onViewClicked'");
        target.llOrderStatus = Utils.castView(view, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
        viewOrderStatus = view;
        // The listener captures the fragment directly, not this binding object. Clicks therefore
        // reach the fragment for as long as the view keeps the listener.
        view.setOnClickListener(new OrderStatusClickListener(target));
        target.tvOrderStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'"), R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvCustomerNamePhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_customer_name_phone, "field 'tvCustomerNamePhone'"), R.id.tv_customer_name_phone, "field 'tvCustomerNamePhone'", TextView.class);
        target.tvCustomerAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_customer_address, "field 'tvCustomerAddress'"), R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
        target.tvCustomerNote = Utils.castView(Utils.findRequiredView(source, R.id.tv_customer_note, "field 'tvCustomerNote'"), R.id.tv_customer_note, "field 'tvCustomerNote'", TextView.class);
        target.ivRiderType = Utils.castView(Utils.findRequiredView(source, R.id.iv_rider_type, "field 'ivRiderType'"), R.id.iv_rider_type, "field 'ivRiderType'", ImageView.class);
        target.tvRiderNamePhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_rider_name_phone, "field 'tvRiderNamePhone'"), R.id.tv_rider_name_phone, "field 'tvRiderNamePhone'", TextView.class);
        // The rider row is bound as a container separate from its inner icon and text. The
        // fragment can therefore hide or show the whole row without touching its children.
        target.llOrderRider = Utils.castView(Utils.findRequiredView(source, R.id.ll_order_rider, "field 'llOrderRider'"), R.id.ll_order_rider, "field 'llOrderRider'", LinearLayout.class);
        target.tvOrderRefuseTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_refuse_title, "field 'tvOrderRefuseTitle'"), R.id.tv_order_refuse_title, "field 'tvOrderRefuseTitle'", TextView.class);
        target.tvOrderRefuseTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_refuse_time, "field 'tvOrderRefuseTime'"), R.id.tv_order_refuse_time, "field 'tvOrderRefuseTime'", TextView.class);
        target.rlRefuseInfo = Utils.castView(Utils.findRequiredView(source, R.id.rl_refuse_info, "field 'rlRefuseInfo'"), R.id.rl_refuse_info, "field 'rlRefuseInfo'", RelativeLayout.class);
        target.tvOrderRefuseAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_refuse_amount, "field 'tvOrderRefuseAmount'"), R.id.tv_order_refuse_amount, "field 'tvOrderRefuseAmount'", TextView.class);
        target.tvOrderRefuseReason = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_refuse_reason, "field 'tvOrderRefuseReason'"), R.id.tv_order_refuse_reason, "field 'tvOrderRefuseReason'", TextView.class);
        target.tvOrderRefuseOrderNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_refuse_order_no, "field 'tvOrderRefuseOrderNo'"), R.id.tv_order_refuse_order_no, "field 'tvOrderRefuseOrderNo'", TextView.class);
        // Like the rider row, the refuse section is bound as an outer container plus its inner
        // text views. The container and its children are separate fields that must all exist in
        // the layout.
        target.llOrderRefuseInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_order_refuse_info, "field 'llOrderRefuseInfo'"), R.id.ll_order_refuse_info, "field 'llOrderRefuseInfo'", LinearLayout.class);
        // This class only locates the three RecyclerView fields. Adapters and layout managers are
        // not set here.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // PageView is a custom view class. castView checks the found view against exactly that
        // class, so a layout that uses a different view for pv_refuse fails at bind time.
        target.pvRefuse = Utils.castView(Utils.findRequiredView(source, R.id.pv_refuse, "field 'pvRefuse'"), R.id.pv_refuse, "field 'pvRefuse'", PageView.class);
        target.tvTotalAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'"), R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvRealPayName = Utils.castView(Utils.findRequiredView(source, R.id.tv_real_pay_name, "field 'tvRealPayName'"), R.id.tv_real_pay_name, "field 'tvRealPayName'", TextView.class);
        target.tvRealPayAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_real_pay_amount, "field 'tvRealPayAmount'"), R.id.tv_real_pay_amount, "field 'tvRealPayAmount'", TextView.class);
        target.tvTotalNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'"), R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.rvDiscountsContain = Utils.castView(Utils.findRequiredView(source, R.id.rv_discounts_contain, "field 'rvDiscountsContain'"), R.id.rv_discounts_contain, "field 'rvDiscountsContain'", RecyclerView.class);
        target.rvPayContain = Utils.castView(Utils.findRequiredView(source, R.id.rv_pay_contain, "field 'rvPayContain'"), R.id.rv_pay_contain, "field 'rvPayContain'", RecyclerView.class);
        target.tvOrderNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvOrderCreateTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'"), R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
        // From here on, the action buttons are bound. Each one is both a fragment field and a
        // click target, and all of them route to the same fragment handler.
        view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
        target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
        viewPrint = view;
        view.setOnClickListener(new PrintClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_take_delivery, "field 'tvTakeDelivery' and method 'onViewClicked'");
        target.tvTakeDelivery = Utils.castView(view, R.id.tv_take_delivery, "field 'tvTakeDelivery'", TextView.class);
        viewTakeDelivery = view;
        view.setOnClickListener(new TakeDeliveryClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_cancel_dispatch, "field 'tvCancelDispatch' and method 'onViewClicked'");
        target.tvCancelDispatch = Utils.castView(view, R.id.tv_cancel_dispatch, "field 'tvCancelDispatch'", TextView.class);
        viewCancelDispatch = view;
        view.setOnClickListener(new CancelDispatchClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_rebates, "field 'tvRebates' and method 'onViewClicked'");
        target.tvRebates = Utils.castView(view, R.id.tv_rebates, "field 'tvRebates'", TextView.class);
        viewRebates = view;
        view.setOnClickListener(new RebatesClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
        target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
        viewCancelOrder = view;
        view.setOnClickListener(new CancelOrderClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
        target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
        viewRefuse = view;
        view.setOnClickListener(new RefuseClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_dispatch_again, "field 'tvDispatchAgain' and method 'onViewClicked'");
        target.tvDispatchAgain = Utils.castView(view, R.id.tv_dispatch_again, "field 'tvDispatchAgain'", TextView.class);
        viewDispatchAgain = view;
        view.setOnClickListener(new DispatchAgainClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_stock_up_finish, "field 'tvStockUpFinish' and method 'onViewClicked'");
        target.tvStockUpFinish = Utils.castView(view, R.id.tv_stock_up_finish, "field 'tvStockUpFinish'", TextView.class);
        viewStockUpFinish = view;
        view.setOnClickListener(new StockUpFinishClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_send_orders, "field 'tvSendOrders' and method 'onViewClicked'");
        target.tvSendOrders = Utils.castView(view, R.id.tv_send_orders, "field 'tvSendOrders'", TextView.class);
        viewSendOrders = view;
        view.setOnClickListener(new SendOrdersClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_delivered, "field 'tvDelivered' and method 'onViewClicked'");
        target.tvDelivered = Utils.castView(view, R.id.tv_delivered, "field 'tvDelivered'", TextView.class);
        viewDelivered = view;
        view.setOnClickListener(new DeliveredClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_pick_up, "field 'tvPickUp' and method 'onViewClicked'");
        target.tvPickUp = Utils.castView(view, R.id.tv_pick_up, "field 'tvPickUp'", TextView.class);
        viewPickUp = view;
        view.setOnClickListener(new PickUpClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
        target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        viewAgree = view;
        view.setOnClickListener(new AgreeClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_exchange_goods, "field 'tvExchangeGoods' and method 'onViewClicked'");
        target.tvExchangeGoods = Utils.castView(view, R.id.tv_exchange_goods, "field 'tvExchangeGoods'", TextView.class);
        viewExchangeGoods = view;
        view.setOnClickListener(new ExchangeGoodsClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_start_prepare, "field 'tvStartPrepare' and method 'onViewClicked'");
        target.tvStartPrepare = Utils.castView(view, R.id.tv_start_prepare, "field 'tvStartPrepare'", TextView.class);
        viewStartPrepare = view;
        view.setOnClickListener(new StartPrepareClickListener(target));
        // The close icon is only a click target, so no cast is needed and no fragment field gets
        // it. viewClose alone keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new CloseClickListener(target));
    }

    /**
     * Must be called at most once. A second call finds target already null and throws
     * IllegalStateException instead of touching views again.
     */
    @Override
    public final void unbind() {
        // A local copy is needed because the target field is cleared before the fragment's fields
        // are reset.
        TakeOutOrderDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else marks the binding as spent, even if a later step
        // throws.
        this.target = null;

        // Nulling each field stops the fragment from holding views of a torn-down hierarchy.
        // Fragment code that reads these fields after unbind sees null and must check for it.
        target.ivTakeOutLogo = null;
        target.tvOrderNo = null;
        target.tvOrderTime = null;
        target.tvOrderZiTi = null;
        target.llOrderStatus = null;
        target.tvOrderStatus = null;
        target.tvCustomerNamePhone = null;
        target.tvCustomerAddress = null;
        target.tvCustomerNote = null;
        target.ivRiderType = null;
        target.tvRiderNamePhone = null;
        target.llOrderRider = null;
        target.tvOrderRefuseTitle = null;
        target.tvOrderRefuseTime = null;
        target.rlRefuseInfo = null;
        target.tvOrderRefuseAmount = null;
        target.tvOrderRefuseReason = null;
        target.tvOrderRefuseOrderNo = null;
        target.llOrderRefuseInfo = null;
        target.recyclerView = null;
        target.pvRefuse = null;
        target.tvTotalAmount = null;
        target.tvRealPayName = null;
        target.tvRealPayAmount = null;
        target.tvTotalNum = null;
        target.rvDiscountsContain = null;
        target.rvPayContain = null;
        target.tvOrderNum = null;
        target.tvOrderCreateTime = null;
        target.tvPrint = null;
        target.tvTakeDelivery = null;
        target.tvCancelDispatch = null;
        target.tvRebates = null;
        target.tvCancelOrder = null;
        target.tvRefuse = null;
        target.tvDispatchAgain = null;
        target.tvStockUpFinish = null;
        target.tvSendOrders = null;
        target.tvDelivered = null;
        target.tvPickUp = null;
        target.tvAgree = null;
        target.tvExchangeGoods = null;
        target.tvStartPrepare = null;

        // Removing each listener breaks the chain from view to listener to fragment. Each view
        // field is non-null here only if the constructor ran to completion.
        viewOrderStatus.setOnClickListener(null);
        viewOrderStatus = null;
        viewPrint.setOnClickListener(null);
        viewPrint = null;
        viewTakeDelivery.setOnClickListener(null);
        viewTakeDelivery = null;
        viewCancelDispatch.setOnClickListener(null);
        viewCancelDispatch = null;
        viewRebates.setOnClickListener(null);
        viewRebates = null;
        viewCancelOrder.setOnClickListener(null);
        viewCancelOrder = null;
        viewRefuse.setOnClickListener(null);
        viewRefuse = null;
        viewDispatchAgain.setOnClickListener(null);
        viewDispatchAgain = null;
        viewStockUpFinish.setOnClickListener(null);
        viewStockUpFinish = null;
        viewSendOrders.setOnClickListener(null);
        viewSendOrders = null;
        viewDelivered.setOnClickListener(null);
        viewDelivered = null;
        viewPickUp.setOnClickListener(null);
        viewPickUp = null;
        viewAgree.setOnClickListener(null);
        viewAgree = null;
        viewExchangeGoods.setOnClickListener(null);
        viewExchangeGoods = null;
        viewStartPrepare.setOnClickListener(null);
        viewStartPrepare = null;
        // The close view is cleared last. After this the binding holds no views and no fragment.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }

    /**
     * All sixteen nested classes are the same forwarder bound to different views.
     * DebouncingOnClickListener keeps one enabled flag shared by every instance. A click clears
     * the flag and posts a task to the view that sets it again, so a second click on any bound
     * view before that task runs is dropped.
     */
    public static final class OrderStatusClickListener extends DebouncingOnClickListener {
        /**
         * A strong reference to the fragment. It lasts as long as a view holds this listener,
         * which is why unbind removes every listener.
         */
        public final TakeOutOrderDetailFragment fragment;

        public OrderStatusClickListener(TakeOutOrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Runs only when the debouncing base accepts the click. The view is passed through
         * unchanged so the fragment can switch on its id.
         */
        @Override
        public final void doClick(View view) {
            fragment.onViewClicked(view);
        }
    }

    /**
     * Forwards taps on the print button. What printing does is decided entirely in the fragment's
     * onViewClicked.
     */
    public static final class PrintClickListener extends DebouncingOnClickListener {
        public final TakeOutOrderDetailFragment fragment;

        public PrintClickListener(TakeOutOrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onViewClicked(view);
        }
    }

    /**
     * Forwards taps on the take-delivery button. It is kept distinct from the other forwarders
     * only so each view gets its own listener object.
     */
    public static final class TakeDeliveryClickListener extends DebouncingOnClickListener {
        public final TakeOutOrderDetailFragment fragment;

        public TakeDeliveryClickListener(TakeOutOrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onViewClicked(view);
        }
    }

    /**
     * Forwards taps on the cancel-dispatch button. Because the debounce flag is shared, a fast tap
     * here right after another action button is ignored.
     */
    public static final class CancelDispatchClickListener extends DebouncingOnClickListener {
        public final TakeOutOrderDetailFragment fragment;

        public CancelDispatchClickListener(TakeOutOrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onViewClicked(view);
        }
    }

    /**
     * Forwards taps on the rebates button. The view reference it passes on is the same instance
     * stored in viewRebates and in the fragment's tvRebates.
     */
    public static final class RebatesClickListener extends DebouncingOnClickListener {
        public final TakeOutOrderDetailFragment fragment;

        public RebatesClickListener(TakeOutOrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onViewClicked(view);
        }
    }

    /**
     * Forwards taps on the cancel-order button. Any confirmation or state check must happen in the
     * fragment, since this listener does none.
     */
    public static final class CancelOrderClickListener extends DebouncingOnClickListener {
        public final TakeOutOrderDetailFragment fragment;

        public CancelOrderClickListener(TakeOutOrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onViewClicked(view);
        }
    }

    /**
     * Forwards taps on the refuse button. The fragment receives only the view, so any order data
     * must come from the fragment's own state.
     */
    public static final class RefuseClickListener extends DebouncingOnClickListener {
        public final TakeOutOrderDetailFragment fragment;

        public RefuseClickListener(TakeOutOrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onViewClicked(view);
        }
    }

    /**
     * Forwards taps on the dispatch-again button to the shared handler.
     */
    public static final class DispatchAgainClickListener extends DebouncingOnClickListener {
        public final TakeOutOrderDetailFragment fragment;

        public DispatchAgainClickListener(TakeOutOrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onViewClicked(view);
        }
    }

    /**
     * Forwards taps on the stock-up-finish button. Like every listener here, it calls the fragment
     * even if the view is hidden only visually, as long as the view still receives the click.
     */
    public static final class StockUpFinishClickListener extends DebouncingOnClickListener {
        public final TakeOutOrderDetailFragment fragment;

        public StockUpFinishClickListener(TakeOutOrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onViewClicked(view);
        }
    }

    /**
     * Forwards taps on the send-orders button to the shared handler.
     */
    public static final class SendOrdersClickListener extends DebouncingOnClickListener {
        public final TakeOutOrderDetailFragment fragment;

        public SendOrdersClickListener(TakeOutOrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onViewClicked(view);
        }
    }

    /**
     * Forwards taps on the delivered button. The shared handler must separate this view from the
     * others by comparing ids.
     */
    public static final class DeliveredClickListener extends DebouncingOnClickListener {
        public final TakeOutOrderDetailFragment fragment;

        public DeliveredClickListener(TakeOutOrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onViewClicked(view);
        }
    }

    /**
     * Forwards taps on the pick-up button to the shared handler.
     */
    public static final class PickUpClickListener extends DebouncingOnClickListener {
        public final TakeOutOrderDetailFragment fragment;

        public PickUpClickListener(TakeOutOrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onViewClicked(view);
        }
    }

    /**
     * Forwards taps on the agree button to the shared handler.
     */
    public static final class AgreeClickListener extends DebouncingOnClickListener {
        public final TakeOutOrderDetailFragment fragment;

        public AgreeClickListener(TakeOutOrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onViewClicked(view);
        }
    }

    /**
     * Forwards taps on the exchange-goods button to the shared handler.
     */
    public static final class ExchangeGoodsClickListener extends DebouncingOnClickListener {
        public final TakeOutOrderDetailFragment fragment;

        public ExchangeGoodsClickListener(TakeOutOrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onViewClicked(view);
        }
    }

    /**
     * Forwards taps on the start-prepare button to the shared handler.
     */
    public static final class StartPrepareClickListener extends DebouncingOnClickListener {
        public final TakeOutOrderDetailFragment fragment;

        public StartPrepareClickListener(TakeOutOrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            fragment.onViewClicked(view);
        }
    }

    /**
     * Forwards taps on the close icon. This is the only forwarder whose view has no fragment
     * field, so the fragment can recognise it by id alone.
     */
    public static final class CloseClickListener extends DebouncingOnClickListener {
        public final TakeOutOrderDetailFragment fragment;

        public CloseClickListener(TakeOutOrderDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            // Called only while the listener is still attached. After unbind, the view no longer
            // refers to this object, and taps no longer reach the fragment.
            fragment.onViewClicked(view);
        }
    }
}
