/*
 * Binds the views of the delete screen to its fields and sends clicks on the back and delete
 * buttons to onViewClicked. Utils.findRequiredView fails at bind time if any listed id is missing,
 * with the description string in its error. The two clickable views are kept in fields so unbind
 * can detach their listeners. unbind clears every bound field once and throws on a second call.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.TurnPageVerticalView;

public class TicketTemplateDeleteActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    public TicketTemplateDeleteActivity target;

    /**
     * Kept only so unbind can remove the click listener from the back button.
     */
    public View viewTitleBack;

    public View viewDelete;

    public TicketTemplateDeleteActivity_ViewBinding(final TicketTemplateDeleteActivity target,
                                                    View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'onViewClicked'");
        target.llTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'llTitleBack'", LinearLayout.class);
        viewTitleBack = view;
        // Clicks reach onViewClicked only through doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onViewClicked(doClick);
            }
        });
        target.tvTitlePre = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_pre, "field 'tvTitlePre'"), R.id.tv_title_pre, "field 'tvTitlePre'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.onViewClicked(doClick);
            }
        });
        target.rvTicket = Utils.castView(Utils.findRequiredView(source, R.id.rv_ticket, "field 'rvTicket'"), R.id.rv_ticket, "field 'rvTicket'", RecyclerView.class);
        target.turnPageVerticalView = Utils.castView(Utils.findRequiredView(source, R.id.turn_page_item_view, "field 'turnPageVerticalView'"),R.id.turn_page_item_view, "field 'turnPageVerticalView'", TurnPageVerticalView.class);
        target.rootLl = Utils.castView(Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl'"), R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        TicketTemplateDeleteActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTitleBack = null;
        target.tvTitlePre = null;
        target.tvDelete = null;
        target.rvTicket = null;
        target.turnPageVerticalView = null;
        target.rootLl = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;

        viewDelete.setOnClickListener(null);
        viewDelete = null;

    }
}
