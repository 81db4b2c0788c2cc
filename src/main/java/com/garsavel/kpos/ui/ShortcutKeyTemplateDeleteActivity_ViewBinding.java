/*
 * Connects the delete screen's fields to its layout views by id. Clicks on back and delete go
 * through debounced listeners to onViewClicked. Each lookup uses Utils.findRequiredView, which
 * throws with the given description when the id is absent. unbind releases everything once: it
 * nulls the activity's bound fields, detaches both listeners and throws if called again.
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

public class ShortcutKeyTemplateDeleteActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that as the sign the bindings are gone.
     */
    public ShortcutKeyTemplateDeleteActivity target;

    /**
     * Held so unbind can take the click listeners off these two views.
     */
    public View titleBackView;
    public View deleteView;

    public ShortcutKeyTemplateDeleteActivity_ViewBinding(ShortcutKeyTemplateDeleteActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'onViewClicked'");
        // findRequiredViewAsType casts to LinearLayout and throws with this description on a
        // mismatch.
        target.llTitleBack = Utils.findRequiredViewAsType(view, R.id.ll_title_back, "field 'llTitleBack'", LinearLayout.class);
        this.titleBackView = view;
        // Both clickable views get a DebouncingOnClickListener whose doClick calls
        // onViewClicked. The view id then picks back or delete.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Fixed to the activity passed to this constructor.
            final ShortcutKeyTemplateDeleteActivity activity;

            {
                this.activity = target;
            }

            @Override
            public void doClick(View view) {
                this.activity.onViewClicked(view);
            }
        });
        // The title prefix is bound without a listener.
        target.tvTitlePre = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_title_pre, "field 'tvTitlePre'"), R.id.tv_title_pre, "field 'tvTitlePre'", TextView.class);
        View view_delete = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.findRequiredViewAsType(view_delete, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        this.deleteView = view_delete;
        view_delete.setOnClickListener(new DebouncingOnClickListener() {
            final ShortcutKeyTemplateDeleteActivity activity;

            {
                this.activity = target;
            }

            @Override
            public void doClick(View view) {
                this.activity.onViewClicked(view);
            }
        });
        // List, page view, root layout and center title need no click handling.
        target.templateAllRv = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.key_template_all_rv, "field 'templateAllRv'"), R.id.key_template_all_rv, "field 'templateAllRv'", RecyclerView.class);
        target.turnPageVerticalView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.turn_page_item_view, "field 'turnPageVerticalView'"), R.id.turn_page_item_view, "field 'turnPageVerticalView'", TurnPageVerticalView.class);
        target.rootLl = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.root_ll, "field 'rootLl'"), R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        target.tvCenterTitle = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'"), R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    }

    /**
     * Nulling target first makes a repeated call fail fast rather than clear fields twice.
     * Detaching the listeners ends the views' hold on them, and each listener keeps the activity.
     */
    @Override
    public final void unbind() {
        ShortcutKeyTemplateDeleteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llTitleBack = null;
        target.tvTitlePre = null;
        target.tvDelete = null;
        target.templateAllRv = null;
        target.turnPageVerticalView = null;
        target.rootLl = null;
        target.tvCenterTitle = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
