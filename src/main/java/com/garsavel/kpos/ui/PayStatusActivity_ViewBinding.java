/*
 * Binds a PayStatusActivity to its layout: the constructor looks up six required views in source,
 * casts each onto an activity field, and gives three of them a click listener that forwards to
 * onViewClicked. Those three views are also held here so unbind can detach their listeners; unbind
 * may run only once and leaves the activity's view fields null.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;

import butterknife.internal.Utils;

public class PayStatusActivity_ViewBinding implements Unbinder {
  public PayStatusActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the next two fields serve the same
   * purpose.
   */
  public View viewCustomerPaySuccess;

  public View viewPayFail;

  public View viewTransaction;

  public PayStatusActivity_ViewBinding(final PayStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and castView fails if the view is
    // not a ViewGroup, so the layout must match these types.
    view = Utils.findRequiredView(source, R.id.ll_customer_pay_success, "field 'llCustomerPaySuccess' and method 'onViewClicked'");
    target.llCustomerPaySuccess = Utils.castView(view, R.id.ll_customer_pay_success, "field 'llCustomerPaySuccess'", ViewGroup.class);
    viewCustomerPaySuccess = view;
    view.setOnClickListener(new PayStatusActivity_ViewBinding$CustomerPaySuccessClick(target));
    view = Utils.findRequiredView(source, R.id.ll_pay_fail, "field 'llPayFail' and method 'onViewClicked'");
    target.llPayFail = Utils.castView(view, R.id.ll_pay_fail, "field 'llPayFail'", ViewGroup.class);
    viewPayFail = view;
    view.setOnClickListener(new PayStatusActivity_ViewBinding$PayFailClick(target));
    view = Utils.findRequiredView(source, R.id.tktv_transaction, "field 'tktvTransaction' and method 'onViewClicked'");
    target.tktvTransaction = Utils.castView(view, R.id.tktv_transaction, "field 'tktvTransaction'", TkTextView.class);
    viewTransaction = view;
    view.setOnClickListener(new PayStatusActivity_ViewBinding$TransactionClick(target));
    // The remaining three views get no listener, so unbind only has to null their fields.
    target.llPayTimeout = Utils.castView(Utils.findRequiredView(source, R.id.ll_pay_timeout, "field 'llPayTimeout'"), R.id.ll_pay_timeout, "field 'llPayTimeout'", ViewGroup.class);
    target.tktvPaySuccess = Utils.castView(Utils.findRequiredView(source, R.id.tktv_pay_success, "field 'tktvPaySuccess'"), R.id.tktv_pay_success, "field 'tktvPaySuccess'", TkTextView.class);
    target.tktvPayFail = Utils.castView(Utils.findRequiredView(source, R.id.tktv_pay_fail, "field 'tktvPayFail'"), R.id.tktv_pay_fail, "field 'tktvPayFail'", TkTextView.class);
  }

  @Override
  public final void unbind() {
    PayStatusActivity target = this.target;
    // A second call throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCustomerPaySuccess = null;
    target.llPayFail = null;
    target.tktvTransaction = null;
    target.llPayTimeout = null;
    target.tktvPaySuccess = null;
    target.tktvPayFail = null;

    viewCustomerPaySuccess.setOnClickListener(null);
    viewCustomerPaySuccess = null;
    viewPayFail.setOnClickListener(null);
    viewPayFail = null;
    viewTransaction.setOnClickListener(null);
    viewTransaction = null;
  }
}
