/*
 * Connects UpdateGoodPriceActivity's fields to the views of its layout and routes clicks back to
 * it. The constructor looks up each view by id in source, casts it to the field's type and stores
 * it on the target. The five clickable views get a debouncing listener that calls
 * target.onViewClicked. unbind undoes this once, clearing the fields and detaching the listeners;
 * a second call throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateGoodPriceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  public UpdateGoodPriceActivity target;

  /**
   * Clickable views are kept here as well as on the activity, because unbind clears the activity
   * fields first and still needs these to remove the listeners.
   */
  public View viewLlBack;

  public View viewLlTitleL;

  public View viewLlTitleR;

  public View viewTkTvCancel;

  public View viewTkTvConfirm;

  public UpdateGoodPriceActivity_ViewBinding(final UpdateGoodPriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout and uses the description string
    // in its error; the same view object is then cast and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", ViewGroup.class);
    viewLlBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a quick double tap on Back or Confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are only looked up and cast; castView fails if the view's class
    // does not match the requested type.
    target.tvBack = Utils.castView(Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'", TextView.class);
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_l, "field 'llTitleL' and method 'onViewClicked'");
    target.llTitleL = Utils.castView(view, R.id.ll_title_l, "field 'llTitleL'", LinearLayout.class);
    viewLlTitleL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTitleL = Utils.castView(Utils.findRequiredView(source, R.id.iv_title_l, "field 'ivTitleL'"), R.id.iv_title_l, "field 'ivTitleL'", ImageView.class);
    target.tvTitleL = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_l, "field 'tvTitleL'"), R.id.tv_title_l, "field 'tvTitleL'", TextView.class);
    // Underline views are stored as plain View, so no cast is needed.
    target.viewTitleL = Utils.findRequiredView(source, R.id.view_title_l, "field 'viewTitleL'");
    view = Utils.findRequiredView(source, R.id.ll_title_r, "field 'llTitleR' and method 'onViewClicked'");
    target.llTitleR = Utils.castView(view, R.id.ll_title_r, "field 'llTitleR'", LinearLayout.class);
    viewLlTitleR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTitleR = Utils.castView(Utils.findRequiredView(source, R.id.iv_title_r, "field 'ivTitleR'"), R.id.iv_title_r, "field 'ivTitleR'", ImageView.class);
    target.tvTitleR = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_r, "field 'tvTitleR'"), R.id.tv_title_r, "field 'tvTitleR'", TextView.class);
    target.viewTitleR = Utils.findRequiredView(source, R.id.view_title_r, "field 'viewTitleR'");
    target.tvGoodName = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'"), R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvOrgPriceName = Utils.castView(Utils.findRequiredView(source, R.id.tv_org_price_name, "field 'tvOrgPriceName'"), R.id.tv_org_price_name, "field 'tvOrgPriceName'", TextView.class);
    target.tvGoodOrgPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_good_org_price, "field 'tvGoodOrgPrice'"), R.id.tv_good_org_price, "field 'tvGoodOrgPrice'", TextView.class);
    target.tvPriceName = Utils.castView(Utils.findRequiredView(source, R.id.tv_price_name, "field 'tvPriceName'"), R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
    target.etGoodPrice = Utils.castView(Utils.findRequiredView(source, R.id.et_good_price, "field 'etGoodPrice'"), R.id.et_good_price, "field 'etGoodPrice'", EditText.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    viewTkTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A Confirm click ends in submitPrice, the same path as the Enter key.
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    viewTkTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateGoodPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBack = null;
    target.ivBack = null;
    target.llTitleL = null;
    target.ivTitleL = null;
    target.tvTitleL = null;
    target.viewTitleL = null;
    target.llTitleR = null;
    target.ivTitleR = null;
    target.tvTitleR = null;
    target.viewTitleR = null;
    target.tvGoodName = null;
    target.tvOrgPriceName = null;
    target.tvGoodOrgPrice = null;
    target.tvPriceName = null;
    target.etGoodPrice = null;
    target.hkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;

    // Listeners are removed so these views no longer hold the listeners, which capture the
    // activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewLlTitleL.setOnClickListener(null);
    viewLlTitleL = null;
    viewLlTitleR.setOnClickListener(null);
    viewLlTitleR = null;
    viewTkTvCancel.setOnClickListener(null);
    viewTkTvCancel = null;
    viewTkTvConfirm.setOnClickListener(null);
    viewTkTvConfirm = null;
  }
}
