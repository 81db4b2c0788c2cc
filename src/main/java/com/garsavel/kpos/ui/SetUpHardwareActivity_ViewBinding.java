package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ViewFinder;
import butterknife.Unbinder;

import com.garsavel.kpos.R;

/**
 * 描述　: 设置
 */
public class SetUpHardwareActivity_ViewBinding implements Unbinder {
    /**
     * Binds the activity's views by id and routes clicks on the title back view and the right
     * title to onClick.
     */
    public SetUpHardwareActivity target;
    public View titleBackView;
    public View rightTitleView;

    public SetUpHardwareActivity_ViewBinding(SetUpHardwareActivity target, View source) {
        this.target = target;

        target.rvList = ViewFinder.castView(ViewFinder.findRequiredView(R.id.rv_list, source, "field 'rvList'"), R.id.rv_list, "field 'rvList'", RecyclerView.class);
        View titleBack = ViewFinder.findRequiredView(R.id.ll_title_back, source, "field 'llTitleBack' and method 'onClick'");
        target.llTitleBack = ViewFinder.castView(titleBack, R.id.ll_title_back, "field 'llTitleBack'", ViewGroup.class);
        // Kept so unbind can detach the click listener.
        titleBackView = titleBack;
        titleBack.setOnClickListener(new TitleBackClickListener(target));
        View rightTitle = ViewFinder.findRequiredView(R.id.tv_right_title, source, "field 'tvRightTitle' and method 'onClick'");
        target.tvRightTitle = ViewFinder.castView(rightTitle, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        rightTitleView = rightTitle;
        rightTitle.setOnClickListener(new RightTitleClickListener(target));
        target.tvTitlePre = ViewFinder.castView(ViewFinder.findRequiredView(R.id.tv_title_pre, source, "field 'tvTitlePre'"), R.id.tv_title_pre, "field 'tvTitlePre'", TextView.class);
        target.tvCenterTitle = ViewFinder.castView(ViewFinder.findRequiredView(R.id.tv_center_title, source, "field 'tvCenterTitle'"), R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    }

    /**
     * Must run only once; a second call throws IllegalStateException. Clears the target's view
     * fields and both click listeners.
     */
    @Override
    public final void unbind() {
        SetUpHardwareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
