/*
 * Connects a TakeOutOrderDetailRefuseFragment to its inflated layout by finding each required id
 * under source, casting it to the field's widget type and storing it on the fragment. Seven of the
 * views also get a click listener, and each listener calls the fragment's single onViewClicked
 * with the clicked view. Those seven views are also kept on this object, so unbind can detach
 * their listeners after the fragment's fields have been cleared. The constructor must run once for
 * each inflated layout. unbind may be called only once, because target doubles as the marker that
 * tells whether binding is still live.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.PageView;

public class TakeOutOrderDetailRefuseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings are already cleared, and a second
   * unbind then throws.
   */
  public TakeOutOrderDetailRefuseFragment target;

  /**
   * Clickable views are stored here as plain Views, separately from the fragment's typed fields,
   * so that unbind can still reach them after it has nulled the fragment's fields.
   */
  public View ivCloseView;

  public View tvRefuseDetailView;

  public View tvOriginalDetailView;

  public View tvPrintView;

  public View tvRefuseView;

  public View tvAgreeView;

  /**
   * The fragment has no field for this view, because its lookup only wires a click, so this is the
   * one reference that lets unbind detach its listener.
   */
  public View llOrderStatusView;

  public TakeOutOrderDetailRefuseFragment_ViewBinding(final TakeOutOrderDetailRefuseFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is part of the error message if the id is absent or the view has the
    // wrong type, so a layout mismatch fails here and names the field and the method involved.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Each clickable view gets its own listener object, but all seven call the same onViewClicked,
    // which has to tell them apart by the View it receives.
    view.setOnClickListener(new IvCloseClickListener(target));

    // Views that are only displayed are looked up and cast in one expression, and no copy is kept
    // because unbind only needs to null the fragment's field.
    target.ivTakeOutLogo = Utils.castView(Utils.findRequiredView(source, R.id.iv_take_out_logo, "field 'ivTakeOutLogo'"), R.id.iv_take_out_logo, "field 'ivTakeOutLogo'", ImageView.class);
    target.tvOrderNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'"), R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'"), R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvCustomerNamePhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_customer_name_phone, "field 'tvCustomerNamePhone'"), R.id.tv_customer_name_phone, "field 'tvCustomerNamePhone'", TextView.class);
    target.tvCustomerAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_customer_address, "field 'tvCustomerAddress'"), R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
    target.tvCustomerNote = Utils.castView(Utils.findRequiredView(source, R.id.tv_customer_note, "field 'tvCustomerNote'"), R.id.tv_customer_note, "field 'tvCustomerNote'", TextView.class);
    target.tvTotalAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'"), R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvRealPayName = Utils.castView(Utils.findRequiredView(source, R.id.tv_real_pay_name, "field 'tvRealPayName'"), R.id.tv_real_pay_name, "field 'tvRealPayName'", TextView.class);
    target.tvRealPayAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_real_pay_amount, "field 'tvRealPayAmount'"), R.id.tv_real_pay_amount, "field 'tvRealPayAmount'", TextView.class);
    target.tvTotalNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'"), R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    // Same pattern as the close icon: keep the raw view for unbind, then attach a forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_refuse_detail, "field 'tvRefuseDetail' and method 'onViewClicked'");
    target.tvRefuseDetail = Utils.castView(view, R.id.tv_refuse_detail, "field 'tvRefuseDetail'", TextView.class);
    tvRefuseDetailView = view;
    view.setOnClickListener(new TvRefuseDetailClickListener(target));

    view = Utils.findRequiredView(source, R.id.tv_original_detail, "field 'tvOriginalDetail' and method 'onViewClicked'");
    target.tvOriginalDetail = Utils.castView(view, R.id.tv_original_detail, "field 'tvOriginalDetail'", TextView.class);
    tvOriginalDetailView = view;
    view.setOnClickListener(new TvOriginalDetailClickListener(target));

    target.tvOrderRefuseTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_refuse_title, "field 'tvOrderRefuseTitle'"), R.id.tv_order_refuse_title, "field 'tvOrderRefuseTitle'", TextView.class);
    target.tvOrderRefuseTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_refuse_time, "field 'tvOrderRefuseTime'"), R.id.tv_order_refuse_time, "field 'tvOrderRefuseTime'", TextView.class);
    target.tvOrderRefuseReason = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_refuse_reason, "field 'tvOrderRefuseReason'"), R.id.tv_order_refuse_reason, "field 'tvOrderRefuseReason'", TextView.class);
    target.tvOrderRefuseOrderNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_refuse_order_no, "field 'tvOrderRefuseOrderNo'"), R.id.tv_order_refuse_order_no, "field 'tvOrderRefuseOrderNo'", TextView.class);
    target.tvOrderRefuseCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_refuse_count, "field 'tvOrderRefuseCount'"), R.id.tv_order_refuse_count, "field 'tvOrderRefuseCount'", TextView.class);
    target.tvOrderRefuseAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_refuse_amount, "field 'tvOrderRefuseAmount'"), R.id.tv_order_refuse_amount, "field 'tvOrderRefuseAmount'", TextView.class);
    // RecyclerView and PageView fields are cast the same way as the text fields; a layout whose
    // view at this id is not of that class fails here, not later when the view is used.
    target.rvRefuse = Utils.castView(Utils.findRequiredView(source, R.id.rv_refuse, "field 'rvRefuse'"), R.id.rv_refuse, "field 'rvRefuse'", RecyclerView.class);
    target.pvRefuse = Utils.castView(Utils.findRequiredView(source, R.id.pv_refuse, "field 'pvRefuse'"), R.id.pv_refuse, "field 'pvRefuse'", PageView.class);
    target.llOrderRefuseDetail = Utils.castView(Utils.findRequiredView(source, R.id.ll_order_refuse_detail, "field 'llOrderRefuseDetail'"), R.id.ll_order_refuse_detail, "field 'llOrderRefuseDetail'", LinearLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pvOriginal = Utils.castView(Utils.findRequiredView(source, R.id.pv_original, "field 'pvOriginal'"), R.id.pv_original, "field 'pvOriginal'", PageView.class);
    target.rvDiscountsContain = Utils.castView(Utils.findRequiredView(source, R.id.rv_discounts_contain, "field 'rvDiscountsContain'"), R.id.rv_discounts_contain, "field 'rvDiscountsContain'", RecyclerView.class);
    target.rvPayContain = Utils.castView(Utils.findRequiredView(source, R.id.rv_pay_contain, "field 'rvPayContain'"), R.id.rv_pay_contain, "field 'rvPayContain'", RecyclerView.class);
    target.tvOrderNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderCreateTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'"), R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.llOriginalOrderDetail = Utils.castView(Utils.findRequiredView(source, R.id.ll_original_order_detail, "field 'llOriginalOrderDetail'"), R.id.ll_original_order_detail, "field 'llOriginalOrderDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    tvPrintView = view;
    view.setOnClickListener(new TvPrintClickListener(target));

    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new TvRefuseClickListener(target));

    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new TvAgreeClickListener(target));

    // Only the lookup happens here, with no cast or fragment field, because this view is bound for
    // its click alone.
    view = Utils.findRequiredView(source, R.id.ll_order_status, "method 'onViewClicked'");
    llOrderStatusView = view;
    view.setOnClickListener(new LlOrderStatusClickListener(target));
  }

  @Override
  public final void unbind() {
    // The target is copied to a local first so that this.target can be cleared right away and the
    // rest of the method still has the fragment to work on.
    TakeOutOrderDetailRefuseFragment target = this.target;
    // A second call finds target already null and stops here, before it would dereference the view
    // fields, which are also null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's references to the old view tree, so after
    // this call any use of these fields by the fragment gives a NullPointerException.
    target.ivClose = null;
    target.ivTakeOutLogo = null;
    target.tvOrderNo = null;
    target.tvOrderStatus = null;
    target.tvCustomerNamePhone = null;
    target.tvCustomerAddress = null;
    target.tvCustomerNote = null;
    target.tvTotalAmount = null;
    target.tvRealPayName = null;
    target.tvRealPayAmount = null;
    target.tvTotalNum = null;
    target.tvRefuseDetail = null;
    target.tvOriginalDetail = null;
    target.tvOrderRefuseTitle = null;
    target.tvOrderRefuseTime = null;
    target.tvOrderRefuseReason = null;
    target.tvOrderRefuseOrderNo = null;
    target.tvOrderRefuseCount = null;
    target.tvOrderRefuseAmount = null;
    target.rvRefuse = null;
    target.pvRefuse = null;
    target.llOrderRefuseDetail = null;
    target.recyclerView = null;
    target.pvOriginal = null;
    target.rvDiscountsContain = null;
    target.rvPayContain = null;
    target.tvOrderNum = null;
    target.tvOrderCreateTime = null;
    target.llOriginalOrderDetail = null;
    target.tvPrint = null;
    target.tvRefuse = null;
    target.tvAgree = null;

    // Removing the listeners breaks the path from each view to the fragment through the listener's
    // fragment field; the stored views are then nulled as well.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvRefuseDetailView.setOnClickListener(null);
    tvRefuseDetailView = null;
    tvOriginalDetailView.setOnClickListener(null);
    tvOriginalDetailView = null;
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    llOrderStatusView.setOnClickListener(null);
    llOrderStatusView = null;
  }
}
