/*
 * Binds the views of a ServerStoreActivity layout to the activity's fields with Butterknife, and
 * sends clicks on the back area and the confirm button to the activity's onClick. The constructor
 * finds each required view by id under source, casts it to the field's type and stores it on the
 * target. The two clickable views are also kept here so that unbind can detach their listeners.
 * unbind clears the fields and listeners, and it works once only: a second call throws
 * IllegalStateException.
 */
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
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ServerStoreActivity_ViewBinding implements Unbinder {
  public ServerStoreActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view after the target's field
   * is nulled.
   */
  public View llBackView;

  /**
   * Holds the confirm view for the same reason as llBackView.
   */
  public View tktConfirmView;

  public ServerStoreActivity_ViewBinding(final ServerStoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", ViewGroup.class);
    llBackView = view;
    // The debouncing listener turns rapid repeated taps into a single onClick, so the activity
    // sees one click per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBack = Utils.castView(Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'", TextView.class);
    target.llContent = Utils.castView(Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'", ViewGroup.class);
    target.ibvMerchantCode = Utils.castView(Utils.findRequiredView(source, R.id.ibv_merchant_code, "field 'ibvMerchantCode'"), R.id.ibv_merchant_code, "field 'ibvMerchantCode'", InputBoxView.class);
    target.tvAutoRegisterKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_auto_register_key, "field 'tvAutoRegisterKey'"), R.id.tv_auto_register_key, "field 'tvAutoRegisterKey'", TextView.class);
    target.sbManualRegister = Utils.castView(Utils.findRequiredView(source, R.id.sb_manual_register, "field 'sbManualRegister'"), R.id.sb_manual_register, "field 'sbManualRegister'", V2SwitchButton.class);
    target.llAutoRegister = Utils.castView(Utils.findRequiredView(source, R.id.ll_auto_register, "field 'llAutoRegister'"), R.id.ll_auto_register, "field 'llAutoRegister'", ViewGroup.class);
    target.etRegisterMerchantCode = Utils.castView(Utils.findRequiredView(source, R.id.et_register_merchant_code, "field 'etRegisterMerchantCode'"), R.id.et_register_merchant_code, "field 'etRegisterMerchantCode'", EditText.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    // No cast here, so any view type is accepted for this id.
    target.viewLinePort = Utils.findRequiredView(source, R.id.view_line_port, "field 'viewLinePort'");
    view = Utils.findRequiredView(source, R.id.tkt_confirm, "field 'tktConfirm' and method 'onClick'");
    target.tktConfirm = Utils.castView(view, R.id.tkt_confirm, "field 'tktConfirm'", TkTextView.class);
    tktConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVersionInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_version_info, "field 'tvVersionInfo'"), R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
  }

  @Override
  public final void unbind() {
    ServerStoreActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps makes any later call hit the guard above.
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

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tktConfirmView.setOnClickListener(null);
    tktConfirmView = null;
  }
}
