/*
 * Connects the fields of an UnattendedBindActivity to the views in a source view, and sends clicks
 * on the eye icon, the cancel button and the confirm button to the activity's onViewClicked. The
 * constructor finds and casts each required id and keeps the three clickable views here. unbind,
 * allowed once, nulls the activity's fields and removes those listeners.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UnattendedBindActivity_ViewBinding implements Unbinder {
  public UnattendedBindActivity target;

  /**
   * These three views are stored separately so that unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  public View ivEyeView;

  public View tkTvCancelView;

  public View tkTvConfirmView;

  public UnattendedBindActivity_ViewBinding(final UnattendedBindActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not the class given, so the layout
    // must contain all eight ids.
    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.ibvStoreId = Utils.castView(Utils.findRequiredView(source, R.id.ibv_store_id, "field 'ibvStoreId'"), R.id.ibv_store_id, "field 'ibvStoreId'", InputBoxView.class);
    target.ibvStoreKey = Utils.castView(Utils.findRequiredView(source, R.id.ibv_store_key, "field 'ibvStoreKey'"), R.id.ibv_store_key, "field 'ibvStoreKey'", InputBoxView.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    // One listener per clickable view, each forwarding to onViewClicked, which switches on the
    // view id. Debouncing drops rapid repeat taps, so a quick double tap on confirm does not send
    // two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    tkTvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    tkTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
  }

  @Override
  public final void unbind() {
    UnattendedBindActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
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

    // The listeners capture target, so they are removed to stop the views from referring to the
    // activity after unbinding.
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    tkTvCancelView.setOnClickListener(null);
    tkTvCancelView = null;
    tkTvConfirmView.setOnClickListener(null);
    tkTvConfirmView = null;
  }
}
