package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;

import viewbinding.ButterKnifeUtils;

/**
 * Binds LoginActivity's views. The logo, privacy row, back row and placeholder view all send
 * clicks to the same onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * These four fields exist only so unbind() can remove the listeners, each of which holds the
   * activity.
   */
  public View logoView;

  public View privacyView;

  public View backView;

  public View placeHoldView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ibvAccount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ibv_account, source, "field 'ibvAccount'"), R.ViewIds.ibv_account, "field 'ibvAccount'", InputBoxView.class);
    target.ibvPwd = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ibv_pwd, source, "field 'ibvPwd'"), R.ViewIds.ibv_pwd, "field 'ibvPwd'", InputBoxView.class);
    // Each clickable view is fetched once into view, then cast, stored and given a listener. Its
    // label names both the field and the method.
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.logo_img, source, "field 'logo_img' and method 'onClick'");
    target.logo_img = ButterKnifeUtils.castView(view, R.ViewIds.logo_img, "field 'logo_img'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new LoginActivity_ViewBinding$LogoClickListener(target));
    target.out_img = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.out_img, source, "field 'out_img'"), R.ViewIds.out_img, "field 'out_img'", ImageView.class);
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.ll_privacy, source, "field 'llPrivacy' and method 'onClick'");
    target.llPrivacy = ButterKnifeUtils.castView(view, R.ViewIds.ll_privacy, "field 'llPrivacy'", ViewGroup.class);
    privacyView = view;
    view.setOnClickListener(new LoginActivity_ViewBinding$PrivacyClickListener(target));
    target.tvPrivacy = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_privacy, source, "field 'tvPrivacy'"), R.ViewIds.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.ivPrivacy = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.iv_privacy, source, "field 'ivPrivacy'"), R.ViewIds.iv_privacy, "field 'ivPrivacy'", ImageView.class);
    target.hkv_keyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.hkv_keyboard, source, "field 'hkv_keyboard'"), R.ViewIds.hkv_keyboard, "field 'hkv_keyboard'", HoverKeyboardView.class);
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.ll_back, source, "field 'llBack' and method 'onClick'");
    target.llBack = ButterKnifeUtils.castView(view, R.ViewIds.ll_back, "field 'llBack'", ViewGroup.class);
    backView = view;
    view.setOnClickListener(new LoginActivity_ViewBinding$BackClickListener(target));
    target.tvVersionInfo = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_version_info, source, "field 'tvVersionInfo'"), R.ViewIds.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    target.tvExit = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_exit, source, "field 'tvExit'"), R.ViewIds.tv_exit, "field 'tvExit'", TextView.class);
    // This view is stored uncast, as a plain View.
    view = ButterKnifeUtils.findRequiredView(R.ViewIds.view_placeHold, source, "field 'viewPlaceHold' and method 'onClick'");
    target.viewPlaceHold = view;
    placeHoldView = view;
    view.setOnClickListener(new LoginActivity_ViewBinding$PlaceHoldClickListener(target));
    target.tvStoreHouse = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_store_house, source, "field 'tvStoreHouse'"), R.ViewIds.tv_store_house, "field 'tvStoreHouse'", TextView.class);
    target.tvFrontVersion = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_front_version, source, "field 'tvFrontVersion'"), R.ViewIds.tv_front_version, "field 'tvFrontVersion'", TextView.class);
  }

  @Override
  public final void unbind() {
    LoginActivity target = this.target;
    // A second call throws. The target is cleared first, so afterwards the binding holds no
    // activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibvAccount = null;
    target.ibvPwd = null;
    target.logo_img = null;
    target.out_img = null;
    target.llPrivacy = null;
    target.tvPrivacy = null;
    target.ivPrivacy = null;
    target.hkv_keyboard = null;
    target.llBack = null;
    target.tvVersionInfo = null;
    target.tvExit = null;
    target.viewPlaceHold = null;
    target.tvStoreHouse = null;
    target.tvFrontVersion = null;

    // All four views were set in the constructor, so none is null on the first unbind.
    logoView.setOnClickListener(null);
    logoView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    backView.setOnClickListener(null);
    backView = null;
    placeHoldView.setOnClickListener(null);
    placeHoldView = null;
  }
}
