/*
 * Binds the first-level income and expenditure screen's grid, pager, content and empty containers,
 * and empty-message text onto the activity, and clears them again in unbind. Each lookup is
 * required, so Butter Knife's Utils fails with an IllegalStateException naming the field when an
 * id is missing from the layout or has the wrong view type.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SelectRecycleView;

public class IncomeExpenditureFirstActivity_ViewBinding implements Unbinder {
  public IncomeExpenditureFirstActivity target;

  /**
   * source must be the root that holds all five ids.
   */
  public IncomeExpenditureFirstActivity_ViewBinding(IncomeExpenditureFirstActivity target,
      View source) {
    this.target = target;

    target.rvProject = Utils.castView(Utils.findRequiredView(source, R.id.rv_project, "field 'rvProject'"), R.id.rv_project, "field 'rvProject'", SelectRecycleView.class);
    target.pvProject = Utils.castView(Utils.findRequiredView(source, R.id.pv_project, "field 'pvProject'"), R.id.pv_project, "field 'pvProject'", PageView.class);
    target.llEmptyView = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_view, "field 'llEmptyView'"), R.id.ll_empty_view, "field 'llEmptyView'", ViewGroup.class);
    target.llContentView = Utils.castView(Utils.findRequiredView(source, R.id.ll_content_view, "field 'llContentView'"), R.id.ll_content_view, "field 'llContentView'", ViewGroup.class);
    target.tvEmptyContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_content, "field 'tvEmptyContent'"), R.id.tv_empty_content, "field 'tvEmptyContent'", TextView.class);
  }

  @Override
  public final void unbind() {
    // Reading the target into a local and nulling the field makes a repeated unbind throw below
    // instead of clearing twice.
    IncomeExpenditureFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's bound views must not be used after this point.
    target.rvProject = null;
    target.pvProject = null;
    target.llEmptyView = null;
    target.llContentView = null;
    target.tvEmptyContent = null;
  }
}
