/*
 * Binds VipTicketActivity's views with Butter Knife: the constructor finds each required view
 * under the given root, casts it into the matching field of the target and gives the back row and
 * confirm button debounced click listeners that forward to target.onClick. unbind reverses this by
 * nulling the fields and detaching both listeners, and may run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipTicketActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here marks the binding as already released.
     */
    public VipTicketActivity target;

    /**
     * Kept only so unbind can detach the click listeners set here.
     */
    public View tkTvConfirmView;
    public View llPwsBackView;

    public VipTicketActivity_ViewBinding(final VipTicketActivity target, View view) {
        this.target = target;

        // findRequiredView throws when the id is missing, and the description string names the
        // field in that error.
        View view2 = Utils.findRequiredView(view, R.id.ll_list_container, "field 'llListContainer'");
        target.llListContainer = Utils.castView(view2, R.id.ll_list_container, "field 'llListContainer'", LinearLayout.class);
        view2 = Utils.findRequiredView(view, R.id.iv_pws_back, "field 'ivPwsBack'");
        target.ivPwsBack = Utils.castView(view2, R.id.iv_pws_back, "field 'ivPwsBack'", ImageView.class);
        view2 = Utils.findRequiredView(view, R.id.tv_pws_back_pre, "field 'tvPwsBackPre'");
        target.tvPwsBackPre = Utils.castView(view2, R.id.tv_pws_back_pre, "field 'tvPwsBackPre'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onClick'");
        target.tkTvConfirm = Utils.castView(view2, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        tkTvConfirmView = view2;
        // The debouncing listener ignores clicks that arrive right after one it has handled, so
        // rapid repeated taps reach onClick once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickIn) {
                target.onClick(clickIn);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.tv_page_title, "field 'tvPageTitle'");
        target.tvPageTitle = Utils.castView(view2, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = Utils.castView(view2, R.id.ll_bottom, "field 'llBottom'", ViewGroup.class);
        // ll_pws_back has no field in the activity, only the click handler, so it is looked up but
        // never cast.
        view2 = Utils.findRequiredView(view, R.id.ll_pws_back, "method 'onClick'");
        llPwsBackView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickIn) {
                target.onClick(clickIn);
            }
        });
    }

    @Override
    public void unbind() {
        final VipTicketActivity target = this.target;
        // A second call fails here instead of touching references that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llListContainer = null;
        target.ivPwsBack = null;
        target.tvPwsBackPre = null;
        target.tkTvConfirm = null;
        target.tvPageTitle = null;
        target.llBottom = null;

        tkTvConfirmView.setOnClickListener(null);
        tkTvConfirmView = null;
        llPwsBackView.setOnClickListener(null);
        llPwsBackView = null;
    }
}
