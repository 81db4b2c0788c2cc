/*
 * Binds VerificationCodeActivity's fields to the views of its layout and routes clicks on the
 * verify view to the activity. The constructor finds each required view by id, casts it and
 * assigns it, and throws if a view is missing or has the wrong type. Only the verify view gets a
 * listener, a VerifyClickListener that calls onViewClicked. unbind clears every bound field and
 * that listener, and throws if the bindings were already cleared.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.GiftLoadingView;
import butterknife.internal.Utils;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared for any later call.
   */
  public VerificationCodeActivity target;

  /**
   * Held separately so unbind can remove the listener after the activity's tvVerify field is
   * nulled.
   */
  public View verifyView;

  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llVerificationCode = Utils.castView(Utils.findRequiredView(source, R.id.ll_verification_code, "field 'llVerificationCode'"), R.id.ll_verification_code, "field 'llVerificationCode'", LinearLayout.class);
    target.etVerificationCode = Utils.castView(Utils.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'"), R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.giftLoadingView = Utils.castView(Utils.findRequiredView(source, R.id.gift_loading_view, "field 'giftLoadingView'"), R.id.gift_loading_view, "field 'giftLoadingView'", GiftLoadingView.class);
    target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
    // A single lookup supplies both the field and the listener, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    verifyView = view;
    // The listener forwards to onViewClicked, which calls submitCode when the id is tv_verify.
    view.setOnClickListener(new VerifyClickListener(target));
    target.nkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.nkv_keyboard, "field 'nkvKeyboard'"), R.id.nkv_keyboard, "field 'nkvKeyboard'", NestedKeyboardView.class);
    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
  }

  @Override
  public void unbind() {
    VerificationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call throws at the check above rather
    // than running again.
    this.target = null;

    target.tvContent = null;
    target.llVerificationCode = null;
    target.etVerificationCode = null;
    target.giftLoadingView = null;
    target.tvError = null;
    target.tvVerify = null;
    target.nkvKeyboard = null;
    target.dtvTitle = null;

    // Removing the listener drops the view's path to the activity through VerifyClickListener.
    verifyView.setOnClickListener(null);
    verifyView = null;
  }
}
