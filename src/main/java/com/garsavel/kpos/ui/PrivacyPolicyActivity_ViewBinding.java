package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;

/**
 * Both tvRefund and tvAgree call onViewClicked, which branches on the view id.
 */
public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  public PrivacyPolicyActivity target;

  public View viewRefund;

  public View viewAgree;

  public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrivacy = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_privacy, source, "field 'tvPrivacy'"), R.ViewIds.tv_privacy, "field 'tvPrivacy'", TextView.class);
    // The local view is reused for each clickable view and then saved for unbind.
    view = s3.c_2.b(R.ViewIds.tv_refund, source, "field 'tvRefund' and method 'onViewClicked'");
    target.tvRefund = s3.c_2.a(view, R.ViewIds.tv_refund, "field 'tvRefund'", TextView.class);
    viewRefund = view;
    view.setOnClickListener(new s3.b_2() {
      @Override
      public final void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = s3.c_2.b(R.ViewIds.tv_agree, source, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = s3.c_2.a(view, R.ViewIds.tv_agree, "field 'tvAgree'", TextView.class);
    viewAgree = view;
    view.setOnClickListener(new s3.b_2() {
      @Override
      public final void a(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    PrivacyPolicyActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrivacy = null;
    target.tvRefund = null;
    target.tvAgree = null;

    // Listeners are removed through the stored views because the target fields were nulled above.
    viewRefund.setOnClickListener(null);
    viewRefund = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
