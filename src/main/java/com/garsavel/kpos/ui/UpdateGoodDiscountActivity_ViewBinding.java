/*
 * Binds the views of the discount-editing screen from an inflated layout onto the activity's
 * fields, and sends the cancel and confirm buttons to the activity's onViewClicked. The
 * constructor looks up each view by id, casts it to the field's type and assigns it. unbind
 * reverses this: it clears those fields and detaches both click listeners. The target and the two
 * clickable views are the binding's only state, so unbind needs a completed constructor and may
 * run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 修改折扣
 */
public class UpdateGoodDiscountActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  public UpdateGoodDiscountActivity target;

  /**
   * Kept so unbind can detach the cancel listener without looking the view up again.
   */
  public View cancelView;

  public View confirmView;

  public UpdateGoodDiscountActivity_ViewBinding(UpdateGoodDiscountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and castView throws if the view is
    // not of the given class; the quoted text only names the field in those error messages.
    view = Utils.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'");
    target.tvGoodName = Utils.castView(view, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lr_tv_good_org_price, "field 'lrTvGoodOrgPrice'");
    target.lrTvGoodOrgPrice = Utils.castView(view, R.id.lr_tv_good_org_price, "field 'lrTvGoodOrgPrice'", LrTextView.class);
    view = Utils.findRequiredView(source, R.id.lr_tv_good_discount_price, "field 'lrTvGoodDiscountPrice'");
    target.lrTvGoodDiscountPrice = Utils.castView(view, R.id.lr_tv_good_discount_price, "field 'lrTvGoodDiscountPrice'", LrTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_input, "field 'llInput'");
    target.llInput = Utils.castView(view, R.id.ll_input, "field 'llInput'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.et_good_discount, "field 'etGoodDiscount'");
    target.etGoodDiscount = Utils.castView(view, R.id.et_good_discount, "field 'etGoodDiscount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'");
    target.hkvKeyboard = Utils.castView(view, R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'");
    target.llFunctionK = Utils.castView(view, R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    // This view both fills a field and gets a click handler, so the error text names the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    // Cancel and confirm both end in the same onViewClicked, and the activity tells them apart by
    // the clicked view's id.
    view.setOnClickListener(new UpdateGoodDiscountActivity_ViewBinding.CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new UpdateGoodDiscountActivity_ViewBinding.ConfirmClickListener(target));
    view = Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'");
    target.dtvTitle = Utils.castView(view, R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
  }

  @Override
  public final void unbind() {
    UpdateGoodDiscountActivity target = this.target;
    // A second unbind fails here instead of hitting null views further down.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvGoodName = null;
    target.lrTvGoodOrgPrice = null;
    target.lrTvGoodDiscountPrice = null;
    target.llInput = null;
    target.etGoodDiscount = null;
    target.hkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;
    target.dtvTitle = null;

    // Removing the listeners drops the views' references to the activity held through the listener
    // objects.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

  }

  /**
   * Holds the activity strongly until unbind removes this listener from the cancel view.
   */
  public static final class CancelClickListener extends DebouncingOnClickListener {
    public final UpdateGoodDiscountActivity activity;

    public CancelClickListener(UpdateGoodDiscountActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      // Passes the clicked view through, so the activity can switch on its id.
      this.activity.onViewClicked(view);
    }
  }

  public static final class ConfirmClickListener extends DebouncingOnClickListener {
    public final UpdateGoodDiscountActivity activity;

    public ConfirmClickListener(UpdateGoodDiscountActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }
}
