/*
 * Binds ScalesSettingFragment's views. The constructor finds each required view in source by id,
 * casts it, stores it in the target's field, and sends clicks on tv_save through a debouncing
 * listener to onViewClicked. unbind clears those fields and the listener, and throws if the
 * bindings were already cleared.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.SingleSelectView;
import butterknife.internal.Utils;

public class ScalesSettingFragment_ViewBinding implements Unbinder {
    public ScalesSettingFragment target;
    /**
     * The save view is kept here so unbind can remove its click listener after the target's field
     * is nulled.
     */
    public View saveView;

    public ScalesSettingFragment_ViewBinding(ScalesSettingFragment target, View source) {
        this.target = target;
        target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.singleSelectView_top = Utils.castView(Utils.findRequiredView(source, R.id.singleSelectView_top, "field 'singleSelectView_top'"), R.id.singleSelectView_top, "field 'singleSelectView_top'", SingleSelectView.class);
        View view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new ViewBindingClickListener(target));
    }

    @Override
    public final void unbind() {
        ScalesSettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared first, so a second unbind fails the null check above instead of
        // touching views that are already gone.
        this.target = null;
        target.rlRoot = null;
        target.singleSelectView_top = null;
        target.tvSave = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
