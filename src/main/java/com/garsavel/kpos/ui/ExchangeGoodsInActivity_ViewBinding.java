/*
 * Finds the two views of ExchangeGoodsInActivity in the inflated layout and stores them on the
 * activity; findRequiredView throws if an id is absent, and castView throws if the view has
 * another type.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.PageView;

import butterknife.internal.Utils;

public class ExchangeGoodsInActivity_ViewBinding implements Unbinder {
  public ExchangeGoodsInActivity target;

  public ExchangeGoodsInActivity_ViewBinding(ExchangeGoodsInActivity target, View source) {
    this.target = target;

    target.rvGood = Utils.castView(Utils.findRequiredView(source, R.id.rv_good, "field 'rvGood'"), R.id.rv_good, "field 'rvGood'", RecyclerView.class);
    target.pvGood = Utils.castView(Utils.findRequiredView(source, R.id.pv_good, "field 'pvGood'"), R.id.pv_good, "field 'pvGood'", PageView.class);
  }

  @Override
  public final void unbind() {
    ExchangeGoodsInActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGood = null;
    target.pvGood = null;
  }
}
