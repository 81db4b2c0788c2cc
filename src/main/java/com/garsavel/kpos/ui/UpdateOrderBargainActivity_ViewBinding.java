/*
 * Binds the views of the bargain dialog layout onto the fields of an UpdateOrderBargainActivity
 * and routes its cancel and confirm views to the activity's onViewClicked through two debouncing
 * listeners. The constructor looks up each required view under the source view, checks its type
 * and stores it on the target. It also keeps the two clickable views so unbind can detach their
 * listeners. unbind may run only once: it clears the target reference first, so a second call
 * throws IllegalStateException, and then nulls every bound field.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class UpdateOrderBargainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards means the bindings were already
   * cleared.
   */
  public UpdateOrderBargainActivity target;

  /**
   * Kept apart from target.tkTvCancel so unbind can still reach the view after it has nulled the
   * activity's fields.
   */
  public View cancelView;

  public View confirmView;

  public UpdateOrderBargainActivity_ViewBinding(UpdateOrderBargainActivity target, View source) {
    this.target = target;

    // Reused for the two clickable views, because each needs both a field assignment and a
    // listener.
    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not a TextView. The quoted text names the field in that error message.
    target.textNeedAmt = Utils.castView(Utils.findRequiredView(source, R.id.text_need_amt, "field 'textNeedAmt'"), R.id.text_need_amt, "field 'textNeedAmt'", TextView.class);
    target.tvNeedAmt = Utils.castView(Utils.findRequiredView(source, R.id.tv_need_amt, "field 'tvNeedAmt'"), R.id.tv_need_amt, "field 'tvNeedAmt'", TextView.class);
    target.textNegotiatedAmt = Utils.castView(Utils.findRequiredView(source, R.id.text_negotiated_amt, "field 'textNegotiatedAmt'"), R.id.text_negotiated_amt, "field 'textNegotiatedAmt'", TextView.class);
    target.ibvNegotiatedAmt = Utils.castView(Utils.findRequiredView(source, R.id.ibv_negotiated_amt, "field 'ibvNegotiatedAmt'"), R.id.ibv_negotiated_amt, "field 'ibvNegotiatedAmt'", InputBoxView.class);
    target.tvErrorTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_tip, "field 'tvErrorTip'"), R.id.tv_error_tip, "field 'tvErrorTip'", TextView.class);
    target.textDiscountAmt = Utils.castView(Utils.findRequiredView(source, R.id.text_discount_amt, "field 'textDiscountAmt'"), R.id.text_discount_amt, "field 'textDiscountAmt'", TextView.class);
    target.tvDiscountAmt = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount_amt, "field 'tvDiscountAmt'"), R.id.tv_discount_amt, "field 'tvDiscountAmt'", TextView.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    // The description names the click method as well, so a missing view reports both the field and
    // the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(target));
    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released, which makes any
    // repeated call fail fast.
    UpdateOrderBargainActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textNeedAmt = null;
    target.tvNeedAmt = null;
    target.textNegotiatedAmt = null;
    target.ibvNegotiatedAmt = null;
    target.tvErrorTip = null;
    target.textDiscountAmt = null;
    target.tvDiscountAmt = null;
    target.hkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;
    target.dtvTitle = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }

  /**
   * Forwards a cancel click to the activity. As a DebouncingOnClickListener it ignores rapid
   * repeated clicks.
   */
  public static final class CancelClickListener extends DebouncingOnClickListener {
    public final UpdateOrderBargainActivity activity;

    public CancelClickListener(UpdateOrderBargainActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }

  /**
   * Calls the same activity method as the cancel listener. onViewClicked tells the two apart by
   * the clicked view's id.
   */
  public static final class ConfirmClickListener extends DebouncingOnClickListener {
    public final UpdateOrderBargainActivity activity;

    public ConfirmClickListener(UpdateOrderBargainActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onViewClicked(view);
    }
  }
}
