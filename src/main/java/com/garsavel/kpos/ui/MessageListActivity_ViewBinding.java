/*
 * Binds MessageListActivity's three view fields to views found by id in the given source view, and
 * clears them again on unbind. Each lookup is required: ButterKnife's Utils.findRequiredView
 * throws when the id is absent, and castView checks the view's type.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.PageView;
import butterknife.internal.Utils;

public class MessageListActivity_ViewBinding implements Unbinder {
  public MessageListActivity target;

  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    target.rvMsg = Utils.castView(Utils.findRequiredView(source, R.id.rv_msg, "field 'rvMsg'"), R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.pageView = Utils.castView(Utils.findRequiredView(source, R.id.pageView, "field 'pageView'"), R.id.pageView, "field 'pageView'", PageView.class);
    target.tvEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", ViewGroup.class);
  }

  @Override
  public final void unbind() {
    MessageListActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMsg = null;
    target.pageView = null;
    target.tvEmptyPage = null;
  }
}
