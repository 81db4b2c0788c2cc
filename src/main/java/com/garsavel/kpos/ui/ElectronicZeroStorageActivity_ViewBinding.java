/*
 * Connects ElectronicZeroStorageActivity to its layout. The constructor finds each required view
 * by id, casts it to the field's type, and stores it in the activity. The confirm and cancel views
 * also get debouncing listeners that both call activity.onClick. These two are kept so that unbind
 * can remove the listeners. unbind clears every field and may be called only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.SingleSelectView;
import butterknife.internal.Utils;

public class ElectronicZeroStorageActivity_ViewBinding implements Unbinder {
    public ElectronicZeroStorageActivity target;
    /**
     * The views that carry click listeners, held only so that unbind can detach them.
     */
    public View viewConfirm, viewCancel;

    public ElectronicZeroStorageActivity_ViewBinding(ElectronicZeroStorageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if tk_tv_confirm is missing; the text
        // names onClick too, because this view also carries the click binding.
        view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onClick'");
        target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        viewConfirm = view;
        // The listener keeps the activity and calls its onClick, which sees the confirm id and
        // finishes with RESULT_OK.
        view.setOnClickListener(new TkConfirmClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash'");
        target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_vip_member, "field 'tvVipMember'");
        target.tvVipMember = Utils.castView(view, R.id.tv_vip_member, "field 'tvVipMember'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
        target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ssw_deposited, "field 'sswDeposited'");
        target.sswDeposited = Utils.castView(view, R.id.ssw_deposited, "field 'sswDeposited'", SingleSelectView.class);
        view = Utils.findRequiredView(source, R.id.tv_after_deposit, "field 'tvAfterDeposit'");
        target.tvAfterDeposit = Utils.castView(view, R.id.tv_after_deposit, "field 'tvAfterDeposit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onClick'");
        target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", ViewGroup.class);
        viewCancel = view;
        // This listener reaches the same onClick; the ll_cancel id selects the RESULT_CANCELED
        // branch.
        view.setOnClickListener(new ElectronicZeroStorageActivity_ViewBinding$CancelClickListener(target));
        view = Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'");
        target.dtvTitle = Utils.castView(view, R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    }

    @Override
    public final void unbind() {
        ElectronicZeroStorageActivity target = this.target;
        // The target is read into a local before this.target is nulled, so a second call throws
        // instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tkTvConfirm = null;
        target.tvCash = null;
        target.tvVipMember = null;
        target.tvBalance = null;
        target.sswDeposited = null;
        target.tvAfterDeposit = null;
        target.llCancel = null;
        target.dtvTitle = null;

        // Removing both listeners drops their references to the activity once the fields are
        // cleared.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
