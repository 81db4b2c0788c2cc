/*
 * Connects InventoryListActivity's view fields to the views found under a layout root, and sends
 * clicks on the add button to target.onClick. Each id is looked up with findRequiredView and cast
 * to the field's type, so a missing view or one of the wrong type fails during binding with a
 * message naming the field. unbind undoes all of this and may run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SelectRecycleView;
import com.garsavel.kpos.view.SingleSelectView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InventoryListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public InventoryListActivity target;

  /**
   * Holds the add button so unbind can detach its click listener after the target's fields are
   * gone.
   */
  public View view10;

  public InventoryListActivity_ViewBinding(final InventoryListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ssv_status, "field 'ssvStatus'");
    target.ssvStatus = Utils.castView(view, R.id.ssv_status, "field 'ssvStatus'", SingleSelectView.class);
    view = Utils.findRequiredView(source, R.id.ssw_date, "field 'sswDate'");
    target.sswDate = Utils.castView(view, R.id.ssw_date, "field 'sswDate'", SingleSelectView.class);
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = Utils.castView(view, R.id.rv_list, "field 'rvList'", SelectRecycleView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_add, "field 'tkTvAdd' and method 'onClick'");
    target.tkTvAdd = Utils.castView(view, R.id.tk_tv_add, "field 'tkTvAdd'", TkTextView.class);
    view10 = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives right after the last
    // one, so a double tap opens BatchChoiceActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'");
    target.tvEmptyPage = Utils.castView(view, R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pv_order, "field 'pvOrder'");
    target.pvOrder = Utils.castView(view, R.id.pv_order, "field 'pvOrder'", PageView.class);
  }

  @Override
  public final void unbind() {
    InventoryListActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssvStatus = null;
    target.sswDate = null;
    target.llContent = null;
    target.rvList = null;
    target.tkTvAdd = null;
    target.llEmpty = null;
    target.tvEmptyPage = null;
    target.pvOrder = null;

    // Removing the listener drops its reference to the activity, which the anonymous class holds
    // through target.
    view10.setOnClickListener(null);
    view10 = null;
  }
}
