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

import s3.c_2;

/**
 * Binds seven views. Cancel and confirm both route to onViewClicked, which tells them apart by
 * view id.
 */
public class ExchangeGoodsInputActivity_ViewBinding implements Unbinder {
  public ExchangeGoodsInputActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  public View cancelView;

  public View confirmView;

  public ExchangeGoodsInputActivity_ViewBinding(ExchangeGoodsInputActivity target, View source) {
    this.target = target;

    target.ibvInput = c_2.a(c_2.b(R.id.ibv_input, source, "field 'ibvInput'"), R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
    target.tvError = c_2.a(c_2.b(R.id.tv_error, source, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    target.nkvKeyboard = c_2.a(c_2.b(R.id.nkv_keyboard, source, "field 'nkvKeyboard'"), R.id.nkv_keyboard, "field 'nkvKeyboard'", NestedKeyboardView.class);
    target.llFunctionK = c_2.a(c_2.b(R.id.ll_function_k, source, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    // The same view is both stored in the field and given the click listener.
    View view = c_2.b(R.id.tk_tv_cancel, source, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = c_2.a(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(target));
    view = c_2.b(R.id.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = c_2.a(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(target));
    target.dtvTitle = c_2.a(c_2.b(R.id.dtv_title, source, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
  }

  @Override
  public final void unbind() {
    ExchangeGoodsInputActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibvInput = null;
    target.tvError = null;
    target.nkvKeyboard = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;
    target.dtvTitle = null;

    // Removing the listeners means the views no longer hold the activity through them.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
