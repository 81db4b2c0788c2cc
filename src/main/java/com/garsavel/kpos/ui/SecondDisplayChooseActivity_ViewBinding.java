package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import viewbinding.ButterKnifeUtils;

/**
 * Binds the two views of SecondDisplayChooseActivity; unbind sets both back to null.
 */
public class SecondDisplayChooseActivity_ViewBinding implements Unbinder {
  public SecondDisplayChooseActivity target;

  public SecondDisplayChooseActivity_ViewBinding(SecondDisplayChooseActivity target, View source) {
    this.target = target;

    target.llRoot = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.ll_root, source, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.recyclerView = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.recycler_view, source, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    SecondDisplayChooseActivity target = this.target;
    // unbind may run only once; a second call throws IllegalStateException because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.recyclerView = null;
  }
}
