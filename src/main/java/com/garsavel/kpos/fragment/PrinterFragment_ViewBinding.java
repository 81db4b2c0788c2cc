/*
 * Looks up the required tab strip view in the inflated layout and assigns it to the fragment;
 * unbind clears that reference.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.SingleSelectView;

import butterknife.internal.Utils;

public class PrinterFragment_ViewBinding implements Unbinder {
  public PrinterFragment target;

  public PrinterFragment_ViewBinding(PrinterFragment target, View source) {
    this.target = target;

    target.singleSelectView_top = Utils.castView(Utils.findRequiredView(source, R.id.singleSelectView_top, "field 'singleSelectView_top'"), R.id.singleSelectView_top, "field 'singleSelectView_top'", SingleSelectView.class);
  }

  @Override
  public void unbind() {
    PrinterFragment target = this.target;
    // A null target marks an unbind already done, so a repeat call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleSelectView_top = null;
  }
}
