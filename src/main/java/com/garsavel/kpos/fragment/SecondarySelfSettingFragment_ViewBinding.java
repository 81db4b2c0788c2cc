/*
 * Butter Knife binding for SecondarySelfSettingFragment. The constructor looks up each annotated
 * view by id in the inflated layout, casts it to the field's type, stores it on the fragment and
 * wires the save button's click. unbind reverses this by clearing every field and the click
 * listener, and it may run only once per binding.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.DropDownSelectView;
import butterknife.internal.Utils;

public class SecondarySelfSettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  public SecondarySelfSettingFragment target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  public View saveView;

  public SecondarySelfSettingFragment_ViewBinding(final SecondarySelfSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not of the field's type; the description string names the field in that error.
    target.sbSelf = Utils.castView(Utils.findRequiredView(source, R.id.sb_self, "field 'sbSelf'"), R.id.sb_self, "field 'sbSelf'", V2SwitchButton.class);
    target.llSelfContain = Utils.castView(Utils.findRequiredView(source, R.id.ll_self_contain, "field 'llSelfContain'"), R.id.ll_self_contain, "field 'llSelfContain'", ViewGroup.class);
    target.sbSelfAuth = Utils.castView(Utils.findRequiredView(source, R.id.sb_self_auth, "field 'sbSelfAuth'"), R.id.sb_self_auth, "field 'sbSelfAuth'", V2SwitchButton.class);
    target.llSelfAuthContain = Utils.castView(Utils.findRequiredView(source, R.id.ll_self_auth_contain, "field 'llSelfAuthContain'"), R.id.ll_self_auth_contain, "field 'llSelfAuthContain'", ViewGroup.class);
    target.sbSelfDeleteAuth = Utils.castView(Utils.findRequiredView(source, R.id.sb_self_delete_auth, "field 'sbSelfDeleteAuth'"), R.id.sb_self_delete_auth, "field 'sbSelfDeleteAuth'", V2SwitchButton.class);
    target.sbSelfReduceQtyAuth = Utils.castView(Utils.findRequiredView(source, R.id.sb_self_reduce_qty_auth, "field 'sbSelfReduceQtyAuth'"), R.id.sb_self_reduce_qty_auth, "field 'sbSelfReduceQtyAuth'", V2SwitchButton.class);
    target.sbSelfCancelTransactionAuth = Utils.castView(Utils.findRequiredView(source, R.id.sb_self_cancel_transaction_auth, "field 'sbSelfCancelTransactionAuth'"), R.id.sb_self_cancel_transaction_auth, "field 'sbSelfCancelTransactionAuth'", V2SwitchButton.class);
    target.sbSelfReprintTicketAuth = Utils.castView(Utils.findRequiredView(source, R.id.sb_self_reprint_ticket_auth, "field 'sbSelfReprintTicketAuth'"), R.id.sb_self_reprint_ticket_auth, "field 'sbSelfReprintTicketAuth'", V2SwitchButton.class);
    target.sbSelfFacePay = Utils.castView(Utils.findRequiredView(source, R.id.sb_self_face_pay, "field 'sbSelfFacePay'"), R.id.sb_self_face_pay, "field 'sbSelfFacePay'", V2SwitchButton.class);
    target.sbSelfTts = Utils.castView(Utils.findRequiredView(source, R.id.sb_self_tts, "field 'sbSelfTts'"), R.id.sb_self_tts, "field 'sbSelfTts'", V2SwitchButton.class);
    target.ddsUnattendedType = Utils.castView(Utils.findRequiredView(source, R.id.dds_unattended_type, "field 'ddsUnattendedType'"), R.id.dds_unattended_type, "field 'ddsUnattendedType'", DropDownSelectView.class);
    target.llUnattendedContain = Utils.castView(Utils.findRequiredView(source, R.id.ll_unattended_contain, "field 'llUnattendedContain'"), R.id.ll_unattended_contain, "field 'llUnattendedContain'", ViewGroup.class);
    target.llUnattendedAuth = Utils.castView(Utils.findRequiredView(source, R.id.ll_unattended_auth, "field 'llUnattendedAuth'"), R.id.ll_unattended_auth, "field 'llUnattendedAuth'", ViewGroup.class);
    target.sbUnattendedAuth = Utils.castView(Utils.findRequiredView(source, R.id.sb_unattended_auth, "field 'sbUnattendedAuth'"), R.id.sb_unattended_auth, "field 'sbUnattendedAuth'", V2SwitchButton.class);
    target.tvUnattendedBind = Utils.castView(Utils.findRequiredView(source, R.id.tv_unattended_bind, "field 'tvUnattendedBind'"), R.id.tv_unattended_bind, "field 'tvUnattendedBind'", TextView.class);
    target.llUnattendedOpen = Utils.castView(Utils.findRequiredView(source, R.id.ll_unattended_open, "field 'llUnattendedOpen'"), R.id.ll_unattended_open, "field 'llUnattendedOpen'", ViewGroup.class);
    target.sbUnattendedOpen = Utils.castView(Utils.findRequiredView(source, R.id.sb_unattended_open, "field 'sbUnattendedOpen'"), R.id.sb_unattended_open, "field 'sbUnattendedOpen'", V2SwitchButton.class);
    // The save view is looked up once and serves both the tvSave field and the click listener, so
    // its error text names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    // The listener is built around the target fragment; the lookup text above ties this click to
    // onViewClicked.
    view.setOnClickListener(new SecondarySelfSettingFragment_ViewBinding$ViewBindingClickListener(target));
  }

  @Override
  public final void unbind() {
    SecondarySelfSettingFragment target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast, before fields are touched.
    this.target = null;

    // Nulling each bound field drops the fragment's references to views of this layout.
    target.sbSelf = null;
    target.llSelfContain = null;
    target.sbSelfAuth = null;
    target.llSelfAuthContain = null;
    target.sbSelfDeleteAuth = null;
    target.sbSelfReduceQtyAuth = null;
    target.sbSelfCancelTransactionAuth = null;
    target.sbSelfReprintTicketAuth = null;
    target.sbSelfFacePay = null;
    target.sbSelfTts = null;
    target.ddsUnattendedType = null;
    target.llUnattendedContain = null;
    target.llUnattendedAuth = null;
    target.sbUnattendedAuth = null;
    target.tvUnattendedBind = null;
    target.llUnattendedOpen = null;
    target.sbUnattendedOpen = null;
    target.tvSave = null;

    // Detaching the listener removes the view's reference to the fragment.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
