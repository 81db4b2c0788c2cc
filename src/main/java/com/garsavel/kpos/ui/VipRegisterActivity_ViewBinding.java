/*
 * Connects VipRegisterActivity's view fields to the views in its layout and attaches a debounced
 * click listener to ten of those views, each forwarding to the activity's onViewClicked. The
 * constructor looks up each id under the source view, casts it to the field's type and stores it
 * on the activity. Views that take clicks are also kept in this object. unbind reverses this
 * exactly once: it clears every activity field, then removes each stored view's listener and
 * forgets the view, so the views no longer reference the activity.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PhoneEditText;
import com.garsavel.kpos.view.SingleSelectView;
import butterknife.internal.Utils;

public class VipRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  public VipRegisterActivity target;

  /**
   * Every view given a click listener is kept in one of these ten fields so that unbind can detach
   * the listener later. Each field is set once in the constructor and set to null in unbind.
   */
  public View viewVipCategoryChoose;

  public View viewKeyboardVipCategory;

  public View viewKeyboardVipPhone;

  public View viewMemoSysKeyboard;

  public View viewKeyboardVipName;

  public View viewVipNameSysKeyboard;

  public View viewKeyboardVipIdCard;

  public View viewVipBirthChoose;

  public View viewKeyboardMemo;

  public View viewVipIdCardSysKeyboard;

  /**
   * Call this only after the activity's layout has been inflated under source. findRequiredView
   * throws IllegalStateException when an id is absent, and castView throws when the view is not of
   * the given class; the quoted field text appears in the message. Each lookup is independent, so
   * their order only decides which missing or mistyped view is reported first.
   */
  public VipRegisterActivity_ViewBinding(final VipRegisterActivity target, View source) {
    this.target = target;

    // Reused for each view that is both stored on the activity and given a listener, so the same
    // instance is cast, kept here and wired.
    View view;
    // The label, input and error text for the category field are looked up and cast with no
    // listener. This is the plain pattern that most fields below repeat.
    target.lrVipCategory = Utils.castView(Utils.findRequiredView(source, R.id.lr_vip_category, "field 'lrVipCategory'"), R.id.lr_vip_category, "field 'lrVipCategory'", LrTextView.class);
    target.etVipCategory = Utils.castView(Utils.findRequiredView(source, R.id.et_vip_category, "field 'etVipCategory'"), R.id.et_vip_category, "field 'etVipCategory'", EditText.class);
    target.tvVipCategoryError = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_category_error, "field 'tvVipCategoryError'"), R.id.tv_vip_category_error, "field 'tvVipCategoryError'", TextView.class);
    // The description names both the field and onViewClicked, because a missing row breaks the
    // field and the click handling alike.
    view = Utils.findRequiredView(source, R.id.ll_vip_category_choose, "field 'llVipCategoryChoose' and method 'onViewClicked'");
    target.llVipCategoryChoose = Utils.castView(view, R.id.ll_vip_category_choose, "field 'llVipCategoryChoose'", ViewGroup.class);
    // Stored before the listener is attached, because unbind uses this field to find the view
    // again and clear its listener.
    viewVipCategoryChoose = view;
    view.setOnClickListener(new VipCategoryChooseClickListener(target));
    target.tvVipCategoryKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_category_key, "field 'tvVipCategoryKey'"), R.id.tv_vip_category_key, "field 'tvVipCategoryKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_keyboard_vip_category, "field 'ivKeyboardVipCategory' and method 'onViewClicked'");
    target.ivKeyboardVipCategory = Utils.castView(view, R.id.iv_keyboard_vip_category, "field 'ivKeyboardVipCategory'", ImageView.class);
    viewKeyboardVipCategory = view;
    view.setOnClickListener(new VipCategoryKeyboardClickListener(target));
    target.lrVipPhone = Utils.castView(Utils.findRequiredView(source, R.id.lr_vip_phone, "field 'lrVipPhone'"), R.id.lr_vip_phone, "field 'lrVipPhone'", LrTextView.class);
    // The phone input must be a PhoneEditText, a narrower type than the EditText used for the
    // other inputs, so castView fails if the layout holds a plain EditText at this id.
    target.etVipPhone = Utils.castView(Utils.findRequiredView(source, R.id.et_vip_phone, "field 'etVipPhone'"), R.id.et_vip_phone, "field 'etVipPhone'", PhoneEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_keyboard_vip_phone, "field 'ivKeyboardVipPhone' and method 'onViewClicked'");
    target.ivKeyboardVipPhone = Utils.castView(view, R.id.iv_keyboard_vip_phone, "field 'ivKeyboardVipPhone'", ImageView.class);
    viewKeyboardVipPhone = view;
    view.setOnClickListener(new VipPhoneKeyboardClickListener(target));
    target.tvVipPhoneError = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_phone_error, "field 'tvVipPhoneError'"), R.id.tv_vip_phone_error, "field 'tvVipPhoneError'", TextView.class);
    target.lrVipName = Utils.castView(Utils.findRequiredView(source, R.id.lr_vip_name, "field 'lrVipName'"), R.id.lr_vip_name, "field 'lrVipName'", LrTextView.class);
    target.etVipName = Utils.castView(Utils.findRequiredView(source, R.id.et_vip_name, "field 'etVipName'"), R.id.et_vip_name, "field 'etVipName'", EditText.class);
    target.tvVipNameError = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_name_error, "field 'tvVipNameError'"), R.id.tv_vip_name_error, "field 'tvVipNameError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_keyboard_vip_name, "field 'ivKeyboardVipName' and method 'onViewClicked'");
    target.ivKeyboardVipName = Utils.castView(view, R.id.iv_keyboard_vip_name, "field 'ivKeyboardVipName'", ImageView.class);
    viewKeyboardVipName = view;
    view.setOnClickListener(new VipNameKeyboardClickListener(target));
    // The name field has two clickable controls, iv_keyboard_vip_name and
    // tk_tv_vip_name_sys_keyboard. Both reach the same onViewClicked, which can tell them apart
    // only by the view passed in.
    view = Utils.findRequiredView(source, R.id.tk_tv_vip_name_sys_keyboard, "field 'tkTvVipNameSysKeyboard' and method 'onViewClicked'");
    target.tkTvVipNameSysKeyboard = Utils.castView(view, R.id.tk_tv_vip_name_sys_keyboard, "field 'tkTvVipNameSysKeyboard'", TkTextView.class);
    viewVipNameSysKeyboard = view;
    view.setOnClickListener(new VipNameSysKeyboardClickListener(target));
    target.lrVipIdCard = Utils.castView(Utils.findRequiredView(source, R.id.lr_vip_id_card, "field 'lrVipIdCard'"), R.id.lr_vip_id_card, "field 'lrVipIdCard'", LrTextView.class);
    target.etVipIdCard = Utils.castView(Utils.findRequiredView(source, R.id.et_vip_id_card, "field 'etVipIdCard'"), R.id.et_vip_id_card, "field 'etVipIdCard'", EditText.class);
    target.tvVipIdCardError = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_id_card_error, "field 'tvVipIdCardError'"), R.id.tv_vip_id_card_error, "field 'tvVipIdCardError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_keyboard_vip_id_card, "field 'ivKeyboardVipIdCard' and method 'onViewClicked'");
    target.ivKeyboardVipIdCard = Utils.castView(view, R.id.iv_keyboard_vip_id_card, "field 'ivKeyboardVipIdCard'", ImageView.class);
    viewKeyboardVipIdCard = view;
    view.setOnClickListener(new VipIdCardKeyboardClickListener(target));
    // The id-card field follows the same two-control pattern as the name field: an image and a
    // TkTextView, each with its own listener and stored view.
    view = Utils.findRequiredView(source, R.id.tk_tv_vip_id_card_sys_keyboard, "field 'tkTvVipIdCardSysKeyboard' and method 'onViewClicked'");
    target.tkTvVipIdCardSysKeyboard = Utils.castView(view, R.id.tk_tv_vip_id_card_sys_keyboard, "field 'tkTvVipIdCardSysKeyboard'", TkTextView.class);
    viewVipIdCardSysKeyboard = view;
    view.setOnClickListener(new VipIdCardSysKeyboardClickListener(target));
    // Of the birth views, only llVipBirthChoose gets a listener. sswSex, etVipBirth, ivBirth and
    // tvVipBirthKey are stored on the activity without click handling.
    target.sswSex = Utils.castView(Utils.findRequiredView(source, R.id.ssw_sex, "field 'sswSex'"), R.id.ssw_sex, "field 'sswSex'", SingleSelectView.class);
    target.etVipBirth = Utils.castView(Utils.findRequiredView(source, R.id.et_vip_birth, "field 'etVipBirth'"), R.id.et_vip_birth, "field 'etVipBirth'", EditText.class);
    target.ivBirth = Utils.castView(Utils.findRequiredView(source, R.id.iv_birth, "field 'ivBirth'"), R.id.iv_birth, "field 'ivBirth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip_birth_choose, "field 'llVipBirthChoose' and method 'onViewClicked'");
    target.llVipBirthChoose = Utils.castView(view, R.id.ll_vip_birth_choose, "field 'llVipBirthChoose'", ViewGroup.class);
    viewVipBirthChoose = view;
    view.setOnClickListener(new VipBirthChooseClickListener(target));
    target.tvVipBirthKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_birth_key, "field 'tvVipBirthKey'"), R.id.tv_vip_birth_key, "field 'tvVipBirthKey'", TextView.class);
    // The memo container is cast only to ViewGroup, so any layout subclass at this id passes.
    target.llMemoContainer = Utils.castView(Utils.findRequiredView(source, R.id.ll_memo_container, "field 'llMemoContainer'"), R.id.ll_memo_container, "field 'llMemoContainer'", ViewGroup.class);
    target.lrMemo = Utils.castView(Utils.findRequiredView(source, R.id.lr_memo, "field 'lrMemo'"), R.id.lr_memo, "field 'lrMemo'", LrTextView.class);
    target.etMemo = Utils.castView(Utils.findRequiredView(source, R.id.et_memo, "field 'etMemo'"), R.id.et_memo, "field 'etMemo'", EditText.class);
    target.tvMemoError = Utils.castView(Utils.findRequiredView(source, R.id.tv_memo_error, "field 'tvMemoError'"), R.id.tv_memo_error, "field 'tvMemoError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_keyboard_memo, "field 'ivKeyboardMemo' and method 'onViewClicked'");
    target.ivKeyboardMemo = Utils.castView(view, R.id.iv_keyboard_memo, "field 'ivKeyboardMemo'", ImageView.class);
    viewKeyboardMemo = view;
    view.setOnClickListener(new MemoKeyboardClickListener(target));
    // The memo field's second control: it is stored, kept here and wired like the name and id-card
    // TkTextViews.
    view = Utils.findRequiredView(source, R.id.tk_tv_memo_sys_keyboard, "field 'tkTvMemoSysKeyboard' and method 'onViewClicked'");
    target.tkTvMemoSysKeyboard = Utils.castView(view, R.id.tk_tv_memo_sys_keyboard, "field 'tkTvMemoSysKeyboard'", TkTextView.class);
    viewMemoSysKeyboard = view;
    view.setOnClickListener(new MemoSysKeyboardClickListener(target));
    // hkvKeyboard and nestedScrollView are bound last and take no listener. nestedScrollView is
    // cast to ScrollView, so its id must name a ScrollView or a subclass of it.
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'"), R.id.nestedScrollView, "field 'nestedScrollView'", ScrollView.class);
  }

  @Override
  public final void unbind() {
    VipRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call fails at the check above instead of
    // touching an unbound activity.
    this.target = null;

    // Every bound activity field goes to null, so the activity stops pointing at its views.
    // Activity code that runs after unbind must expect these nulls.
    target.lrVipCategory = null;
    target.etVipCategory = null;
    target.tvVipCategoryError = null;
    target.llVipCategoryChoose = null;
    target.tvVipCategoryKey = null;
    target.ivKeyboardVipCategory = null;
    target.lrVipPhone = null;
    target.etVipPhone = null;
    target.ivKeyboardVipPhone = null;
    target.tvVipPhoneError = null;
    target.lrVipName = null;
    target.etVipName = null;
    target.tvVipNameError = null;
    target.ivKeyboardVipName = null;
    target.tkTvVipNameSysKeyboard = null;
    target.lrVipIdCard = null;
    target.etVipIdCard = null;
    target.tvVipIdCardError = null;
    target.ivKeyboardVipIdCard = null;
    target.tkTvVipIdCardSysKeyboard = null;
    target.sswSex = null;
    target.etVipBirth = null;
    target.ivBirth = null;
    target.llVipBirthChoose = null;
    target.tvVipBirthKey = null;
    target.llMemoContainer = null;
    target.lrMemo = null;
    target.etMemo = null;
    target.tvMemoError = null;
    target.ivKeyboardMemo = null;
    target.tkTvMemoSysKeyboard = null;
    target.hkvKeyboard = null;
    target.nestedScrollView = null;

    // Listeners are removed after the activity fields are cleared. Each listener holds the
    // activity, so detaching it drops that view's reference to the activity, and nulling the field
    // drops this object's reference to the view.
    viewVipCategoryChoose.setOnClickListener(null);
    viewVipCategoryChoose = null;
    viewKeyboardVipCategory.setOnClickListener(null);
    viewKeyboardVipCategory = null;
    viewKeyboardVipPhone.setOnClickListener(null);
    viewKeyboardVipPhone = null;
    viewKeyboardVipName.setOnClickListener(null);
    viewKeyboardVipName = null;
    viewVipNameSysKeyboard.setOnClickListener(null);
    viewVipNameSysKeyboard = null;
    viewKeyboardVipIdCard.setOnClickListener(null);
    viewKeyboardVipIdCard = null;
    viewVipIdCardSysKeyboard.setOnClickListener(null);
    viewVipIdCardSysKeyboard = null;
    viewVipBirthChoose.setOnClickListener(null);
    viewVipBirthChoose = null;
    viewKeyboardMemo.setOnClickListener(null);
    viewKeyboardMemo = null;
    viewMemoSysKeyboard.setOnClickListener(null);
    viewMemoSysKeyboard = null;
  }
}
