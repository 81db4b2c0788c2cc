/*
 * Binds the three views of PrivacyPolicyActivity and routes taps on tvRefund and tvAgree to its
 * onViewClicked through debouncing listeners. It also keeps both clickable views so that unbind
 * can detach their listeners after it clears the activity's fields. unbind throws if it is called
 * a second time.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  public PrivacyPolicyActivity target;

  /**
   * Kept apart from target.tvRefund so the listener can still be removed after that field is
   * nulled.
   */
  public View viewRefund;

  public View viewAgree;

  public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrivacy = Utils.castView(Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy'"), R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    // The same view becomes the tvRefund field and the click source, and a missing id makes the
    // lookup throw.
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    viewRefund = view;
    // Rapid repeat taps are dropped by the debouncing listener, so one tap on tvRefund finishes
    // the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    PrivacyPolicyActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrivacy = null;
    target.tvRefund = null;
    target.tvAgree = null;

    // The listeners are detached last, through the retained views, because the activity fields are
    // already null.
    viewRefund.setOnClickListener(null);
    viewRefund = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
