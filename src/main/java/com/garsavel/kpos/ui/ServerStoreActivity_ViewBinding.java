package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import s3.ButterKnifeUtils;
import s3.b_2;

/**
 * Binds views from the ServerStoreActivity layout into the activity's fields and wires two click
 * listeners. unbind undoes this and may run only once.
 */
public class ServerStoreActivity_ViewBinding implements Unbinder {
  public ServerStoreActivity target;

  /**
   * The raw views are kept here so unbind can still detach their listeners after the activity's
   * fields are nulled.
   */
  public View llBackView;

  public View tktConfirmView;

  public ServerStoreActivity_ViewBinding(final ServerStoreActivity target, View source) {
    this.target = target;

    View view;
    view = ButterKnifeUtils.findRequiredView(R.id.ll_back, source, "field 'llBack' and method 'onClick'");
    target.llBack = ButterKnifeUtils.castView(view, R.id.ll_back, "field 'llBack'", ViewGroup.class);
    llBackView = view;
    // Both clickable views send clicks to the same target.onClick, so that method must tell them
    // apart by the view it receives.
    view.setOnClickListener(new b_2() {
      @Override
      public final void a(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBack = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_back, source, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'", TextView.class);
    target.llContent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_content, source, "field 'llContent'"), R.id.ll_content, "field 'llContent'", ViewGroup.class);
    target.ibvMerchantCode = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ibv_merchant_code, source, "field 'ibvMerchantCode'"), R.id.ibv_merchant_code, "field 'ibvMerchantCode'", InputBoxView.class);
    target.tvAutoRegisterKey = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_auto_register_key, source, "field 'tvAutoRegisterKey'"), R.id.tv_auto_register_key, "field 'tvAutoRegisterKey'", TextView.class);
    target.sbManualRegister = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.sb_manual_register, source, "field 'sbManualRegister'"), R.id.sb_manual_register, "field 'sbManualRegister'", V2SwitchButton.class);
    target.llAutoRegister = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_auto_register, source, "field 'llAutoRegister'"), R.id.ll_auto_register, "field 'llAutoRegister'", ViewGroup.class);
    target.etRegisterMerchantCode = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.et_register_merchant_code, source, "field 'etRegisterMerchantCode'"), R.id.et_register_merchant_code, "field 'etRegisterMerchantCode'", EditText.class);
    target.hkvKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    // viewLinePort is used as a plain View, so it needs no cast.
    target.viewLinePort = ButterKnifeUtils.findRequiredView(R.id.view_line_port, source, "field 'viewLinePort'");
    view = ButterKnifeUtils.findRequiredView(R.id.tkt_confirm, source, "field 'tktConfirm' and method 'onClick'");
    target.tktConfirm = ButterKnifeUtils.castView(view, R.id.tkt_confirm, "field 'tktConfirm'", TkTextView.class);
    tktConfirmView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public final void a(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVersionInfo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_version_info, source, "field 'tvVersionInfo'"), R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
  }

  @Override
  public final void unbind() {
    ServerStoreActivity target = this.target;
    // A second unbind throws here, because this.target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBack = null;
    target.llContent = null;
    target.ibvMerchantCode = null;
    target.tvAutoRegisterKey = null;
    target.sbManualRegister = null;
    target.llAutoRegister = null;
    target.etRegisterMerchantCode = null;
    target.hkvKeyboard = null;
    target.viewLinePort = null;
    target.tktConfirm = null;
    target.tvVersionInfo = null;

    // Each listener captures the activity through the final target parameter. Clearing the
    // listeners drops that reference, so the views no longer keep the activity alive.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tktConfirmView.setOnClickListener(null);
    tktConfirmView = null;
  }
}
