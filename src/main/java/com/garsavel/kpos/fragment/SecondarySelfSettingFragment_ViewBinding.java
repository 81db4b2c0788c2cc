package com.garsavel.kpos.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.DropDownSelectView;

/**
 * Looks up every view of the self-service settings layout and assigns it to the fragment's fields.
 * It also wires the save button to onViewClicked.
 */
public class SecondarySelfSettingFragment_ViewBinding implements Unbinder {
  public SecondarySelfSettingFragment target;

  /**
   * Kept so unbind can remove the save click listener it set.
   */
  public View saveView;

  public SecondarySelfSettingFragment_ViewBinding(final SecondarySelfSettingFragment target,
      View source) {
    this.target = target;

    View view;
    target.sbSelf = s3.c_2.a(s3.c_2.b(R.id.sb_self, source, "field 'sbSelf'"), R.id.sb_self, "field 'sbSelf'", V2SwitchButton.class);
    target.llSelfContain = s3.c_2.a(s3.c_2.b(R.id.ll_self_contain, source, "field 'llSelfContain'"), R.id.ll_self_contain, "field 'llSelfContain'", ViewGroup.class);
    target.sbSelfAuth = s3.c_2.a(s3.c_2.b(R.id.sb_self_auth, source, "field 'sbSelfAuth'"), R.id.sb_self_auth, "field 'sbSelfAuth'", V2SwitchButton.class);
    target.llSelfAuthContain = s3.c_2.a(s3.c_2.b(R.id.ll_self_auth_contain, source, "field 'llSelfAuthContain'"), R.id.ll_self_auth_contain, "field 'llSelfAuthContain'", ViewGroup.class);
    target.sbSelfDeleteAuth = s3.c_2.a(s3.c_2.b(R.id.sb_self_delete_auth, source, "field 'sbSelfDeleteAuth'"), R.id.sb_self_delete_auth, "field 'sbSelfDeleteAuth'", V2SwitchButton.class);
    target.sbSelfReduceQtyAuth = s3.c_2.a(s3.c_2.b(R.id.sb_self_reduce_qty_auth, source, "field 'sbSelfReduceQtyAuth'"), R.id.sb_self_reduce_qty_auth, "field 'sbSelfReduceQtyAuth'", V2SwitchButton.class);
    target.sbSelfCancelTransactionAuth = s3.c_2.a(s3.c_2.b(R.id.sb_self_cancel_transaction_auth, source, "field 'sbSelfCancelTransactionAuth'"), R.id.sb_self_cancel_transaction_auth, "field 'sbSelfCancelTransactionAuth'", V2SwitchButton.class);
    target.sbSelfReprintTicketAuth = s3.c_2.a(s3.c_2.b(R.id.sb_self_reprint_ticket_auth, source, "field 'sbSelfReprintTicketAuth'"), R.id.sb_self_reprint_ticket_auth, "field 'sbSelfReprintTicketAuth'", V2SwitchButton.class);
    target.sbSelfFacePay = s3.c_2.a(s3.c_2.b(R.id.sb_self_face_pay, source, "field 'sbSelfFacePay'"), R.id.sb_self_face_pay, "field 'sbSelfFacePay'", V2SwitchButton.class);
    target.sbSelfTts = s3.c_2.a(s3.c_2.b(R.id.sb_self_tts, source, "field 'sbSelfTts'"), R.id.sb_self_tts, "field 'sbSelfTts'", V2SwitchButton.class);
    target.ddsUnattendedType = s3.c_2.a(s3.c_2.b(R.id.dds_unattended_type, source, "field 'ddsUnattendedType'"), R.id.dds_unattended_type, "field 'ddsUnattendedType'", DropDownSelectView.class);
    target.llUnattendedContain = s3.c_2.a(s3.c_2.b(R.id.ll_unattended_contain, source, "field 'llUnattendedContain'"), R.id.ll_unattended_contain, "field 'llUnattendedContain'", ViewGroup.class);
    target.llUnattendedAuth = s3.c_2.a(s3.c_2.b(R.id.ll_unattended_auth, source, "field 'llUnattendedAuth'"), R.id.ll_unattended_auth, "field 'llUnattendedAuth'", ViewGroup.class);
    target.sbUnattendedAuth = s3.c_2.a(s3.c_2.b(R.id.sb_unattended_auth, source, "field 'sbUnattendedAuth'"), R.id.sb_unattended_auth, "field 'sbUnattendedAuth'", V2SwitchButton.class);
    target.tvUnattendedBind = s3.c_2.a(s3.c_2.b(R.id.tv_unattended_bind, source, "field 'tvUnattendedBind'"), R.id.tv_unattended_bind, "field 'tvUnattendedBind'", TextView.class);
    target.llUnattendedOpen = s3.c_2.a(s3.c_2.b(R.id.ll_unattended_open, source, "field 'llUnattendedOpen'"), R.id.ll_unattended_open, "field 'llUnattendedOpen'", ViewGroup.class);
    target.sbUnattendedOpen = s3.c_2.a(s3.c_2.b(R.id.sb_unattended_open, source, "field 'sbUnattendedOpen'"), R.id.sb_unattended_open, "field 'sbUnattendedOpen'", V2SwitchButton.class);
    // The save view is looked up once and used both as the tvSave field and as the click source.
    view = s3.c_2.b(R.id.tv_save, source, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = s3.c_2.a(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new ViewBindingClickListener(target));
  }

  @Override
  public final void unbind() {
    SecondarySelfSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
