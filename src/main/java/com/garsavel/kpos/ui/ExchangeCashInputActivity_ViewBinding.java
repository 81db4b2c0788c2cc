/*
 * Finds the cash-input screen's views in the inflated layout and assigns them to the activity's
 * fields, failing at once if an id is missing or has the wrong type. It also wires the cancel and
 * confirm buttons to the activity's onViewClicked. The constructor does all the binding in one
 * pass. unbind undoes it by nulling the fields and removing both click listeners, and a second
 * call throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ExchangeCashInputActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a repeated unbind.
   */
  public ExchangeCashInputActivity target;

  /**
   * Kept only so unbind can detach the listener from this view after the activity's own field has
   * been cleared.
   */
  public View cancelView;

  public View confirmView;

  public ExchangeCashInputActivity_ViewBinding(final ExchangeCashInputActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not an InputBoxView, so a layout mismatch fails while binding rather than later.
    target.ibvInput = Utils.castView(Utils.findRequiredView(source, R.id.ibv_input, "field 'ibvInput'"), R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    target.nkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.nkv_keyboard, "field 'nkvKeyboard'"), R.id.nkv_keyboard, "field 'nkvKeyboard'", NestedKeyboardView.class);
    target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    // Both buttons call the same onViewClicked and pass the clicked view, so a single handler
    // serves cancel and confirm.
    view.setOnClickListener(new CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(target));
    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
  }

  @Override
  public void unbind() {
    ExchangeCashInputActivity target = this.target;
    // The target reference is cleared before any field, so a second unbind throws here instead of
    // touching fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibvInput = null;
    target.tvError = null;
    target.nkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;
    target.dtvTitle = null;

    // Removing the listener drops each listener's reference to the activity, so the views no
    // longer keep it reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }

  /**
   * The debouncing base class drops rapid repeated taps before they reach doClick.
   */
  public static final class CancelClickListener extends DebouncingOnClickListener {
    public final ExchangeCashInputActivity activity;

    public CancelClickListener(ExchangeCashInputActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }

  public static final class ConfirmClickListener extends DebouncingOnClickListener {
    public final ExchangeCashInputActivity activity;

    public ConfirmClickListener(ExchangeCashInputActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }
}
