/*
 * Connects the coupon-choose activity to its inflated layout: each required view is looked up in
 * source, cast to its field type and stored on the activity. The confirm, cancel and back views
 * also get click forwarders that call the activity's onClick, and they are kept here so unbind can
 * detach them. unbind nulls every bound field and listener and may run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SelectRecycleView;
import butterknife.internal.Utils;

public class VipRechargeCouponChooseActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already released.
     */
    public VipRechargeCouponChooseActivity target;

    public View confirmView;

    public View cancelView;

    public View backView;

    public VipRechargeCouponChooseActivity_ViewBinding(final VipRechargeCouponChooseActivity target,
            View source) {
        this.target = target;

        // Reused for the three views that also need a click listener.
        View view;
        target.ivPwsBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_pws_back, "field 'ivPwsBack'"), R.id.iv_pws_back, "field 'ivPwsBack'", ImageView.class);
        target.tvPwsBackPre = Utils.castView(Utils.findRequiredView(source, R.id.tv_pws_back_pre, "field 'tvPwsBackPre'"), R.id.tv_pws_back_pre, "field 'tvPwsBackPre'", TextView.class);
        // findRequiredView fails when the id is absent from the layout, and the description text
        // goes into its message.
        view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onClick'");
        target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        confirmView = view;
        view.setOnClickListener(new TkTvConfirmClickListener(target));
        target.tvPageTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        target.llBottom = Utils.castView(Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'", ViewGroup.class);
        target.rvVipCouponSelect = Utils.castView(Utils.findRequiredView(source, R.id.rv_vip_coupon_select, "field 'rvVipCouponSelect'"), R.id.rv_vip_coupon_select, "field 'rvVipCouponSelect'", SelectRecycleView.class);
        target.pageViewSelect = Utils.castView(Utils.findRequiredView(source, R.id.page_view_select, "field 'pageViewSelect'"), R.id.page_view_select, "field 'pageViewSelect'", PageView.class);
        target.llVipEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip_empty, "field 'llVipEmpty'"), R.id.ll_vip_empty, "field 'llVipEmpty'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onClick'");
        target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
        cancelView = view;
        view.setOnClickListener(new TkTvCancelClickListener(target));
        target.tvKeyTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_key_tip, "field 'tvKeyTip'"), R.id.tv_key_tip, "field 'tvKeyTip'", TextView.class);
        target.tvSelectCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_select_count, "field 'tvSelectCount'"), R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
        // The back container has no field on the activity; only its click is bound, which reaches
        // the ll_pws_back branch of onClick.
        view = Utils.findRequiredView(source, R.id.ll_pws_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new PwsBackClickListener(target));
    }

    @Override
    public void unbind() {
        VipRechargeCouponChooseActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPwsBack = null;
        target.tvPwsBackPre = null;
        target.tkTvConfirm = null;
        target.tvPageTitle = null;
        target.llBottom = null;
        target.rvVipCouponSelect = null;
        target.pageViewSelect = null;
        target.llVipEmpty = null;
        target.tkTvCancel = null;
        target.tvKeyTip = null;
        target.tvSelectCount = null;

        // The listeners are removed so the kept views no longer reach the activity through the
        // forwarders.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
