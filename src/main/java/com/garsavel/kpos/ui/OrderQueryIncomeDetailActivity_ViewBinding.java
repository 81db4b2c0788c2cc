/*
 * Binds the views of the income-detail activity, including the remark row and text, to its fields.
 * It also hooks the reprint view to the activity's onClick. The constructor finds each required
 * view under the source by id, casts it to the field type and assigns it. The reprint view is
 * found once and gets a debounced listener. unbind nulls every bound field and detaches that
 * listener, and it may run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

public class OrderQueryIncomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That is how a repeated unbind is detected and rejected.
   */
  public OrderQueryIncomeDetailActivity target;

  /**
   * A separate reference to the reprint view, so unbind can detach its listener after the
   * activity's fields are cleared.
   */
  public View tkTvReprintView;

  /**
   * findRequiredView fails with a message naming the field when an id is missing from source.
   * castView fails when the found view has another class.
   */
  public OrderQueryIncomeDetailActivity_ViewBinding(OrderQueryIncomeDetailActivity target,
      View source) {
    this.target = target;

    target.rvProject = Utils.castView(Utils.findRequiredView(source, R.id.rv_project, "field 'rvProject'"), R.id.rv_project, "field 'rvProject'", RecyclerView.class);
    target.tvShopNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_no, "field 'tvShopNo'"), R.id.tv_shop_no, "field 'tvShopNo'", TextView.class);
    target.tvCashierName = Utils.castView(Utils.findRequiredView(source, R.id.tv_cashier_name, "field 'tvCashierName'"), R.id.tv_cashier_name, "field 'tvCashierName'", TextView.class);
    target.tvOrderTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvTotalNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'"), R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalDiscounts = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_discounts, "field 'tvTotalDiscounts'"), R.id.tv_total_discounts, "field 'tvTotalDiscounts'", TextView.class);
    target.lrTvGoodPayable = Utils.castView(Utils.findRequiredView(source, R.id.lr_tv_good_payable, "field 'lrTvGoodPayable'"), R.id.lr_tv_good_payable, "field 'lrTvGoodPayable'", LrTextView.class);
    target.pvProject = Utils.castView(Utils.findRequiredView(source, R.id.pv_project, "field 'pvProject'"), R.id.pv_project, "field 'pvProject'", PageView.class);
    target.pvProjectPay = Utils.castView(Utils.findRequiredView(source, R.id.pv_project_pay, "field 'pvProjectPay'"), R.id.pv_project_pay, "field 'pvProjectPay'", PageView.class);
    target.llDetailContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_detail_container, "field 'llDetailContainer'"), R.id.ll_detail_container, "field 'llDetailContainer'", LinearLayout.class);
    target.flContent = Utils.castView(Utils.findRequiredView(source, R.id.fl_content, "field 'flContent'"), R.id.fl_content, "field 'flContent'", ViewGroup.class);
    target.llEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
    target.llOrderRemark = Utils.castView(Utils.findRequiredView(source, R.id.ll_order_remark, "field 'llOrderRemark'"), R.id.ll_order_remark, "field 'llOrderRemark'", LinearLayout.class);
    target.tvRemark = Utils.castView(Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The description mentions both the field and onClick, because this single view serves as
    // both.
    View view = Utils.findRequiredView(source, R.id.tk_tv_reprint, "field 'tkTvReprint' and method 'onClick'");
    target.tkTvReprint = Utils.castView(view, R.id.tk_tv_reprint, "field 'tkTvReprint'", TkTextView.class);
    tkTvReprintView = view;
    // Repeat clicks in quick succession are ignored, so the reprint authorization starts once per
    // tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears this.target before touching any fields, so a second call throws IllegalStateException.
   */
  @Override
  public final void unbind() {
    OrderQueryIncomeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProject = null;
    target.tvShopNo = null;
    target.tvCashierName = null;
    target.tvOrderTime = null;
    target.tvTotalNum = null;
    target.tvTotalDiscounts = null;
    target.lrTvGoodPayable = null;
    target.pvProject = null;
    target.pvProjectPay = null;
    target.llDetailContainer = null;
    target.flContent = null;
    target.llEmpty = null;
    target.tvEmptyPage = null;
    target.llOrderRemark = null;
    target.tvRemark = null;
    target.tkTvReprint = null;

    // Detaching the listener drops the captured activity reference held by the view.
    tkTvReprintView.setOnClickListener(null);
    tkTvReprintView = null;
  }
}
