/*
 * Binds the six views of the return-type screen onto a ReturnTypeActivity and sends clicks on the
 * two row layouts to its onViewClicked. Each lookup is required, so a missing id or a wrong view
 * class throws during construction. The two clickable rows are also held here, so unbind can
 * detach their listeners after clearing the activity's fields.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * {@link ReturnTypeActivity} 的 ButterKnife 视图绑定实现。
 * <p>
 * 负责将退货方式布局中的按小票退货、按商品退货以及对应快捷键视图绑定到成员字段，
 * 并在解绑时清理视图引用和点击监听器。
 */
public class ReturnTypeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    public ReturnTypeActivity target;

    /**
     * The same View objects as the activity's row fields, kept so their listeners can be removed
     * after those fields are nulled.
     */
    public View llReturnByTicketView;
    public View llReturnByGoodView;

    public ReturnTypeActivity_ViewBinding(ReturnTypeActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.ll_return_by_ticket, "field 'llReturnByTicket' and method 'onViewClicked'");
        target.llReturnByTicket = Utils.castView(view, R.id.ll_return_by_ticket, "field 'llReturnByTicket'", LinearLayout.class);
        llReturnByTicketView = view;
        // Debounced, so a fast double tap on a row does not run onViewClicked twice before the
        // debounce resets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The text and key-hint views get no listener; the activity's updateSelection styles them
        // and sets their visibility.
        target.tvReturnByTicket = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_by_ticket, "field 'tvReturnByTicket'"), R.id.tv_return_by_ticket, "field 'tvReturnByTicket'", TextView.class);
        target.tvReturnByTicketKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_by_ticket_key, "field 'tvReturnByTicketKey'"), R.id.tv_return_by_ticket_key, "field 'tvReturnByTicketKey'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_return_by_good, "field 'llReturnByGood' and method 'onViewClicked'");
        target.llReturnByGood = Utils.castView(view, R.id.ll_return_by_good, "field 'llReturnByGood'", LinearLayout.class);
        llReturnByGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvReturnByGood = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_by_good, "field 'tvReturnByGood'"), R.id.tv_return_by_good, "field 'tvReturnByGood'", TextView.class);
        target.tvReturnByGoodKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_by_good_key, "field 'tvReturnByGoodKey'"), R.id.tv_return_by_good_key, "field 'tvReturnByGoodKey'", TextView.class);
    }

    @Override
    public final void unbind() {
        ReturnTypeActivity target = this.target;
        // A second unbind throws here rather than clearing the fields again.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llReturnByTicket = null;
        target.tvReturnByTicket = null;
        target.tvReturnByTicketKey = null;
        target.llReturnByGood = null;
        target.tvReturnByGood = null;
        target.tvReturnByGoodKey = null;
        // Removing the listeners drops each view's reference to the activity, which the anonymous
        // listeners capture.
        llReturnByTicketView.setOnClickListener(null);
        llReturnByTicketView = null;
        llReturnByGoodView.setOnClickListener(null);
        llReturnByGoodView = null;
    }
}
