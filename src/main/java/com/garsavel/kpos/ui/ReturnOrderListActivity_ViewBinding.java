/*
 * Wires the views of the return-order list screen into fields of a ReturnOrderListActivity and
 * routes clicks on five of them to its onViewClicked method. The constructor looks up each view by
 * id inside the given source view, casts it to the field's type and stores it on the activity. For
 * the clickable views it also keeps the raw view in a field here, so the listener can be detached
 * later. unbind reverses this once, clearing the activity's fields and the listeners; a second
 * call throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReturnOrderListActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * is detected.
     */
    public ReturnOrderListActivity target;

    /**
     * Raw references to the five clickable views, kept only so unbind can remove their click
     * listeners after the activity's own fields are cleared.
     */
    public View ivKeyboardView;
    public View tkTvReadCardView;
    public View tkTvReturnGoodView;
    public View tkTvWholeReturnView;
    public View llCloseView;

    /**
     * Every lookup is required: Utils.findRequiredView throws IllegalStateException when the id is
     * missing from source, and Utils.castView throws when the view has another class. A layout
     * change that drops or retypes one of these ids therefore fails here, during construction,
     * rather than later through a null field. Each quoted description string is used only in those
     * error messages.
     */
    public ReturnOrderListActivity_ViewBinding(ReturnOrderListActivity target, View source) {
        this.target = target;
        target.ibvSearch = Utils.castView(Utils.findRequiredView(source, R.id.ibv_search, "field 'ibvSearch'"), R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
        // A clickable view is looked up once, and that same View object is both cast into the
        // field and given the listener, so the field and the listener refer to the same widget.
        View view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'onViewClicked'");
        target.ivKeyboard = Utils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
        ivKeyboardView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // released, so a quick double tap does not call onViewClicked twice. Every button shares
        // that one handler, which tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tk_tv_read_card, "field 'tkTvReadCard' and method 'onViewClicked'");
        target.tkTvReadCard = Utils.castView(view, R.id.tk_tv_read_card, "field 'tkTvReadCard'", TkTextView.class);
        tkTvReadCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Display-only views from here down to the amount text get just a field, with no listener
        // for unbind to remove.
        target.llOrderList = Utils.castView(Utils.findRequiredView(source, R.id.ll_order_list, "field 'llOrderList'"), R.id.ll_order_list, "field 'llOrderList'", LinearLayout.class);
        target.rvOrder = Utils.castView(Utils.findRequiredView(source, R.id.rv_order, "field 'rvOrder'"), R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.pvOrder = Utils.castView(Utils.findRequiredView(source, R.id.pv_order, "field 'pvOrder'"), R.id.pv_order, "field 'pvOrder'", PageView.class);
        target.tvOrderNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'"), R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderPayNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_pay_no, "field 'tvOrderPayNo'"), R.id.tv_order_pay_no, "field 'tvOrderPayNo'", TextView.class);
        target.tvOrderTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderShopAssistant = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_shop_assistant, "field 'tvOrderShopAssistant'"), R.id.tv_order_shop_assistant, "field 'tvOrderShopAssistant'", TextView.class);
        target.rvOrderGood = Utils.castView(Utils.findRequiredView(source, R.id.rv_order_good, "field 'rvOrderGood'"), R.id.rv_order_good, "field 'rvOrderGood'", RecyclerView.class);
        target.pvOrderGood = Utils.castView(Utils.findRequiredView(source, R.id.pv_order_good, "field 'pvOrderGood'"), R.id.pv_order_good, "field 'pvOrderGood'", PageView.class);
        target.tvOrderGoodQty = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_good_qty, "field 'tvOrderGoodQty'"), R.id.tv_order_good_qty, "field 'tvOrderGoodQty'", TextView.class);
        target.lrTvOrderPayable = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_order_payable, "field 'lrTvOrderPayable'"), R.id.lr_tv_order_payable, "field 'lrTvOrderPayable'", LrTextView.class);
        target.lrTvOrderAmt = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_order_amt, "field 'lrTvOrderAmt'"), R.id.lr_tv_order_amt, "field 'lrTvOrderAmt'", LrTextView.class);
        // The return-goods and whole-return buttons go to the same onViewClicked handler as the
        // keyboard and read-card buttons.
        view = Utils.findRequiredView(source, R.id.tk_tv_return_good, "field 'tkTvReturnGood' and method 'onViewClicked'");
        target.tkTvReturnGood = Utils.castView(view, R.id.tk_tv_return_good, "field 'tkTvReturnGood'", TkTextView.class);
        tkTvReturnGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tk_tv_whole_return, "field 'tkTvWholeReturn' and method 'onViewClicked'");
        target.tkTvWholeReturn = Utils.castView(view, R.id.tk_tv_whole_return, "field 'tkTvWholeReturn'", TkTextView.class);
        tkTvWholeReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvNotify = Utils.castView(Utils.findRequiredView(source, R.id.tv_notify, "field 'tvNotify'"), R.id.tv_notify, "field 'tvNotify'", TextView.class);
        target.llEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvEmpty = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        // The close row is the clickable view; its icon, key hint and label below are bound as
        // plain fields without listeners of their own.
        view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
        target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
        llCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvCloseKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_close_key, "field 'tvCloseKey'"), R.id.tv_close_key, "field 'tvCloseKey'", TextView.class);
        target.tvClose = Utils.castView(Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose'"), R.id.tv_close, "field 'tvClose'", TextView.class);
    }

    /**
     * Clears in a fixed order: first the activity reference, then each bound field on the
     * activity, then the listeners on the five kept views. Afterwards nothing in this binding
     * still points at the activity or its views.
     */
    @Override
    public final void unbind() {
        ReturnOrderListActivity target = this.target;
        // A second call finds target already null and throws, so unbind runs at most once per
        // binding.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ibvSearch = null;
        target.ivKeyboard = null;
        target.tkTvReadCard = null;
        target.llOrderList = null;
        target.rvOrder = null;
        target.pvOrder = null;
        target.tvOrderNo = null;
        target.tvOrderPayNo = null;
        target.tvOrderTime = null;
        target.tvOrderShopAssistant = null;
        target.rvOrderGood = null;
        target.pvOrderGood = null;
        target.tvOrderGoodQty = null;
        target.lrTvOrderPayable = null;
        target.lrTvOrderAmt = null;
        target.tkTvReturnGood = null;
        target.tkTvWholeReturn = null;
        target.tvNotify = null;
        target.llEmpty = null;
        target.tvEmpty = null;
        target.hkvKeyboard = null;
        target.llClose = null;
        target.ivClose = null;
        target.tvCloseKey = null;
        target.tvClose = null;
        // Listeners are removed through the kept views because the activity's own fields were
        // nulled above. Each anonymous listener holds the activity, so removing it drops that
        // reference from the view.
        ivKeyboardView.setOnClickListener(null);
        ivKeyboardView = null;
        tkTvReadCardView.setOnClickListener(null);
        tkTvReadCardView = null;
        tkTvReturnGoodView.setOnClickListener(null);
        tkTvReturnGoodView = null;
        tkTvWholeReturnView.setOnClickListener(null);
        tkTvWholeReturnView = null;
        llCloseView.setOnClickListener(null);
        llCloseView = null;
    }
}
