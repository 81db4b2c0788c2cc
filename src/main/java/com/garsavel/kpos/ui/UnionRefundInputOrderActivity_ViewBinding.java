/*
 * Binds UnionRefundInputOrderActivity's order box and number keyboard from the layout root,
 * failing if an id is missing or a view has the wrong type. unbind nulls both fields and throws if
 * it is called a second time.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.NestedKeyboardView;

import butterknife.internal.Utils;

public class UnionRefundInputOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks this binding as spent.
   */
  public UnionRefundInputOrderActivity target;

  public UnionRefundInputOrderActivity_ViewBinding(UnionRefundInputOrderActivity target, View source) {
    this.target = target;

    target.etUnionOrder = Utils.castView(Utils.findRequiredView(source, R.id.et_union_order, "field 'etUnionOrder'"), R.id.et_union_order, "field 'etUnionOrder'", EditText.class);
    target.nkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.nkv_keyboard, "field 'nkvKeyboard'"), R.id.nkv_keyboard, "field 'nkvKeyboard'", NestedKeyboardView.class);
  }

  @Override
  public final void unbind() {
    UnionRefundInputOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUnionOrder = null;
    target.nkvKeyboard = null;
  }
}
