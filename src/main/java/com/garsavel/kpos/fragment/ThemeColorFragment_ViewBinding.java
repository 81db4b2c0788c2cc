/*
 * Binds ThemeColorFragment's views from an inflated layout and routes the save button's clicks
 * through a debounced listener to the fragment's onViewClicked. Each required id is looked up and
 * cast to the field's type. unbind later clears those fields and detaches the listener, so it must
 * run exactly once after binding.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.SingleSelectView;

import butterknife.internal.Utils;

public class ThemeColorFragment_ViewBinding implements Unbinder {
    public ThemeColorFragment target;

    public View viewTvSave;

    public ThemeColorFragment_ViewBinding(final ThemeColorFragment target, View source) {
        this.target = target;

        // One lookup serves both the field and the listener; the error text names both uses so a
        // missing id reports them together.
        View view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewTvSave = view;
        view.setOnClickListener(new ClickListener(target));
        target.llLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_layout, "field 'llLayout'"), R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.rvTheme = Utils.castView(Utils.findRequiredView(source, R.id.rv_theme, "field 'rvTheme'"), R.id.rv_theme, "field 'rvTheme'", RecyclerView.class);
        target.ssvVersionType = Utils.castView(Utils.findRequiredView(source, R.id.ssv_version_type, "field 'ssvVersionType'"), R.id.ssv_version_type, "field 'ssvVersionType'", SingleSelectView.class);
    }

    @Override
    public final void unbind() {
        ThemeColorFragment target = this.target;
        // A second unbind throws here, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSave = null;
        target.llLayout = null;
        target.rvTheme = null;
        target.ssvVersionType = null;

        // Detaching the listener drops its reference to the fragment along with the view.
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
    }
}
