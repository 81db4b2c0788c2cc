/*
 * Finds the child-item screen's grid, page control and title views in the given root view and
 * stores them in the activity's fields. Each required lookup throws if its id is absent from the
 * layout. unbind clears the three fields again.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.PageView;

public class ChildItemActivity_ViewBinding implements Unbinder {
  public ChildItemActivity target;

  public ChildItemActivity_ViewBinding(ChildItemActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pageView = Utils.castView(Utils.findRequiredView(source, R.id.page_view, "field 'pageView'"), R.id.page_view, "field 'pageView'", PageView.class);
    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
  }

  @Override
  public final void unbind() {
    ChildItemActivity target = this.target;
    // A repeated unbind fails here. Nulling the target right after marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pageView = null;
    target.dtvTitle = null;
  }
}
