/*
 * Binds the second-level screen's tag bar and view pager onto the activity, and clears them in
 * unbind. Both lookups are required, so Butter Knife's Utils fails with an IllegalStateException
 * when either id is missing or has another type. A second unbind throws because the target is
 * already null.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.SingleSelectView;

public class IncomeExpenditureSecondActivity_ViewBinding implements Unbinder {
  public IncomeExpenditureSecondActivity target;

  public IncomeExpenditureSecondActivity_ViewBinding(IncomeExpenditureSecondActivity target,
      View source) {
    this.target = target;

    target.viewSsv = Utils.castView(Utils.findRequiredView(source, R.id.view_ssv, "field 'viewSsv'"), R.id.view_ssv, "field 'viewSsv'", SingleSelectView.class);
    target.viewPage = Utils.castView(Utils.findRequiredView(source, R.id.view_page, "field 'viewPage'"), R.id.view_page, "field 'viewPage'", ViewPager2.class);
  }

  @Override
  public final void unbind() {
    IncomeExpenditureSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSsv = null;
    target.viewPage = null;
  }
}
