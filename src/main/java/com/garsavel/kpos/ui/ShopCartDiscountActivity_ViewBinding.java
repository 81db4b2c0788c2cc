/*
 * Binds ShopCartDiscountActivity's views from its layout. Three of them, the text close, the
 * confirm view and the close icon, get click listeners that forward to onViewClicked. The discount
 * list, the amount and the title are only looked up and stored. unbind may run once and undoes
 * both.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ShopCartDiscountActivity_ViewBinding implements Unbinder {
  public ShopCartDiscountActivity target;

  public View tvCloseView;

  public View tkTvSureView;

  public View ivCloseView;

  public ShopCartDiscountActivity_ViewBinding(final ShopCartDiscountActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no click handler, so no extra view reference is kept for them, and unbind
    // only nulls the activity's fields.
    target.llDiscountDetail = Utils.castView(Utils.findRequiredView(source, R.id.ll_discount_detail, "field 'llDiscountDetail'"), R.id.ll_discount_detail, "field 'llDiscountDetail'", LinearLayout.class);
    target.tvAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_sure, "field 'tkTvSure' and method 'onViewClicked'");
    target.tkTvSure = Utils.castView(view, R.id.tk_tv_sure, "field 'tkTvSure'", TkTextView.class);
    tkTvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The close icon has no field in the activity. It is looked up only to attach the click
    // handler, and ivCloseView keeps it so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    ShopCartDiscountActivity target = this.target;
    // A second call to unbind throws, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.llDiscountDetail = null;
    target.tvAmount = null;
    target.tkTvSure = null;
    target.tvTitleName = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tkTvSureView.setOnClickListener(null);
    tkTvSureView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
