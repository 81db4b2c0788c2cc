/*
 * Binds the three views of PackingBoxActivity's layout into its fields by resource id and clears
 * them again on unbind. No listeners are attached, so unbind only nulls the fields. A second call
 * to unbind throws IllegalStateException because target is already null.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.PageView;
import butterknife.internal.Utils;

public class PackingBoxActivity_ViewBinding implements Unbinder {
  public PackingBoxActivity target;

  /**
   * A missing id or a view of the wrong type fails here, before the activity uses any of these
   * fields.
   */
  public PackingBoxActivity_ViewBinding(PackingBoxActivity target, View source) {
    this.target = target;

    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pageView = Utils.castView(Utils.findRequiredView(source, R.id.page_view, "field 'pageView'"), R.id.page_view, "field 'pageView'", PageView.class);
  }

  @Override
  public final void unbind() {
    PackingBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtvTitle = null;
    target.recyclerView = null;
    target.pageView = null;
  }
}
