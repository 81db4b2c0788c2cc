package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PhoneEditText;
import com.garsavel.kpos.view.VipInfoView;
import binding.ButterKnifeUtils;

/**
 * Binds every view field of VipOpenCardActivity from the given root and wires the seven clickable
 * views. unbind() reverses both steps.
 */
public class VipOpenCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(). It is null afterwards, which is how a repeated unbind() is
   * detected.
   */
  public VipOpenCardActivity target;

  /**
   * Each view that carries a listener is kept here so unbind() can still detach the listener after
   * the target's fields are nulled.
   */
  public View keyboardPasswordView;

  public View keyboardConfirmPasswordView;

  public View keyboardPhoneView;

  public View keyboardNameView;

  public View systemKeyboardView;

  public View exchangeView;

  public View confirmView;

  /**
   * The description strings passed to the lookup helpers name the field, and the handler method
   * where one is wired, for that lookup.
   */
  public VipOpenCardActivity_ViewBinding(final VipOpenCardActivity target, View source) {
    this.target = target;

    View view;
    target.llVipInfo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_vip_info, source, "field 'llVipInfo'"), R.ViewIds.ll_vip_info, "field 'llVipInfo'", LinearLayout.class);
    target.llEmptyPage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_empty_page, source, "field 'llEmptyPage'"), R.ViewIds.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
    target.tvEmptyPage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_empty_page, source, "field 'tvEmptyPage'"), R.ViewIds.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
    target.scrollView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.scrollView, source, "field 'scrollView'"), R.ViewIds.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvVipCardNo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_vip_card_no, source, "field 'tvVipCardNo'"), R.ViewIds.tv_vip_card_no, "field 'tvVipCardNo'", TextView.class);
    target.tvVipCate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_vip_cate, source, "field 'tvVipCate'"), R.ViewIds.tv_vip_cate, "field 'tvVipCate'", TextView.class);
    target.ibvVipPassword = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ibv_vip_password, source, "field 'ibvVipPassword'"), R.ViewIds.ibv_vip_password, "field 'ibvVipPassword'", InputBoxView.class);
    // One lookup serves both the field and the listener. That is why the description names both
    // the field and onViewClicked.
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.iv_keyboard_password, source, "field 'ivKeyboardPassword' and method 'onViewClicked'");
    target.ivKeyboardPassword = ButterKnifeUtils.castView(view, R.ViewIds.iv_keyboard_password, "field 'ivKeyboardPassword'", ImageView.class);
    keyboardPasswordView = view;
    // All seven listeners call the same target.onViewClicked, which has to tell the sources apart
    // by view id.
    view.setOnClickListener(new KeyboardPasswordClick(target));
    target.ibvVipConfirmPassword = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ibv_vip_confirm_password, source, "field 'ibvVipConfirmPassword'"), R.ViewIds.ibv_vip_confirm_password, "field 'ibvVipConfirmPassword'", InputBoxView.class);
    target.tvVipConfirmPasswordError = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_vip_confirm_password_error, source, "field 'tvVipConfirmPasswordError'"), R.ViewIds.tv_vip_confirm_password_error, "field 'tvVipConfirmPasswordError'", TextView.class);
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.iv_keyboard_confirm_password, source, "field 'ivKeyboardConfirmPassword' and method 'onViewClicked'");
    target.ivKeyboardConfirmPassword = ButterKnifeUtils.castView(view, R.ViewIds.iv_keyboard_confirm_password, "field 'ivKeyboardConfirmPassword'", ImageView.class);
    keyboardConfirmPasswordView = view;
    view.setOnClickListener(new KeyboardConfirmPasswordClick(target));
    target.etVipPhone = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.et_vip_phone, source, "field 'etVipPhone'"), R.ViewIds.et_vip_phone, "field 'etVipPhone'", PhoneEditText.class);
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.iv_keyboard_phone, source, "field 'ivKeyboardPhone' and method 'onViewClicked'");
    target.ivKeyboardPhone = ButterKnifeUtils.castView(view, R.ViewIds.iv_keyboard_phone, "field 'ivKeyboardPhone'", ImageView.class);
    keyboardPhoneView = view;
    view.setOnClickListener(new KeyboardPhoneClick(target));
    target.tvVipPhoneError = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_vip_phone_error, source, "field 'tvVipPhoneError'"), R.ViewIds.tv_vip_phone_error, "field 'tvVipPhoneError'", TextView.class);
    target.ibvVipName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ibv_vip_name, source, "field 'ibvVipName'"), R.ViewIds.ibv_vip_name, "field 'ibvVipName'", InputBoxView.class);
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.iv_keyboard_name, source, "field 'ivKeyboardName' and method 'onViewClicked'");
    target.ivKeyboardName = ButterKnifeUtils.castView(view, R.ViewIds.iv_keyboard_name, "field 'ivKeyboardName'", ImageView.class);
    keyboardNameView = view;
    view.setOnClickListener(new KeyboardNameClick(target));
    target.llSystemKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_system_keyboard, source, "field 'llSystemKeyboard'"), R.ViewIds.ll_system_keyboard, "field 'llSystemKeyboard'", LinearLayout.class);
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_system_keyboard, source, "field 'tvSystemKeyboard' and method 'onViewClicked'");
    target.tvSystemKeyboard = ButterKnifeUtils.castView(view, R.ViewIds.tk_tv_system_keyboard, "field 'tvSystemKeyboard'", TkTextView.class);
    systemKeyboardView = view;
    view.setOnClickListener(new SystemKeyboardClick(target));
    // viewBlank is taken as a plain View, so no cast is applied.
    target.viewBlank = ButterKnifeUtils.findRequiredView(R.ViewIds.view_blank, source, "field 'viewBlank'");
    target.hkvKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.hkv_keyboard, source, "field 'hkvKeyboard'"), R.ViewIds.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.tvSearch = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_search, source, "field 'tvSearch'"), R.ViewIds.tv_search, "field 'tvSearch'", TextView.class);
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_exchange, source, "field 'tkTvExchange' and method 'onViewClicked'");
    target.tkTvExchange = ButterKnifeUtils.castView(view, R.ViewIds.tk_tv_exchange, "field 'tkTvExchange'", TkTextView.class);
    exchangeView = view;
    view.setOnClickListener(new ExchangeClick(target));
    target.vivVipInfo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.viv_vip_info, source, "field 'vivVipInfo'"), R.ViewIds.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = ButterKnifeUtils.castView(view, R.ViewIds.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new ConfirmClick(target));
  }

  @Override
  public final void unbind() {
    // The target is copied to a local first, so this.target can be cleared before the activity's
    // fields are nulled.
    VipOpenCardActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llVipInfo = null;
    target.llEmptyPage = null;
    target.tvEmptyPage = null;
    target.scrollView = null;
    target.tvVipCardNo = null;
    target.tvVipCate = null;
    target.ibvVipPassword = null;
    target.ivKeyboardPassword = null;
    target.ibvVipConfirmPassword = null;
    target.tvVipConfirmPasswordError = null;
    target.ivKeyboardConfirmPassword = null;
    target.etVipPhone = null;
    target.ivKeyboardPhone = null;
    target.tvVipPhoneError = null;
    target.ibvVipName = null;
    target.ivKeyboardName = null;
    target.llSystemKeyboard = null;
    target.tvSystemKeyboard = null;
    target.viewBlank = null;
    target.hkvKeyboard = null;
    target.tvSearch = null;
    target.tkTvExchange = null;
    target.vivVipInfo = null;
    target.tkTvConfirm = null;

    // Listeners hold the activity. Clearing them stops these views from keeping it reachable after
    // unbind.
    keyboardPasswordView.setOnClickListener(null);
    keyboardPasswordView = null;
    keyboardConfirmPasswordView.setOnClickListener(null);
    keyboardConfirmPasswordView = null;
    keyboardPhoneView.setOnClickListener(null);
    keyboardPhoneView = null;
    keyboardNameView.setOnClickListener(null);
    keyboardNameView = null;
    systemKeyboardView.setOnClickListener(null);
    systemKeyboardView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
