/*
 * Binds the views of UnionSearchActivity's layout to its fields and wires the one click listener.
 * The constructor looks up each required view by id, casts it and assigns it to the activity, and
 * unbind later clears those fields and detaches the listener.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import butterknife.internal.Utils;

public class UnionSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  public UnionSearchActivity target;

  public View keyCodeShowView;

  public UnionSearchActivity_ViewBinding(final UnionSearchActivity target, View source) {
    this.target = target;

    View view;
    target.llUnionSearch = Utils.castView(Utils.findRequiredView(source, R.id.ll_union_search, "field 'llUnionSearch'"),
        R.id.ll_union_search, "field 'llUnionSearch'", LinearLayout.class);
    target.recyList = Utils.castView(Utils.findRequiredView(source, R.id.recy_list, "field 'recyList'"),
        R.id.recy_list, "field 'recyList'", RecyclerView.class);
    // This view alone is both a bound field and a click source, so it is also kept in
    // keyCodeShowView.
    view = Utils.findRequiredView(source, R.id.iv_key_code_show, "field 'ivKeyCodeShow' and method 'onViewClicked'");
    target.ivKeyCodeShow = Utils.castView(view, R.id.iv_key_code_show, "field 'ivKeyCodeShow'", ImageView.class);
    // Held here because unbind must remove the click listener after the target's fields are
    // cleared.
    keyCodeShowView = view;
    view.setOnClickListener(new UnionSearchActivity_ViewBinding$ViewClickListener(target));
    target.etUnionSearch = Utils.castView(Utils.findRequiredView(source, R.id.et_union_search, "field 'etUnionSearch'"),
        R.id.et_union_search, "field 'etUnionSearch'", EditText.class);
    target.rlDelivery = Utils.castView(Utils.findRequiredView(source, R.id.rl_delivery, "field 'rlDelivery'"),
        R.id.rl_delivery, "field 'rlDelivery'", RelativeLayout.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"),
        R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
  }

  @Override
  public final void unbind() {
    UnionSearchActivity target = this.target;
    // unbind may run only once per binding; a second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUnionSearch = null;
    target.recyList = null;
    target.ivKeyCodeShow = null;
    target.etUnionSearch = null;
    target.rlDelivery = null;
    target.hkvKeyboard = null;

    // Detaching the listener drops its reference to the activity once the screen is unbound.
    keyCodeShowView.setOnClickListener(null);
    keyCodeShowView = null;
  }
}
