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

import s3.b_2;
import s3.c_2;

public class InventoryListActivity_ViewBinding implements Unbinder {
  public InventoryListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the add button.
   */
  public View view10;

  public InventoryListActivity_ViewBinding(final InventoryListActivity target, View source) {
    this.target = target;

    View view;
    view = c_2.b(R.id.ssv_status, source, "field 'ssvStatus'");
    target.ssvStatus = c_2.a(view, R.id.ssv_status, "field 'ssvStatus'", SingleSelectView.class);
    view = c_2.b(R.id.ssw_date, source, "field 'sswDate'");
    target.sswDate = c_2.a(view, R.id.ssw_date, "field 'sswDate'", SingleSelectView.class);
    view = c_2.b(R.id.ll_content, source, "field 'llContent'");
    target.llContent = c_2.a(view, R.id.ll_content, "field 'llContent'", ViewGroup.class);
    view = c_2.b(R.id.rv_list, source, "field 'rvList'");
    target.rvList = c_2.a(view, R.id.rv_list, "field 'rvList'", SelectRecycleView.class);
    view = c_2
        .b(R.id.tk_tv_add, source, "field 'tkTvAdd' and method 'onClick'");
    target.tkTvAdd = c_2.a(view, R.id.tk_tv_add, "field 'tkTvAdd'", TkTextView.class);
    view10 = view;
    // The listener captures the constructor's target, not this.target. It keeps a reference to the
    // activity until unbind removes it.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.b(R.id.ll_empty, source, "field 'llEmpty'");
    target.llEmpty = c_2.a(view, R.id.ll_empty, "field 'llEmpty'", ViewGroup.class);
    view = c_2.b(R.id.tv_empty_page, source, "field 'tvEmptyPage'");
    target.tvEmptyPage = c_2.a(view, R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
    view = c_2.b(R.id.pv_order, source, "field 'pvOrder'");
    target.pvOrder = c_2.a(view, R.id.pv_order, "field 'pvOrder'", PageView.class);
  }

  @Override
  public final void unbind() {
    InventoryListActivity target = this.target;
    // A second unbind fails because target is cleared on the first call.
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

    // This must happen after the fields are cleared, because the listener would otherwise keep
    // calling onClick on a destroyed activity.
    view10.setOnClickListener(null);
    view10 = null;
  }
}
