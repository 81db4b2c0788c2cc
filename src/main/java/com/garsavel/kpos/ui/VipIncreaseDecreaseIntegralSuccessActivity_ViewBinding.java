/*
 * Binds the activity's annotated fields to views found under the given root view and attaches
 * click listeners to the reprint and confirm buttons; unbind reverses both. Every lookup is
 * required: Butter Knife's findRequiredView throws when an id is missing and names the quoted
 * field in its message, so the layout must already hold all six views.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.VipInfoView;

import butterknife.internal.Utils;

public class VipIncreaseDecreaseIntegralSuccessActivity_ViewBinding implements Unbinder {
    public VipIncreaseDecreaseIntegralSuccessActivity target;

    /**
     * Both click targets are kept so that unbind can detach their listeners.
     */
    public View reprintView;

    public View confirmView;

    public VipIncreaseDecreaseIntegralSuccessActivity_ViewBinding(final VipIncreaseDecreaseIntegralSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tvType = Utils.castView(Utils.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvIntegral = Utils.castView(Utils.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'"), R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.vivVipInfo = Utils.castView(Utils.findRequiredView(source, R.id.viv_vip_info, "field 'vivVipInfo'"), R.id.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);
        view = Utils.findRequiredView(source, R.id.tk_tv_reprint, "field 'tkTvReprint' and method 'onViewClicked'");
        target.tkTvReprint = Utils.castView(view, R.id.tk_tv_reprint, "field 'tkTvReprint'", TkTextView.class);
        reprintView = view;
        // The listener is built with the activity, and the description string ties this view to
        // onViewClicked. Confirm below is wired the same way.
        view.setOnClickListener(new VipIncreaseDecreaseIntegralSuccessActivity_ViewBinding$ReprintClickListener(target));
        view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
        target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        confirmView = view;
        view.setOnClickListener(new VipIncreaseDecreaseIntegralSuccessActivity_ViewBinding$ConfirmClickListener(target));
        target.llIntegral = Utils.castView(Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral'"), R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        VipIncreaseDecreaseIntegralSuccessActivity target = this.target;
        // target is cleared on the first call, so calling unbind a second time throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and then the click listeners, which were built with the activity,
        // leaves no reference between the views and the activity.
        target.tvType = null;
        target.tvIntegral = null;
        target.vivVipInfo = null;
        target.tkTvReprint = null;
        target.tkTvConfirm = null;
        target.llIntegral = null;

        reprintView.setOnClickListener(null);
        reprintView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
