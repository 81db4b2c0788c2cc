package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

import s3.b_2;
import s3.c_2;

/**
 * Binds UnattendedBindActivity views from its root view and routes eye, cancel and confirm clicks
 * to target.onViewClicked.
 */
public class UnattendedBindActivity_ViewBinding implements Unbinder {
  public UnattendedBindActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  public View ivEyeView;

  public View tkTvCancelView;

  public View tkTvConfirmView;

  public UnattendedBindActivity_ViewBinding(final UnattendedBindActivity target, View source) {
    this.target = target;

    View view;
    target.dtvTitle = c_2.a(c_2.b(R.id.dtv_title, source, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.ibvStoreId = c_2.a(c_2.b(R.id.ibv_store_id, source, "field 'ibvStoreId'"), R.id.ibv_store_id, "field 'ibvStoreId'", InputBoxView.class);
    target.ibvStoreKey = c_2.a(c_2.b(R.id.ibv_store_key, source, "field 'ibvStoreKey'"), R.id.ibv_store_key, "field 'ibvStoreKey'", InputBoxView.class);
    // The same lookup feeds both the field and the listener, so the view is held in a local first.
    view = c_2.b(R.id.iv_eye, source, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = c_2.a(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public final void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFunctionK = c_2.a(c_2.b(R.id.ll_function_k, source, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    view = c_2.b(R.id.tk_tv_cancel, source, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = c_2.a(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    tkTvCancelView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public final void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.b(R.id.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = c_2.a(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    tkTvConfirmView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public final void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.hkvKeyboard = c_2.a(c_2.b(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
  }

  @Override
  public final void unbind() {
    UnattendedBindActivity target = this.target;
    // Unbinding is one-shot. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtvTitle = null;
    target.ibvStoreId = null;
    target.ibvStoreKey = null;
    target.ivEye = null;
    target.llFunctionK = null;
    target.tkTvCancel = null;
    target.tkTvConfirm = null;
    target.hkvKeyboard = null;

    // Listeners are removed through the kept views, because the target's fields were nulled above.
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    tkTvCancelView.setOnClickListener(null);
    tkTvCancelView = null;
    tkTvConfirmView.setOnClickListener(null);
    tkTvConfirmView = null;
  }
}
