/*
 * Binds the item-price screen's views into ItemNoPriceActivity fields and wires its cancel and
 * confirm clicks, and unbind undoes all of it. The constructor looks each view up by id in the
 * given source view, checks its type and assigns it to the activity. The two clickable views are
 * also kept here so unbind can detach their listeners. unbind may run at most once; after it, the
 * binding holds no references to the activity or its views.
 */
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

import butterknife.internal.Utils;

public class ItemNoPriceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  public ItemNoPriceActivity target;

  /**
   * Held only so unbind can remove the cancel view's click listener; the activity's own field is
   * nulled separately.
   */
  public View cancelView;

  public View confirmView;

  public ItemNoPriceActivity_ViewBinding(final ItemNoPriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field when the id is
    // absent from the layout, and castView throws when the view is not a TextView. A layout change
    // therefore fails here at bind time, not later as a null field.
    target.tvGoodName = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'"), R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_unit, "field 'tvGoodUnit'"), R.id.tv_good_unit, "field 'tvGoodUnit'", TextView.class);
    target.tvGoodSpec = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_spec, "field 'tvGoodSpec'"), R.id.tv_good_spec, "field 'tvGoodSpec'", TextView.class);
    target.tvGoodSupTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_sup_title, "field 'tvGoodSupTitle'"), R.id.tv_good_sup_title, "field 'tvGoodSupTitle'", TextView.class);
    target.tvGoodSup = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_sup, "field 'tvGoodSup'"), R.id.tv_good_sup, "field 'tvGoodSup'", TextView.class);
    target.tvGoodCategory = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_category, "field 'tvGoodCategory'"), R.id.tv_good_category, "field 'tvGoodCategory'", TextView.class);
    target.tkTvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tk_tv_price, "field 'tkTvPrice'"), R.id.tk_tv_price, "field 'tkTvPrice'", TkTextView.class);
    target.ibvPrice = Utils.castView(Utils.findRequiredView(source, R.id.ibv_price, "field 'ibvPrice'"), R.id.ibv_price, "field 'ibvPrice'", InputBoxView.class);
    target.tvPriceError = Utils.castView(Utils.findRequiredView(source, R.id.tv_price_error, "field 'tvPriceError'"), R.id.tv_price_error, "field 'tvPriceError'", TextView.class);
    target.tkTvShopAssistant = Utils.castView(Utils.findRequiredView(source, R.id.tk_tv_shop_assistant, "field 'tkTvShopAssistant'"), R.id.tk_tv_shop_assistant, "field 'tkTvShopAssistant'", TkTextView.class);
    target.ibvShopAssistant = Utils.castView(Utils.findRequiredView(source, R.id.ibv_shop_assistant, "field 'ibvShopAssistant'"), R.id.ibv_shop_assistant, "field 'ibvShopAssistant'", InputBoxView.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.flShopAssistant = Utils.castView(Utils.findRequiredView(source, R.id.fl_shop_assistant, "field 'flShopAssistant'"), R.id.fl_shop_assistant, "field 'flShopAssistant'", FrameLayout.class);
    target.rvShopAssistant = Utils.castView(Utils.findRequiredView(source, R.id.rv_shop_assistant, "field 'rvShopAssistant'"), R.id.rv_shop_assistant, "field 'rvShopAssistant'", RecyclerView.class);
    target.pvShopAssistant = Utils.castView(Utils.findRequiredView(source, R.id.pv_shop_assistant, "field 'pvShopAssistant'"), R.id.pv_shop_assistant, "field 'pvShopAssistant'", PageView.class);
    // Looked up once and reused for the field, the stored reference and the listener. The
    // description names both the field and onViewClicked, so a missing view reports what depends
    // on it.
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    // Both listeners call the same onViewClicked, so the activity sees only the view, not which
    // listener fired.
    view.setOnClickListener(new ItemNoPriceActivity_ViewBinding$CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new ItemNoPriceActivity_ViewBinding$ConfirmClickListener(target));
  }

  @Override
  public final void unbind() {
    ItemNoPriceActivity target = this.target;
    // A second unbind throws here instead of reaching cancelView, which the first call already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the check above.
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

    // Removing the listeners breaks the link from the views to the listener objects, each of which
    // holds the activity in val$target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
