/*
 * Binds views from an inflated return-detail layout into fields of
 * OrderQueryAccountReturnDetailActivity, and routes clicks on the reprint view back to it. The
 * constructor looks up every view by id, and Butterknife's findRequiredView and castView fail with
 * an exception when an id is missing or the view has the wrong type. One view, the reprint button,
 * also gets a debouncing click listener that calls the activity's onClick. unbind undoes all of
 * this and may run only once, because it clears target and a second call throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderQueryAccountReturnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs; a null value here is the marker that the bindings were already
   * cleared.
   */
  public OrderQueryAccountReturnDetailActivity target;

  /**
   * Holds the reprint view apart from the activity's own field, so unbind can still remove its
   * listener after it has cleared tkTvReprint.
   */
  public View bt_reprint;

  /**
   * The source view must contain every id below; there is no optional lookup, so a layout that
   * lacks one of them stops construction at that line.
   */
  public OrderQueryAccountReturnDetailActivity_ViewBinding(final OrderQueryAccountReturnDetailActivity target,
      View source) {
    this.target = target;

    // Shared local used only for the reprint view, which needs both a field assignment and a click
    // listener from the same lookup.
    View view;
    target.llContent = Utils.castView(Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'", ViewGroup.class);
    target.tvShopNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_no, "field 'tvShopNo'"), R.id.tv_shop_no, "field 'tvShopNo'", TextView.class);
    target.tvCashierName = Utils.castView(Utils.findRequiredView(source, R.id.tv_cashier_name, "field 'tvCashierName'"), R.id.tv_cashier_name, "field 'tvCashierName'", TextView.class);
    target.tvOrderTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.rvOrder = Utils.castView(Utils.findRequiredView(source, R.id.rv_order, "field 'rvOrder'"), R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.pvOrder = Utils.castView(Utils.findRequiredView(source, R.id.pv_order, "field 'pvOrder'"), R.id.pv_order, "field 'pvOrder'", PageView.class);
    target.pvOrderPay = Utils.castView(Utils.findRequiredView(source, R.id.pv_order_pay, "field 'pvOrderPay'"), R.id.pv_order_pay, "field 'pvOrderPay'", PageView.class);
    target.llVipName = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip_name, "field 'llVipName'"), R.id.ll_vip_name, "field 'llVipName'", ViewGroup.class);
    target.tvVipName = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_name, "field 'tvVipName'"), R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.llVipPhone = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip_phone, "field 'llVipPhone'"), R.id.ll_vip_phone, "field 'llVipPhone'", ViewGroup.class);
    target.tvVipPhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_phone, "field 'tvVipPhone'"), R.id.tv_vip_phone, "field 'tvVipPhone'", TextView.class);
    target.llVipNo = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip_no, "field 'llVipNo'"), R.id.ll_vip_no, "field 'llVipNo'", ViewGroup.class);
    target.tvVipNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_no, "field 'tvVipNo'"), R.id.tv_vip_no, "field 'tvVipNo'", TextView.class);
    target.tvSubAmountTotal = Utils.castView(Utils.findRequiredView(source, R.id.tv_sub_amount_total, "field 'tvSubAmountTotal'"), R.id.tv_sub_amount_total, "field 'tvSubAmountTotal'", TextView.class);
    target.tvReceivedAmountTotal = Utils.castView(Utils.findRequiredView(source, R.id.tv_received_amount_total, "field 'tvReceivedAmountTotal'"), R.id.tv_received_amount_total, "field 'tvReceivedAmountTotal'", TextView.class);
    target.tvDibsAmountAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_dibs_amount_amount, "field 'tvDibsAmountAmount'"), R.id.tv_dibs_amount_amount, "field 'tvDibsAmountAmount'", TextView.class);
    target.tvCurrentAmountAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_current_amount_amount, "field 'tvCurrentAmountAmount'"), R.id.tv_current_amount_amount, "field 'tvCurrentAmountAmount'", TextView.class);
    target.tvDibsAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_dibs_amount, "field 'tvDibsAmount'"), R.id.tv_dibs_amount, "field 'tvDibsAmount'", TextView.class);
    target.llDetailContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_detail_container, "field 'llDetailContainer'"), R.id.ll_detail_container, "field 'llDetailContainer'", LinearLayout.class);
    // The description names both the field and the onClick method, so a failed lookup reports both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.tk_tv_reprint, "field 'tkTvReprint' and method 'onClick'");
    target.tkTvReprint = Utils.castView(view, R.id.tk_tv_reprint, "field 'tkTvReprint'", TkTextView.class);
    bt_reprint = view;
    // The listener holds the activity itself and not this binding, so clicks keep reaching onClick
    // for as long as the listener stays attached.
    view.setOnClickListener(new ReprintClickListener(target));
    target.llEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
  }

  @Override
  public final void unbind() {
    // Copied to a local before the field is nulled, so the fields below can still be cleared
    // through it.
    OrderQueryAccountReturnDetailActivity target = this.target;
    // Guards against a second unbind; without this check the code below would fail on a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvShopNo = null;
    target.tvCashierName = null;
    target.tvOrderTime = null;
    target.rvOrder = null;
    target.pvOrder = null;
    target.pvOrderPay = null;
    target.llVipName = null;
    target.tvVipName = null;
    target.llVipPhone = null;
    target.tvVipPhone = null;
    target.llVipNo = null;
    target.tvVipNo = null;
    target.tvSubAmountTotal = null;
    target.tvReceivedAmountTotal = null;
    target.tvDibsAmountAmount = null;
    target.tvCurrentAmountAmount = null;
    target.tvDibsAmount = null;
    target.llDetailContainer = null;
    target.tkTvReprint = null;
    target.llEmpty = null;
    target.tvEmptyPage = null;

    // Detaching the listener drops the view's reference to the activity, so the view can no longer
    // call onClick after unbinding.
    bt_reprint.setOnClickListener(null);
    bt_reprint = null;
  }

  /**
   * DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double tap
   * on reprint reaches the activity once.
   */
  public static final class ReprintClickListener extends DebouncingOnClickListener {

    public final OrderQueryAccountReturnDetailActivity activity;

    public ReprintClickListener(OrderQueryAccountReturnDetailActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      // Passes the clicked view on unchanged, so the activity's onClick can tell which control
      // fired by checking its id.
      activity.onClick(view);
    }
  }
}
