package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

import viewbinding.ButterKnifeUtils;

/**
 * Binds ItemNoPriceActivity's views from source and wires the cancel and confirm clicks. unbind()
 * reverses both and may run only once.
 */
public class ItemNoPriceActivity_ViewBinding implements Unbinder {
  public ItemNoPriceActivity target;

  /**
   * Kept only so unbind() can detach the listener, which holds a reference to the activity.
   */
  public View cancelView;

  public View confirmView;

  public ItemNoPriceActivity_ViewBinding(final ItemNoPriceActivity target, View source) {
    this.target = target;

    // Reused for the two clickable views, which each need both a field and a listener.
    View view;
    // Every lookup is required. The quoted label names the field, and any click method, that
    // depends on the id.
    target.tvGoodName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_good_name, source, "field 'tvGoodName'"), R.ViewIds.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodUnit = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_good_unit, source, "field 'tvGoodUnit'"), R.ViewIds.tv_good_unit, "field 'tvGoodUnit'", TextView.class);
    target.tvGoodSpec = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_good_spec, source, "field 'tvGoodSpec'"), R.ViewIds.tv_good_spec, "field 'tvGoodSpec'", TextView.class);
    target.tvGoodSupTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_good_sup_title, source, "field 'tvGoodSupTitle'"), R.ViewIds.tv_good_sup_title, "field 'tvGoodSupTitle'", TextView.class);
    target.tvGoodSup = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_good_sup, source, "field 'tvGoodSup'"), R.ViewIds.tv_good_sup, "field 'tvGoodSup'", TextView.class);
    target.tvGoodCategory = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_good_category, source, "field 'tvGoodCategory'"), R.ViewIds.tv_good_category, "field 'tvGoodCategory'", TextView.class);
    target.tkTvPrice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_price, source, "field 'tkTvPrice'"), R.ViewIds.tk_tv_price, "field 'tkTvPrice'", TkTextView.class);
    target.ibvPrice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ibv_price, source, "field 'ibvPrice'"), R.ViewIds.ibv_price, "field 'ibvPrice'", InputBoxView.class);
    target.tvPriceError = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_price_error, source, "field 'tvPriceError'"), R.ViewIds.tv_price_error, "field 'tvPriceError'", TextView.class);
    target.tkTvShopAssistant = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_shop_assistant, source, "field 'tkTvShopAssistant'"), R.ViewIds.tk_tv_shop_assistant, "field 'tkTvShopAssistant'", TkTextView.class);
    target.ibvShopAssistant = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ibv_shop_assistant, source, "field 'ibvShopAssistant'"), R.ViewIds.ibv_shop_assistant, "field 'ibvShopAssistant'", InputBoxView.class);
    target.hkvKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.hkv_keyboard, source, "field 'hkvKeyboard'"), R.ViewIds.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.flShopAssistant = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.fl_shop_assistant, source, "field 'flShopAssistant'"), R.ViewIds.fl_shop_assistant, "field 'flShopAssistant'", FrameLayout.class);
    target.rvShopAssistant = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rv_shop_assistant, source, "field 'rvShopAssistant'"), R.ViewIds.rv_shop_assistant, "field 'rvShopAssistant'", RecyclerView.class);
    target.pvShopAssistant = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.pv_shop_assistant, source, "field 'pvShopAssistant'"), R.ViewIds.pv_shop_assistant, "field 'pvShopAssistant'", PageView.class);
    // Cancel and confirm both route to onViewClicked, so the activity must tell them apart by the
    // view it receives.
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_cancel, source, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = ButterKnifeUtils.castView(view, R.ViewIds.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    view.setOnClickListener(new ItemNoPriceActivity_ViewBinding$CancelClickListener(target));
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = ButterKnifeUtils.castView(view, R.ViewIds.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new ItemNoPriceActivity_ViewBinding$ConfirmClickListener(target));
  }

  @Override
  public final void unbind() {
    ItemNoPriceActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity even if a later step
    // throws.
    this.target = null;

    target.tvGoodName = null;
    target.tvGoodUnit = null;
    target.tvGoodSpec = null;
    target.tvGoodSupTitle = null;
    target.tvGoodSup = null;
    target.tvGoodCategory = null;
    target.tkTvPrice = null;
    target.ibvPrice = null;
    target.tvPriceError = null;
    target.tkTvShopAssistant = null;
    target.ibvShopAssistant = null;
    target.hkvKeyboard = null;
    target.flShopAssistant = null;
    target.rvShopAssistant = null;
    target.pvShopAssistant = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;

    // Detaching the listeners drops their reference to target, so the views no longer keep the
    // activity reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
