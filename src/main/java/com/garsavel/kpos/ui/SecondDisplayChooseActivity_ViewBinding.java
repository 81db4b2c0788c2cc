/*
 * Binds the two views of SecondDisplayChooseActivity from an inflated source view into the
 * activity's fields and clears them again.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import butterknife.internal.Utils;

public class SecondDisplayChooseActivity_ViewBinding implements Unbinder {
  public SecondDisplayChooseActivity target;

  public SecondDisplayChooseActivity_ViewBinding(SecondDisplayChooseActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing, and findRequiredViewAsType throws when the
    // view has another class, so the constructor fails before the activity can use a null field.
    target.llRoot = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    SecondDisplayChooseActivity target = this.target;
    // target is cleared before the fields, so a second unbind always throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.recyclerView = null;
  }
}
