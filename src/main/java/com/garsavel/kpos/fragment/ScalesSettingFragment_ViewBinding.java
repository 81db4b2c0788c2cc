package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.SingleSelectView;
import s3.c_2;

/**
 * Binds the layout's views to the fragment and sends Save clicks to onViewClicked.
 */
public class ScalesSettingFragment_ViewBinding implements Unbinder {
    public ScalesSettingFragment target;
    public View saveView;

    public ScalesSettingFragment_ViewBinding(ScalesSettingFragment target, View source) {
        this.target = target;
        target.rlRoot = c_2.a(c_2.b(R.id.rl_root, source, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.singleSelectView_top = c_2.a(c_2.b(R.id.singleSelectView_top, source, "field 'singleSelectView_top'"), R.id.singleSelectView_top, "field 'singleSelectView_top'", SingleSelectView.class);
        View view = c_2.b(R.id.tv_save, source, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = c_2.a(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        // Kept so unbind can detach the click listener from the Save view.
        saveView = view;
        view.setOnClickListener(new ViewBindingClickListener(target));
    }

    @Override
    public final void unbind() {
        ScalesSettingFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.rlRoot = null;
        target.singleSelectView_top = null;
        target.tvSave = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
