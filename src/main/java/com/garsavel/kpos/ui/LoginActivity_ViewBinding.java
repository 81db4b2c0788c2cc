/*
 * Binds the login screen's views onto LoginActivity and attaches debounced click listeners to four
 * of them: the logo, the privacy row, the back row and the placeholder view. Each listener
 * forwards to the activity's single onClick handler. The clicked views are kept in fields here so
 * unbind can detach those listeners. unbind nulls every bound field and throws if the binding was
 * already released.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View logoView;

  public View privacyView;

  public View backView;

  public View placeHoldView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup feeds the activity field, the stored reference
    // and setOnClickListener.
    View view;
    // A missing id or a wrong view type throws at bind time, with the quoted field name in the
    // message.
    target.ibvAccount = Utils.castView(Utils.findRequiredView(source, R.id.ibv_account, "field 'ibvAccount'"), R.id.ibv_account, "field 'ibvAccount'", InputBoxView.class);
    target.ibvPwd = Utils.castView(Utils.findRequiredView(source, R.id.ibv_pwd, "field 'ibvPwd'"), R.id.ibv_pwd, "field 'ibvPwd'", InputBoxView.class);
    // The description also names onClick, so a missing logo view reports that a click handler
    // depended on it.
    view = Utils.findRequiredView(source, R.id.logo_img, "field 'logo_img' and method 'onClick'");
    target.logo_img = Utils.castView(view, R.id.logo_img, "field 'logo_img'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new LoginActivity_ViewBinding$LogoClickListener(target));
    // out_img is bound but gets no listener, unlike logo_img.
    target.out_img = Utils.castView(Utils.findRequiredView(source, R.id.out_img, "field 'out_img'"), R.id.out_img, "field 'out_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onClick'");
    target.llPrivacy = Utils.castView(view, R.id.ll_privacy, "field 'llPrivacy'", ViewGroup.class);
    privacyView = view;
    view.setOnClickListener(new LoginActivity_ViewBinding$PrivacyClickListener(target));
    target.tvPrivacy = Utils.castView(Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy'"), R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.ivPrivacy = Utils.castView(Utils.findRequiredView(source, R.id.iv_privacy, "field 'ivPrivacy'"), R.id.iv_privacy, "field 'ivPrivacy'", ImageView.class);
    target.hkv_keyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkv_keyboard'"), R.id.hkv_keyboard, "field 'hkv_keyboard'", HoverKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", ViewGroup.class);
    backView = view;
    view.setOnClickListener(new LoginActivity_ViewBinding$BackClickListener(target));
    target.tvVersionInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_version_info, "field 'tvVersionInfo'"), R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    target.tvExit = Utils.castView(Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit'"), R.id.tv_exit, "field 'tvExit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_placeHold, "field 'viewPlaceHold' and method 'onClick'");
    // Assigned as a plain View with no cast, so any view type at this id is accepted.
    target.viewPlaceHold = view;
    placeHoldView = view;
    view.setOnClickListener(new LoginActivity_ViewBinding$PlaceHoldClickListener(target));
    target.tvStoreHouse = Utils.castView(Utils.findRequiredView(source, R.id.tv_store_house, "field 'tvStoreHouse'"), R.id.tv_store_house, "field 'tvStoreHouse'", TextView.class);
    target.tvFrontVersion = Utils.castView(Utils.findRequiredView(source, R.id.tv_front_version, "field 'tvFrontVersion'"), R.id.tv_front_version, "field 'tvFrontVersion'", TextView.class);
  }

  @Override
  public final void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here instead of reaching the listener views, which the first call
    // already nulled.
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

    // Detaching the listeners removes each one, along with its val$target reference to the
    // activity, from the views.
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
