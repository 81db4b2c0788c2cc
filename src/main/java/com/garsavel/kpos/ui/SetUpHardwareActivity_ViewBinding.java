/*
 * Butter Knife binding for SetUpHardwareActivity. The constructor looks up each required view in
 * the inflated layout, casts it and stores it in the activity's fields. It attaches a listener to
 * the back row and a RightTitleClickListener to the right title, which forwards to the activity's
 * onClick. unbind reverses this by clearing the fields and listeners and dropping the target, so a
 * second unbind throws IllegalStateException.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.garsavel.kpos.R;

/**
 * 描述　: 设置
 */
public class SetUpHardwareActivity_ViewBinding implements Unbinder {
    public SetUpHardwareActivity target;
    public View titleBackView;
    public View rightTitleView;

    public SetUpHardwareActivity_ViewBinding(SetUpHardwareActivity target, View source) {
        this.target = target;

        // findRequiredView fails with a message naming the field when the id is missing from the
        // layout, so every listed id must exist there.
        target.rvList = Utils.castView(Utils.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'", RecyclerView.class);
        View titleBack = Utils.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'onClick'");
        target.llTitleBack = Utils.castView(titleBack, R.id.ll_title_back, "field 'llTitleBack'", ViewGroup.class);
        // The raw views are kept so unbind can remove their listeners after the activity's fields
        // have been cleared.
        titleBackView = titleBack;
        titleBack.setOnClickListener(new SetUpHardwareActivity_ViewBinding$TitleBackClickListener(target));
        View rightTitle = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onClick'");
        target.tvRightTitle = Utils.castView(rightTitle, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        rightTitleView = rightTitle;
        rightTitle.setOnClickListener(new RightTitleClickListener(target));
        target.tvTitlePre = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_pre, "field 'tvTitlePre'"), R.id.tv_title_pre, "field 'tvTitlePre'", TextView.class);
        target.tvCenterTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_center_title, "field 'tvCenterTitle'"), R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    }

    @Override
    public final void unbind() {
        SetUpHardwareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before anything else, which makes a repeated unbind fail at the
        // null check above.
        this.target = null;

        target.rvList = null;
        target.llTitleBack = null;
        target.tvRightTitle = null;
        target.tvTitlePre = null;
        target.tvCenterTitle = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
    }
}
