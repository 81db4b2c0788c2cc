package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;

import binding.ButterKnifeUtils;

/**
 * Looks up every bound view by id and casts it to its field's type. The three clickable views are
 * routed to the activity's onClick, and references to them are kept so unbind can detach their
 * listeners.
 */
public class InterfaceInitActivity_ViewBinding implements Unbinder {
  public InterfaceInitActivity target;

  public View tvTestView;
  public View btnKmWelcomeView;
  public View llBackPreView;

  public InterfaceInitActivity_ViewBinding(InterfaceInitActivity target, View view) {
    this.target = target;

    // The description string names the field, and the method where one is bound, for this lookup.
    target.et_ip_address = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.et_ip_address, view, "field 'et_ip_address'"), R.ViewIds.et_ip_address, "field 'et_ip_address'", EditText.class);
    target.et_ip_port = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.et_ip_port, view, "field 'et_ip_port'"), R.ViewIds.et_ip_port, "field 'et_ip_port'", EditText.class);
    View view1 = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_test, view, "field 'tv_test' and method 'onClick'");
    target.tv_test = ButterKnifeUtils.castView(view1, R.ViewIds.tv_test, "field 'tv_test'", TextView.class);
    // Kept so unbind can clear this listener after the target's fields are nulled.
    tvTestView = view1;
    view1.setOnClickListener(new TvTestClickListener(target));
    target.tv_second_pre = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_second_pre, view, "field 'tv_second_pre'"), R.ViewIds.tv_second_pre, "field 'tv_second_pre'", TextView.class);
    View view2 = ButterKnifeUtils.findRequiredView(R.ViewIds.btn_km_welcome, view, "field 'btnKmWelcome' and method 'onClick'");
    target.btnKmWelcome = ButterKnifeUtils.castView(view2, R.ViewIds.btn_km_welcome, "field 'btnKmWelcome'", TkTextView.class);
    btnKmWelcomeView = view2;
    view2.setOnClickListener(new BtnKmWelcomeClickListener(target));
    View view3 = ButterKnifeUtils.findRequiredView(R.ViewIds.ll_back_pre, view, "field 'llBackPre' and method 'onClick'");
    target.llBackPre = ButterKnifeUtils.castView(view3, R.ViewIds.ll_back_pre, "field 'llBackPre'", LinearLayout.class);
    llBackPreView = view3;
    view3.setOnClickListener(new LlBackPreClickListener(target));
    target.hkvKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.hkv_keyboard, view, "field 'hkvKeyboard'"), R.ViewIds.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.tvKeyIp = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_key_ip, view, "field 'tvKeyIp'"), R.ViewIds.tv_key_ip, "field 'tvKeyIp'", TextView.class);
    target.tvKeyPort = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_key_port, view, "field 'tvKeyPort'"), R.ViewIds.tv_key_port, "field 'tvKeyPort'", TextView.class);
    target.tvVersionInfo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_version_info, view, "field 'tvVersionInfo'"), R.ViewIds.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    // These fields are plain View, so no cast is needed.
    target.viewLineIp = ButterKnifeUtils.findRequiredView(R.ViewIds.view_line_ip, view, "field 'viewLineIp'");
    target.viewLinePort = ButterKnifeUtils.findRequiredView(R.ViewIds.view_line_port, view, "field 'viewLinePort'");
    target.ivKeyIp = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.iv_key_ip, view, "field 'ivKeyIp'"), R.ViewIds.iv_key_ip, "field 'ivKeyIp'", ImageView.class);
    target.ivKeyPort = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.iv_key_port, view, "field 'ivKeyPort'"), R.ViewIds.iv_key_port, "field 'ivKeyPort'", ImageView.class);
  }

  @Override
  public void unbind() {
    InterfaceInitActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so they are not held after unbinding.
    target.et_ip_address = null;
    target.et_ip_port = null;
    target.tv_test = null;
    target.tv_second_pre = null;
    target.btnKmWelcome = null;
    target.llBackPre = null;
    target.hkvKeyboard = null;
    target.tvKeyIp = null;
    target.tvKeyPort = null;
    target.tvVersionInfo = null;
    target.viewLineIp = null;
    target.viewLinePort = null;
    target.ivKeyIp = null;
    target.ivKeyPort = null;

    // Listeners hold the activity, so they are removed before the view references are dropped.
    tvTestView.setOnClickListener(null);
    tvTestView = null;
    btnKmWelcomeView.setOnClickListener(null);
    btnKmWelcomeView = null;
    llBackPreView.setOnClickListener(null);
    llBackPreView = null;
  }
}
