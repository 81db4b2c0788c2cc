package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ButterKnifeUtils;
import binding.DebouncingClickListener;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.TurnPageVerticalView;

/**
 * Binds the views of TicketTemplateDeleteActivity and routes the back and delete clicks to
 * onViewClicked.
 */
public class TicketTemplateDeleteActivity_ViewBinding implements Unbinder {
    public TicketTemplateDeleteActivity target;

    public View viewTitleBack;

    public View viewDelete;

    public TicketTemplateDeleteActivity_ViewBinding(final TicketTemplateDeleteActivity target,
                                                    View source) {
        this.target = target;

        View view;
        view = ButterKnifeUtils.findRequiredView(R.id.ll_title_back, source, "field 'llTitleBack' and method 'onViewClicked'");
        target.llTitleBack = ButterKnifeUtils.castView(view, R.id.ll_title_back, "field 'llTitleBack'", LinearLayout.class);
        // The clickable views are kept so unbind can detach their listeners.
        viewTitleBack = view;
        // Clicks reach onViewClicked only through onDebouncedClick.
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncedClick(View doClick) {
                target.onViewClicked(doClick);
            }
        });
        target.tvTitlePre = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_title_pre, source, "field 'tvTitlePre'"), R.id.tv_title_pre, "field 'tvTitlePre'", TextView.class);
        view = ButterKnifeUtils.findRequiredView(R.id.tv_delete, source, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = ButterKnifeUtils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncedClick(View doClick) {
                target.onViewClicked(doClick);
            }
        });
        target.rvTicket = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.rv_ticket, source, "field 'rvTicket'"), R.id.rv_ticket, "field 'rvTicket'", RecyclerView.class);
        target.turnPageVerticalView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.turn_page_item_view, source, "field 'turnPageVerticalView'"),R.id.turn_page_item_view, "field 'turnPageVerticalView'", TurnPageVerticalView.class);
        target.rootLl = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.root_ll, source, "field 'rootLl'"), R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        TicketTemplateDeleteActivity target = this.target;
        // A second unbind throws instead of failing on the null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any repeated call hits the check above.
        this.target = null;

        target.llTitleBack = null;
        target.tvTitlePre = null;
        target.tvDelete = null;
        target.rvTicket = null;
        target.turnPageVerticalView = null;
        target.rootLl = null;

        // Detaching the listeners drops the anonymous classes that hold a reference to the
        // activity.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;

        viewDelete.setOnClickListener(null);
        viewDelete = null;

    }
}
