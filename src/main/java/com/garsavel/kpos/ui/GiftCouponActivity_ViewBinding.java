/*
 * Binds the views of GiftCouponActivity's layout to that activity's fields and routes
 * confirm-button clicks to its onClick. The constructor looks up each id in the source view, casts
 * the view to the field's type and stores it. Lookup and cast fail at once if a view is absent or
 * of the wrong class. unbind reverses this by nulling the fields and detaching the click listener,
 * and it may run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class GiftCouponActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  public GiftCouponActivity target;

  /**
   * Kept so unbind can remove the click listener, which holds a reference to target.
   */
  public View confirmView;

  public GiftCouponActivity_ViewBinding(final GiftCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and castView throws if the view is
    // not of the given class. The quoted text names the field in that error.
    view = Utils.findRequiredView(source, R.id.ibv_input, "field 'ibvInput'");
    target.ibvInput = Utils.castView(view, R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
    view = Utils.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = Utils.castView(view, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_error_tip, "field 'tvErrorTip'");
    target.tvErrorTip = Utils.castView(view, R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'");
    target.hkvKeyboard = Utils.castView(view, R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'");
    target.llFunctionK = Utils.castView(view, R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onClick'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    // The debouncing listener drops a repeated click that arrives while one is still being
    // handled, so a double tap does not start two lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_success, "field 'ivSuccess'");
    target.ivSuccess = Utils.castView(view, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'");
    target.dtvTitle = Utils.castView(view, R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
  }

  @Override
  public final void unbind() {
    GiftCouponActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibvInput = null;
    target.pbLoading = null;
    target.tvErrorTip = null;
    target.hkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;
    target.ivSuccess = null;
    target.dtvTitle = null;

    // The listener is detached so the view no longer points back at the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
