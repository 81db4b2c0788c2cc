/*
 * Binds the views of the good-info editing screen from an inflated layout onto the activity's
 * fields, and sends the cancel and confirm buttons to the activity's onViewClicked. The
 * constructor looks up each view by id, casts it and assigns it, keeping the two clickable views
 * so their listeners can be removed later. unbind clears every bound field and detaches both
 * listeners, and it may run only once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 修改信息
 */
public class UpdateGoodInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  public UpdateGoodInfoActivity target;

  /**
   * Kept so unbind can detach the cancel listener without a second lookup.
   */
  public View cancelView;

  public View confirmView;

  public UpdateGoodInfoActivity_ViewBinding(UpdateGoodInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws on a wrong
    // view type; the quoted text only names the field in those messages.
    view = Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'");
    target.dtvTitle = Utils.castView(view, R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'");
    target.tvGoodName = Utils.castView(view, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_name_l, "field 'tvUpdateNameL'");
    target.tvUpdateNameL = Utils.castView(view, R.id.tv_update_name_l, "field 'tvUpdateNameL'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_good_value, "field 'tvGoodValue'");
    target.tvGoodValue = Utils.castView(view, R.id.tv_good_value, "field 'tvGoodValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_name_r, "field 'tvUpdateNameR'");
    target.tvUpdateNameR = Utils.castView(view, R.id.tv_update_name_r, "field 'tvUpdateNameR'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibv_input, "field 'ibvInput'");
    target.ibvInput = Utils.castView(view, R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
    view = Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'");
    target.hkvKeyboard = Utils.castView(view, R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'");
    target.llFunctionK = Utils.castView(view, R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    // The error text names both the field and the handler method, because this view fills a field
    // and gets a click listener.
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    // Cancel and confirm share onViewClicked, and the activity switches on the view id.
    view.setOnClickListener(new UpdateGoodInfoActivity_ViewBinding.CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new UpdateGoodInfoActivity_ViewBinding.ConfirmClickListener(target));
  }

  @Override
  public final void unbind() {
    UpdateGoodInfoActivity target = this.target;
    // Unbinding twice throws here instead of failing later on null views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.dtvTitle = null;
    target.tvGoodName = null;
    target.tvUpdateNameL = null;
    target.tvGoodValue = null;
    target.tvUpdateNameR = null;
    target.ibvInput = null;
    target.hkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;

    // Removing the listeners drops the views' references to the activity held through the listener
    // objects.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

  }

  /**
   * Holds the activity strongly until unbind removes it from the cancel view.
   */
  public static final class CancelClickListener extends DebouncingOnClickListener {
    public final UpdateGoodInfoActivity activity;

    public CancelClickListener(UpdateGoodInfoActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }

  public static final class ConfirmClickListener extends DebouncingOnClickListener {
    public final UpdateGoodInfoActivity activity;

    public ConfirmClickListener(UpdateGoodInfoActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      // Passes the clicked view through, so the activity can tell confirm from cancel.
      this.activity.onViewClicked(view);
    }
  }
}
