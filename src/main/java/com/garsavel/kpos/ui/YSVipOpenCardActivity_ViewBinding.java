/*
 * Connects the open-member-card screen's layout to its activity. The constructor looks up each
 * required view under the source hierarchy, casts it to the field's type and stores it on the
 * target. It also wires ten clickable views to the activity's single onViewClicked handler. The
 * binding keeps its own references to those ten views so that unbind can later detach their
 * listeners. Calls must follow construct-then-unbind order: unbind clears the activity's view
 * fields and the stored target, and a second unbind throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.VipInfoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 开会员卡页面的视图绑定
 */
public class YSVipOpenCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set in the constructor and nulled by unbind, which uses null as
   * its marker that the bindings were already cleared.
   */
  public YSVipOpenCardActivity target;

  /**
   * Each view* field holds a clickable view whose listener was set in the constructor. It is kept
   * only so unbind can remove that listener; the activity's own field for the same view is cleared
   * separately.
   */
  public View viewIvVipCate;

  public View viewIvKeyboardSelectVip;

  public View viewIvKeyboardConfirmPassword;

  public View viewIvKeyboardPhone;

  public View viewIvKeyboardName;

  public View viewTkTvSystemKeyboard;

  public View viewLlVipBirthChoose;

  public View viewTkTvExchange;

  public View viewTkTvConfirm;

  public View viewIvKeyboardPassword;

  /**
   * Looks up every view under source by id. findRequiredView throws with a message naming the
   * field when an id is absent, and castView throws when the found view is not the expected class.
   * So a layout change that drops or retypes any of these ids fails at bind time instead of
   * leaving a null field on the activity.
   */
  public YSVipOpenCardActivity_ViewBinding(final YSVipOpenCardActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view, so the same instance goes to the target
    // field, to setOnClickListener and to the binding's own reference.
    View view;
    // llEmptyPage, and later llVipBirthChoose, are cast only to the ViewGroup base type, so any
    // container class used in the layout satisfies the cast.
    target.llEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_page, "field 'llEmptyPage'"), R.id.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
    target.tvEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
    target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvVipCardNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_card_no, "field 'tvVipCardNo'"), R.id.tv_vip_card_no, "field 'tvVipCardNo'", TextView.class);
    target.llVipCate = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip_cate, "field 'llVipCate'"), R.id.ll_vip_cate, "field 'llVipCate'", LinearLayout.class);
    target.etVipCate = Utils.castView(Utils.findRequiredView(source, R.id.et_vip_cate, "field 'etVipCate'"), R.id.et_vip_cate, "field 'etVipCate'", EditText.class);
    // The description passed here names both the field and the handler method, so a missing id
    // reports both uses in the exception message.
    view = Utils.findRequiredView(source, R.id.iv_vip_cate, "field 'ivVipCate' and method 'onViewClicked'");
    target.ivVipCate = Utils.castView(view, R.id.iv_vip_cate, "field 'ivVipCate'", ImageView.class);
    viewIvVipCate = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still waiting
    // for its re-enable post, so a fast double tap reaches onViewClicked once. Every clickable
    // view in this binding sends its click to that one method, which must tell the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_keyboard_select_vip, "field 'ivKeyboardSelectVip' and method 'onViewClicked'");
    target.ivKeyboardSelectVip = Utils.castView(view, R.id.iv_keyboard_select_vip, "field 'ivKeyboardSelectVip'", ImageView.class);
    viewIvKeyboardSelectVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVipSelectError = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_select_error, "field 'tvVipSelectError'"), R.id.tv_vip_select_error, "field 'tvVipSelectError'", TextView.class);
    target.llVipPsd = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip_psd, "field 'llVipPsd'"), R.id.ll_vip_psd, "field 'llVipPsd'", LinearLayout.class);
    target.ibvVipPassword = Utils.castView(Utils.findRequiredView(source, R.id.ibv_vip_password, "field 'ibvVipPassword'"), R.id.ibv_vip_password, "field 'ibvVipPassword'", InputBoxView.class);
    view = Utils.findRequiredView(source, R.id.iv_keyboard_password, "field 'ivKeyboardPassword' and method 'onViewClicked'");
    target.ivKeyboardPassword = Utils.castView(view, R.id.iv_keyboard_password, "field 'ivKeyboardPassword'", ImageView.class);
    viewIvKeyboardPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llVipConfirmPsd = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip_confirm_psd, "field 'llVipConfirmPsd'"), R.id.ll_vip_confirm_psd, "field 'llVipConfirmPsd'", LinearLayout.class);
    target.ibvVipConfirmPassword = Utils.castView(Utils.findRequiredView(source, R.id.ibv_vip_confirm_password, "field 'ibvVipConfirmPassword'"), R.id.ibv_vip_confirm_password, "field 'ibvVipConfirmPassword'", InputBoxView.class);
    target.tvVipConfirmPasswordError = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_confirm_password_error, "field 'tvVipConfirmPasswordError'"), R.id.tv_vip_confirm_password_error, "field 'tvVipConfirmPasswordError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_keyboard_confirm_password, "field 'ivKeyboardConfirmPassword' and method 'onViewClicked'");
    target.ivKeyboardConfirmPassword = Utils.castView(view, R.id.iv_keyboard_confirm_password, "field 'ivKeyboardConfirmPassword'", ImageView.class);
    viewIvKeyboardConfirmPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout must declare this view as a PhoneEditText (or a subclass), not a plain EditText,
    // or castView throws.
    target.etVipPhone = Utils.castView(Utils.findRequiredView(source, R.id.et_vip_phone, "field 'etVipPhone'"), R.id.et_vip_phone, "field 'etVipPhone'", PhoneEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_keyboard_phone, "field 'ivKeyboardPhone' and method 'onViewClicked'");
    target.ivKeyboardPhone = Utils.castView(view, R.id.iv_keyboard_phone, "field 'ivKeyboardPhone'", ImageView.class);
    viewIvKeyboardPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVipPhoneError = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_phone_error, "field 'tvVipPhoneError'"), R.id.tv_vip_phone_error, "field 'tvVipPhoneError'", TextView.class);
    target.ibvVipName = Utils.castView(Utils.findRequiredView(source, R.id.ibv_vip_name, "field 'ibvVipName'"), R.id.ibv_vip_name, "field 'ibvVipName'", InputBoxView.class);
    view = Utils.findRequiredView(source, R.id.iv_keyboard_name, "field 'ivKeyboardName' and method 'onViewClicked'");
    target.ivKeyboardName = Utils.castView(view, R.id.iv_keyboard_name, "field 'ivKeyboardName'", ImageView.class);
    viewIvKeyboardName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tkTvSystemKeyboard, tkTvExchange and tkTvConfirm are bound as TkTextView while the other
    // clickable views are ImageView or ViewGroup; the handler receives the plain View either way.
    view = Utils.findRequiredView(source, R.id.tk_tv_system_keyboard, "field 'tkTvSystemKeyboard' and method 'onViewClicked'");
    target.tkTvSystemKeyboard = Utils.castView(view, R.id.tk_tv_system_keyboard, "field 'tkTvSystemKeyboard'", TkTextView.class);
    viewTkTvSystemKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etVipBirth = Utils.castView(Utils.findRequiredView(source, R.id.et_vip_birth, "field 'etVipBirth'"), R.id.et_vip_birth, "field 'etVipBirth'", EditText.class);
    target.ivBirth = Utils.castView(Utils.findRequiredView(source, R.id.iv_birth, "field 'ivBirth'"), R.id.iv_birth, "field 'ivBirth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip_birth_choose, "field 'llVipBirthChoose' and method 'onViewClicked'");
    target.llVipBirthChoose = Utils.castView(view, R.id.ll_vip_birth_choose, "field 'llVipBirthChoose'", ViewGroup.class);
    viewLlVipBirthChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVipBirthKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_birth_key, "field 'tvVipBirthKey'"), R.id.tv_vip_birth_key, "field 'tvVipBirthKey'", TextView.class);
    target.sswSex = Utils.castView(Utils.findRequiredView(source, R.id.ssw_sex, "field 'sswSex'"), R.id.ssw_sex, "field 'sswSex'", SingleSelectView.class);
    // hkvKeyboard gets no click listener here, so the binding keeps no reference of its own to it.
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_exchange, "field 'tkTvExchange' and method 'onViewClicked'");
    target.tkTvExchange = Utils.castView(view, R.id.tk_tv_exchange, "field 'tkTvExchange'", TkTextView.class);
    viewTkTvExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vivVipInfo = Utils.castView(Utils.findRequiredView(source, R.id.viv_vip_info, "field 'vivVipInfo'"), R.id.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);
    target.llTip = Utils.castView(Utils.findRequiredView(source, R.id.ll_tip, "field 'llTip'"), R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvTipTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_tip_title, "field 'tvTipTitle'"), R.id.tv_tip_title, "field 'tvTipTitle'", TextView.class);
    target.tvTipContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_tip_content, "field 'tvTipContent'"), R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    viewTkTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Final lookup. It has no listener, so only the activity field needs clearing in unbind.
    target.tvVipCategoryKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_category_key, "field 'tvVipCategoryKey'"), R.id.tv_vip_category_key, "field 'tvVipCategoryKey'", TextView.class);
  }

  /**
   * Copies target into a local first so the null check and the clearing use one value. Setting
   * this.target to null before clearing the fields makes a repeated call fail on the check instead
   * of clearing twice.
   */
  @Override
  public final void unbind() {
    YSVipOpenCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor filled on the activity, so the activity stops holding
    // the view tree once it is unbound.
    target.llEmptyPage = null;
    target.tvEmptyPage = null;
    target.scrollView = null;
    target.tvVipCardNo = null;
    target.llVipCate = null;
    target.etVipCate = null;
    target.ivVipCate = null;
    target.ivKeyboardSelectVip = null;
    target.tvVipSelectError = null;
    target.llVipPsd = null;
    target.ibvVipPassword = null;
    target.ivKeyboardPassword = null;
    target.llVipConfirmPsd = null;
    target.ibvVipConfirmPassword = null;
    target.tvVipConfirmPasswordError = null;
    target.ivKeyboardConfirmPassword = null;
    target.etVipPhone = null;
    target.ivKeyboardPhone = null;
    target.tvVipPhoneError = null;
    target.ibvVipName = null;
    target.ivKeyboardName = null;
    target.tkTvSystemKeyboard = null;
    target.etVipBirth = null;
    target.ivBirth = null;
    target.llVipBirthChoose = null;
    target.tvVipBirthKey = null;
    target.sswSex = null;
    target.hkvKeyboard = null;
    target.tkTvExchange = null;
    target.vivVipInfo = null;
    target.llTip = null;
    target.tvTipTitle = null;
    target.tvTipContent = null;
    target.tkTvConfirm = null;
    target.tvVipCategoryKey = null;

    // Each stored view has its listener removed before the reference is dropped. The anonymous
    // listeners capture the activity through the final target parameter, so leaving them attached
    // would keep the activity reachable from the views.
    viewIvVipCate.setOnClickListener(null);
    viewIvVipCate = null;
    viewIvKeyboardSelectVip.setOnClickListener(null);
    viewIvKeyboardSelectVip = null;
    viewIvKeyboardPassword.setOnClickListener(null);
    viewIvKeyboardPassword = null;
    viewIvKeyboardConfirmPassword.setOnClickListener(null);
    viewIvKeyboardConfirmPassword = null;
    viewIvKeyboardPhone.setOnClickListener(null);
    viewIvKeyboardPhone = null;
    viewIvKeyboardName.setOnClickListener(null);
    viewIvKeyboardName = null;
    viewTkTvSystemKeyboard.setOnClickListener(null);
    viewTkTvSystemKeyboard = null;
    viewLlVipBirthChoose.setOnClickListener(null);
    viewLlVipBirthChoose = null;
    viewTkTvExchange.setOnClickListener(null);
    viewTkTvExchange = null;
    viewTkTvConfirm.setOnClickListener(null);
    viewTkTvConfirm = null;
  }
}
