/*
 * Fills the balance history activity's view fields from a source view by id and type, and attaches
 * a QueryClickListener to the query view so taps reach onViewClicked. unbind reverses this once,
 * clearing the activity's fields and detaching the listener; a second call throws
 * IllegalStateException.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;

public class VipBalanceHistoryActivity_ViewBinding implements Unbinder {
  public VipBalanceHistoryActivity activity;

  public View tktvQueryView;

  public VipBalanceHistoryActivity_ViewBinding(final VipBalanceHistoryActivity target,
      View source) {
    this.activity = target;

    target.rvHistory = Utils.castView(Utils.findRequiredView(source, R.id.rv_history, "field 'rvHistory'"), R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.emptyPage = Utils.castView(Utils.findRequiredView(source, R.id.empty_page, "field 'emptyPage'"), R.id.empty_page, "field 'emptyPage'", ViewGroup.class);
    // Looked up once and used both as the field and as the click target; it is also kept in
    // tktvQueryView so unbind can reach it.
    View view = Utils.findRequiredView(source, R.id.tktv_query, "field 'tktvQuery' and method 'onViewClicked'");
    target.tktvQuery = Utils.castView(view, R.id.tktv_query, "field 'tktvQuery'", TkTextView.class);
    tktvQueryView = view;
    // Only this view gets a listener, matching the single id in the activity's @OnClick.
    view.setOnClickListener(new QueryClickListener(target));
    target.tvMember = Utils.castView(Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember'"), R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvEmpty = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public final void unbind() {
    VipBalanceHistoryActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the fields, so a repeated unbind fails the check above.
    this.activity = null;

    target.rvHistory = null;
    target.emptyPage = null;
    target.tktvQuery = null;
    target.tvMember = null;
    target.tvDate = null;
    target.tvEmpty = null;

    // Detaching the listener drops the view's reference to the activity through
    // QueryClickListener.
    this.tktvQueryView.setOnClickListener(null);
    this.tktvQueryView = null;
  }
}
