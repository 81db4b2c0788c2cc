package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.SingleSelectView;
import bind.ButterKnifeUtils;

/**
 * Binds the views of ElectronicZeroStorageActivity by id and wires confirm and cancel to its
 * onClick. unbind() may run only once.
 */
public class ElectronicZeroStorageActivity_ViewBinding implements Unbinder {
    public ElectronicZeroStorageActivity target;
    /**
     * Kept so unbind() can detach the click listeners, since each listener holds the activity.
     */
    public View viewConfirm, viewCancel;

    public ElectronicZeroStorageActivity_ViewBinding(ElectronicZeroStorageActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup. The label names both the field and the onClick wiring for this view.
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onClick'");
        target.tkTvConfirm = ButterKnifeUtils.castView(view, R.ViewIds.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        viewConfirm = view;
        view.setOnClickListener(new TkConfirmClickListener(target));
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_cash, source, "field 'tvCash'");
        target.tvCash = ButterKnifeUtils.castView(view, R.ViewIds.tv_cash, "field 'tvCash'", TextView.class);
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_vip_member, source, "field 'tvVipMember'");
        target.tvVipMember = ButterKnifeUtils.castView(view, R.ViewIds.tv_vip_member, "field 'tvVipMember'", TextView.class);
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_balance, source, "field 'tvBalance'");
        target.tvBalance = ButterKnifeUtils.castView(view, R.ViewIds.tv_balance, "field 'tvBalance'", TextView.class);
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.ssw_deposited, source, "field 'sswDeposited'");
        target.sswDeposited = ButterKnifeUtils.castView(view, R.ViewIds.ssw_deposited, "field 'sswDeposited'", SingleSelectView.class);
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_after_deposit, source, "field 'tvAfterDeposit'");
        target.tvAfterDeposit = ButterKnifeUtils.castView(view, R.ViewIds.tv_after_deposit, "field 'tvAfterDeposit'", TextView.class);
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.ll_cancel, source, "field 'llCancel' and method 'onClick'");
        target.llCancel = ButterKnifeUtils.castView(view, R.ViewIds.ll_cancel, "field 'llCancel'", ViewGroup.class);
        viewCancel = view;
        view.setOnClickListener(new CancelClickListener(target));
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.dtv_title, source, "field 'dtvTitle'");
        target.dtvTitle = ButterKnifeUtils.castView(view, R.ViewIds.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    }

    @Override
    public final void unbind() {
        ElectronicZeroStorageActivity target = this.target;
        // A second unbind() throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.tkTvConfirm = null;
        target.tvCash = null;
        target.tvVipMember = null;
        target.tvBalance = null;
        target.sswDeposited = null;
        target.tvAfterDeposit = null;
        target.llCancel = null;
        target.dtvTitle = null;

        // Removing the listeners breaks the view-to-activity references they hold.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
