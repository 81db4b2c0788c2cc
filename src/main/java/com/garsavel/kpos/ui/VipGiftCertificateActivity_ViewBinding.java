/*
 * Connects a VipGiftCertificateActivity to its inflated layout. The constructor finds each
 * required view under source, casts it to the field's type and stores it on the activity. It also
 * gives the confirm view a debounced click listener, and keeps that view so unbind can detach the
 * listener. unbind clears every field it set and works only once per binding.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.view.PageView;

public class VipGiftCertificateActivity_ViewBinding implements Unbinder {
  public VipGiftCertificateActivity target;

  public View lrTvConfirmView;

  public VipGiftCertificateActivity_ViewBinding(final VipGiftCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing from source, findRequiredView throws an exception that names the field.
    // If the view has another type, castView throws. Either way, a layout mismatch shows up at
    // bind time.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lr_tv_confirm, "field 'lrTvConfirm' and method 'onViewClicked'");
    target.lrTvConfirm = Utils.castView(view, R.id.lr_tv_confirm, "field 'lrTvConfirm'", LrTextView.class);
    lrTvConfirmView = view;
    view.setOnClickListener(new VipGiftCertificateClickListener(target));
    view = Utils.findRequiredView(source, R.id.page_view, "field 'pageView'");
    target.pageView = Utils.castView(view, R.id.page_view, "field 'pageView'", PageView.class);
  }

  @Override
  public final void unbind() {
    VipGiftCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind throw instead of touching fields that are
    // already cleared.
    this.target = null;

    target.tvCheck = null;
    target.recyclerView = null;
    target.llEmpty = null;
    target.lrTvConfirm = null;
    target.pageView = null;

    lrTvConfirmView.setOnClickListener(null);
    lrTvConfirmView = null;
  }
}
