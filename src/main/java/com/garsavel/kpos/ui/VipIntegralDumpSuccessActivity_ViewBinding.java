/*
 * Binds the views of a screen to fields of its activity, and undoes that binding on unbind. The
 * constructor finds each view by id under the given source view and casts it to the field's type.
 * It stores the view on the target. The two clickable views also get click listeners, and this
 * class keeps its own references to them. unbind may run only once: it clears target first, so a
 * second call throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.MultipleTextView;
import com.garsavel.kpos.view.VipInfoView;

import butterknife.internal.Utils;

public class VipIntegralDumpSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, and unbind checks it to detect a repeated call.
     */
    public VipIntegralDumpSuccessActivity target;
    /**
     * Kept apart from target.tkTvReprint so unbind can still reach the view after the target's
     * fields are nulled.
     */
    public View tkTvReprintView;
    public View tkTvConfirmView;

    public VipIntegralDumpSuccessActivity_ViewBinding(VipIntegralDumpSuccessActivity target,
            View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_out_integral, "field 'tvOutIntegral'");
        target.tvOutIntegral = Utils.castView(view, R.id.tv_out_integral,
                "field 'tvOutIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_in_amount, "field 'tvInAmount'");
        target.tvInAmount = Utils.castView(view, R.id.tv_in_amount, "field 'tvInAmount'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_dump_rule, "field 'tvDumpRule'");
        target.tvDumpRule = Utils.castView(view, R.id.tv_dump_rule, "field 'tvDumpRule'",
                MultipleTextView.class);
        view = Utils.findRequiredView(source, R.id.viv_vip_info, "field 'vivVipInfo'");
        target.vivVipInfo = Utils.castView(view, R.id.viv_vip_info, "field 'vivVipInfo'",
                VipInfoView.class);
        view = Utils.findRequiredView(source, R.id.tk_tv_reprint, "field 'tkTvReprint' and method 'onViewClicked'");
        target.tkTvReprint = Utils.castView(view, R.id.tk_tv_reprint, "field 'tkTvReprint'", TkTextView.class);
        tkTvReprintView = view;
        // The listener is built with the target activity, so the view holds a reference to it
        // until unbind.
        view.setOnClickListener(new VipIntegralDumpSuccessActivity_ViewBinding$ReprintClickListener(target));
        view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
        target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        tkTvConfirmView = view;
        view.setOnClickListener(new VipIntegralDumpSuccessActivity_ViewBinding$ConfirmClickListener(target));
    }

    @Override
    public final void unbind() {
        // Read into a local so the target's fields can still be cleared after this.target is set
        // to null.
        VipIntegralDumpSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvOutIntegral = null;
        target.tvInAmount = null;
        target.tvDumpRule = null;
        target.vivVipInfo = null;
        target.tkTvReprint = null;
        target.tkTvConfirm = null;

        // Detaching both listeners drops the references they hold to the target.
        tkTvReprintView.setOnClickListener(null);
        tkTvReprintView = null;
        tkTvConfirmView.setOnClickListener(null);
        tkTvConfirmView = null;
    }
}
