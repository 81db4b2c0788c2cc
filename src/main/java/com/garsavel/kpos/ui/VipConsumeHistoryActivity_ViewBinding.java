/*
 * Binds the views in VipConsumeHistoryActivity's layout to its fields and attaches the query
 * button's click listener; unbind reverses both. Every lookup uses findRequiredView, so a missing
 * id fails at bind time with a message naming the field instead of leaving it null.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import butterknife.internal.Utils;

public class VipConsumeHistoryActivity_ViewBinding implements Unbinder {
  public VipConsumeHistoryActivity target;

  /**
   * Kept so unbind can still reach the query view after target.tktvQuery has been cleared.
   */
  public View tktvQueryView;

  public VipConsumeHistoryActivity_ViewBinding(VipConsumeHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.rvHistory = Utils.castView(Utils.findRequiredView(source, R.id.rv_history, "field 'rvHistory'"), R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.emptyPage = Utils.castView(Utils.findRequiredView(source, R.id.empty_page, "field 'emptyPage'"), R.id.empty_page, "field 'emptyPage'", ViewGroup.class);
    target.llTotal = Utils.castView(Utils.findRequiredView(source, R.id.ll_total, "field 'llTotal'"), R.id.ll_total, "field 'llTotal'", ViewGroup.class);
    // The query view is fetched once into view because it serves both as the field value and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.tktv_query, "field 'tktvQuery' and method 'onViewClicked'");
    target.tktvQuery = Utils.castView(view, R.id.tktv_query, "field 'tktvQuery'", TkTextView.class);
    tktvQueryView = view;
    view.setOnClickListener(new VipConsumeHistoryActivity_ViewBinding$QueryClickListener(target));
    target.tvMember = Utils.castView(Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember'"), R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvEmpty = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvTotalCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount'"), R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotalAmt = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_amt, "field 'tvTotalAmt'"), R.id.tv_total_amt, "field 'tvTotalAmt'", TextView.class);
  }

  /**
   * Nulls target first, so a second unbind call throws IllegalStateException instead of clearing
   * twice.
   */
  @Override
  public void unbind() {
    VipConsumeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.emptyPage = null;
    target.llTotal = null;
    target.tktvQuery = null;
    target.tvMember = null;
    target.tvDate = null;
    target.tvEmpty = null;
    target.tvTotalCount = null;
    target.tvTotalAmt = null;

    // Uses the saved tktvQueryView because target.tktvQuery was already set to null above.
    tktvQueryView.setOnClickListener(null);
    tktvQueryView = null;
  }
}
