/*
 * Connects VipOpenCardActivity to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the activity. It also attaches a debounced
 * click listener to seven clickable views, six of which forward to the activity's onViewClicked.
 * Those seven views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind is the teardown half: it clears every field it set on the activity and
 * every listener, and it may succeed only once per binding.
 */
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
import butterknife.internal.Utils;

public class VipOpenCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses the null value to detect a second
   * call.
   */
  public VipOpenCardActivity target;

  /**
   * The clickable views are kept here as well as on the activity, because unbind nulls the
   * activity's fields first and still needs these references to remove the listeners.
   */
  public View keyboardPasswordView;

  public View keyboardConfirmPasswordView;

  public View keyboardPhoneView;

  public View keyboardNameView;

  public View systemKeyboardView;

  public View exchangeView;

  public View confirmView;

  /**
   * source is the root searched for each id. An absent id, or a view of the wrong type, makes
   * ButterKnife's Utils throw IllegalStateException with the description string naming the field.
   * Lookups run in order, so a failure partway leaves the earlier fields already set on the
   * activity.
   */
  public VipOpenCardActivity_ViewBinding(final VipOpenCardActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so that one lookup feeds the cast activity field, the field
    // kept here and the listener.
    View view;
    target.llVipInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip_info, "field 'llVipInfo'"), R.id.ll_vip_info, "field 'llVipInfo'", LinearLayout.class);
    target.llEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_page, "field 'llEmptyPage'"), R.id.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
    target.tvEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvVipCardNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_card_no, "field 'tvVipCardNo'"), R.id.tv_vip_card_no, "field 'tvVipCardNo'", TextView.class);
    target.tvVipCate = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_cate, "field 'tvVipCate'"), R.id.tv_vip_cate, "field 'tvVipCate'", TextView.class);
    target.ibvVipPassword = Utils.castView(Utils.findRequiredView(source, R.id.ibv_vip_password, "field 'ibvVipPassword'"), R.id.ibv_vip_password, "field 'ibvVipPassword'", InputBoxView.class);
    // Each clickable view follows the same pattern: find it once, cast it into the activity field,
    // remember the raw view here, then attach a listener that holds the activity.
    view = Utils.findRequiredView(source, R.id.iv_keyboard_password, "field 'ivKeyboardPassword' and method 'onViewClicked'");
    target.ivKeyboardPassword = Utils.castView(view, R.id.iv_keyboard_password, "field 'ivKeyboardPassword'", ImageView.class);
    keyboardPasswordView = view;
    view.setOnClickListener(new KeyboardPasswordClick(target));
    target.ibvVipConfirmPassword = Utils.castView(Utils.findRequiredView(source, R.id.ibv_vip_confirm_password, "field 'ibvVipConfirmPassword'"), R.id.ibv_vip_confirm_password, "field 'ibvVipConfirmPassword'", InputBoxView.class);
    target.tvVipConfirmPasswordError = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_confirm_password_error, "field 'tvVipConfirmPasswordError'"), R.id.tv_vip_confirm_password_error, "field 'tvVipConfirmPasswordError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_keyboard_confirm_password, "field 'ivKeyboardConfirmPassword' and method 'onViewClicked'");
    target.ivKeyboardConfirmPassword = Utils.castView(view, R.id.iv_keyboard_confirm_password, "field 'ivKeyboardConfirmPassword'", ImageView.class);
    keyboardConfirmPasswordView = view;
    view.setOnClickListener(new KeyboardConfirmPasswordClick(target));
    target.etVipPhone = Utils.castView(Utils.findRequiredView(source, R.id.et_vip_phone, "field 'etVipPhone'"), R.id.et_vip_phone, "field 'etVipPhone'", PhoneEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_keyboard_phone, "field 'ivKeyboardPhone' and method 'onViewClicked'");
    target.ivKeyboardPhone = Utils.castView(view, R.id.iv_keyboard_phone, "field 'ivKeyboardPhone'", ImageView.class);
    keyboardPhoneView = view;
    view.setOnClickListener(new KeyboardPhoneClick(target));
    target.tvVipPhoneError = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_phone_error, "field 'tvVipPhoneError'"), R.id.tv_vip_phone_error, "field 'tvVipPhoneError'", TextView.class);
    target.ibvVipName = Utils.castView(Utils.findRequiredView(source, R.id.ibv_vip_name, "field 'ibvVipName'"), R.id.ibv_vip_name, "field 'ibvVipName'", InputBoxView.class);
    view = Utils.findRequiredView(source, R.id.iv_keyboard_name, "field 'ivKeyboardName' and method 'onViewClicked'");
    target.ivKeyboardName = Utils.castView(view, R.id.iv_keyboard_name, "field 'ivKeyboardName'", ImageView.class);
    keyboardNameView = view;
    view.setOnClickListener(new KeyboardNameClick(target));
    target.llSystemKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.ll_system_keyboard, "field 'llSystemKeyboard'"), R.id.ll_system_keyboard, "field 'llSystemKeyboard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_system_keyboard, "field 'tvSystemKeyboard' and method 'onViewClicked'");
    target.tvSystemKeyboard = Utils.castView(view, R.id.tk_tv_system_keyboard, "field 'tvSystemKeyboard'", TkTextView.class);
    systemKeyboardView = view;
    view.setOnClickListener(new SystemKeyboardClick(target));
    // Stored as a plain View, so only the lookup is checked and no cast is made.
    target.viewBlank = Utils.findRequiredView(source, R.id.view_blank, "field 'viewBlank'");
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.tvSearch = Utils.castView(Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_exchange, "field 'tkTvExchange' and method 'onViewClicked'");
    target.tkTvExchange = Utils.castView(view, R.id.tk_tv_exchange, "field 'tkTvExchange'", TkTextView.class);
    exchangeView = view;
    view.setOnClickListener(new ExchangeClick(target));
    target.vivVipInfo = Utils.castView(Utils.findRequiredView(source, R.id.viv_vip_info, "field 'vivVipInfo'"), R.id.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    // The confirm listener is a separate class, built with the same activity reference as the
    // others.
    view.setOnClickListener(new VipOpenCardActivity_ViewBinding$ConfirmClick(target));
  }

  /**
   * Throws IllegalStateException when called again after a successful unbind.
   */
  @Override
  public final void unbind() {
    VipOpenCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call fails the check above.
    this.target = null;

    // Dropping these references lets the activity release its views; any code that reads them
    // after unbind gets null.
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

    // Removing the listeners matters because each one holds the activity, so a view that outlived
    // the activity would otherwise keep it reachable.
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
