package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.PresetKeyboardView;
import binding.ButterKnifeUtils;

/**
 * Sets MainActivity's view fields from source and routes fourteen clickable views to
 * MainActivity.onClick; unbind() undoes both. Each instance serves one binding and cannot be
 * reused once unbind() has run.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() treats null as already unbound and throws.
   */
  public MainActivity target;

  // Views with a click listener, kept so unbind() can detach them.
  public View llSetView;

  public View ivDownView;

  public View ivDuiView;

  public View ivLingView;

  public View ivErpView;

  public View rlFinishView;

  public View llRoundOffView;

  public View tvPayDiscountView;

  public View llTitleBackView;

  public View deleteIvView;

  public View flKeyBoardView;

  public View ivPresetClearView;

  public View ivPresetKeyboardView;

  /**
   * Unlike the other views, this one has no matching field on MainActivity. It is bound only for
   * its click listener, so this reference is the only way unbind() can reach it.
   */
  public View viewTopBlank;

  /**
   * Each view is looked up in source by id, cast to the type its MainActivity field declares, and
   * stored. The description string names the field or method the view is needed for. For clickable
   * views the local is reused, so the view stored on target, the one kept here and the one given a
   * listener are the same object. Every holder field detached in unbind() must be assigned here,
   * or unbind() calls setOnClickListener on null.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Plain field bindings are looked up and type-checked only. They get no listener, so nothing
    // for them is kept here for unbind().
    target.clRootView = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.cl_root_view, source, "field 'clRootView'"), R.id.cl_root_view, "field 'clRootView'", ConstraintLayout.class);
    target.ivLogo = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.iv_logo, source, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTime = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.tv_time, source, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivSet = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.iv_set, source, "field 'ivSet'"), R.id.iv_set, "field 'ivSet'", ImageView.class);
    // The field and the listener share one lookup, so the description covers both uses.
    view = ButterKnifeUtils.requireView(R.id.ll_set, source, "field 'llSet' and method 'onClick'");
    target.llSet = ButterKnifeUtils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    llSetView = view;
    view.setOnClickListener(new LlSetClickListener(target));
    view = ButterKnifeUtils.requireView(R.id.iv_down, source, "field 'ivDown' and method 'onClick'");
    target.ivDown = ButterKnifeUtils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new IvDownClickListener(target));
    view = ButterKnifeUtils.requireView(R.id.iv_dui, source, "field 'ivDui' and method 'onClick'");
    // Cast to ViewGroup rather than an image type, so the layout element with id iv_dui must be a
    // ViewGroup.
    target.ivDui = ButterKnifeUtils.castView(view, R.id.iv_dui, "field 'ivDui'", ViewGroup.class);
    ivDuiView = view;
    view.setOnClickListener(new IvDuiClickListener(target));
    view = ButterKnifeUtils.requireView(R.id.iv_ling, source, "field 'ivLing' and method 'onClick'");
    target.ivLing = ButterKnifeUtils.castView(view, R.id.iv_ling, "field 'ivLing'", ImageView.class);
    ivLingView = view;
    view.setOnClickListener(new IvLingClickListener(target));
    target.ivSingle = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.iv_single, source, "field 'ivSingle'"), R.id.iv_single, "field 'ivSingle'", ImageView.class);
    view = ButterKnifeUtils.requireView(R.id.iv_erp, source, "field 'ivErp' and method 'onClick'");
    target.ivErp = ButterKnifeUtils.castView(view, R.id.iv_erp, "field 'ivErp'", ImageView.class);
    ivErpView = view;
    view.setOnClickListener(new IvErpClickListener(target));
    view = ButterKnifeUtils.requireView(R.id.rl_finish, source, "field 'rlFinish' and method 'onClick'");
    target.rlFinish = ButterKnifeUtils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    rlFinishView = view;
    view.setOnClickListener(new RlFinishClickListener(target));
    target.tvMoney = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.tv_money, source, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.guideStart = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.guideStart, source, "field 'guideStart'"), R.id.guideStart, "field 'guideStart'", Guideline.class);
    target.mRecyclerView = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.recycler_view, source, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Checked only as ViewGroup, so content_fl may be any container, not just a FrameLayout.
    target.mConFrameLayout = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.content_fl, source, "field 'mConFrameLayout'"), R.id.content_fl, "field 'mConFrameLayout'", ViewGroup.class);
    target.llScaleShow = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.ll_scale_show, source, "field 'llScaleShow'"), R.id.ll_scale_show, "field 'llScaleShow'", LinearLayout.class);
    target.llContinuousWeight = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.ll_continuous_weight, source, "field 'llContinuousWeight'"), R.id.ll_continuous_weight, "field 'llContinuousWeight'", LinearLayout.class);
    target.tv_green_bg = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.tv_green_bg, source, "field 'tv_green_bg'"), R.id.tv_green_bg, "field 'tv_green_bg'", TextView.class);
    target.tv_weight_show = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.tv_weight_show, source, "field 'tv_weight_show'"), R.id.tv_weight_show, "field 'tv_weight_show'", TextView.class);
    target.tv_weight_pi_show = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.tv_weight_pi_show, source, "field 'tv_weight_pi_show'"), R.id.tv_weight_pi_show, "field 'tv_weight_pi_show'", TextView.class);
    view = ButterKnifeUtils.requireView(R.id.ll_round_off, source, "field 'llRoundOff' and method 'onClick'");
    target.llRoundOff = ButterKnifeUtils.castView(view, R.id.ll_round_off, "field 'llRoundOff'", LinearLayout.class);
    llRoundOffView = view;
    view.setOnClickListener(new MainActivity_ViewBinding$RoundOffClickListener(target));
    target.ivRoundOff = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.iv_round_off, source, "field 'ivRoundOff'"), R.id.iv_round_off, "field 'ivRoundOff'", ImageView.class);
    target.tvNumber = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.tv_number, source, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = ButterKnifeUtils.requireView(R.id.tv_pay_discount, source, "field 'tv_pay_discount' and method 'onClick'");
    target.tv_pay_discount = ButterKnifeUtils.castView(view, R.id.tv_pay_discount, "field 'tv_pay_discount'", TextView.class);
    tvPayDiscountView = view;
    view.setOnClickListener(new PayDiscountClickListener(target));
    view = ButterKnifeUtils.requireView(R.id.ll_title_back, source, "field 'llTitleBack' and method 'onClick'");
    target.llTitleBack = ButterKnifeUtils.castView(view, R.id.ll_title_back, "field 'llTitleBack'", LinearLayout.class);
    llTitleBackView = view;
    view.setOnClickListener(new MainActivity_ViewBinding$TitleBackClickListener(target));
    target.backIv = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.back_iv, source, "field 'backIv'"), R.id.back_iv, "field 'backIv'", ImageView.class);
    target.tvBack = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.tv_back, source, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'", TextView.class);
    target.searchLl = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.search_ll, source, "field 'searchLl'"), R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.searchEt = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.search_et, source, "field 'searchEt'"), R.id.search_et, "field 'searchEt'", EditText.class);
    view = ButterKnifeUtils.requireView(R.id.delete_iv, source, "field 'deleteIv' and method 'onClick'");
    target.deleteIv = ButterKnifeUtils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    deleteIvView = view;
    view.setOnClickListener(new DeleteIvClickListener(target));
    target.tvFinish = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.tv_finish, source, "field 'tvFinish'"), R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvFinishKey = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.tv_finish_key, source, "field 'tvFinishKey'"), R.id.tv_finish_key, "field 'tvFinishKey'", TextView.class);
    target.tvDutyDate = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.tv_duty_date, source, "field 'tvDutyDate'"), R.id.tv_duty_date, "field 'tvDutyDate'", TextView.class);
    target.dateTimeLl = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.date_time_ll, source, "field 'dateTimeLl'"), R.id.date_time_ll, "field 'dateTimeLl'", LinearLayout.class);
    view = ButterKnifeUtils.requireView(R.id.fl_key_board, source, "field 'flKeyBoard' and method 'onClick'");
    target.flKeyBoard = ButterKnifeUtils.castView(view, R.id.fl_key_board, "field 'flKeyBoard'", FrameLayout.class);
    flKeyBoardView = view;
    view.setOnClickListener(new FlKeyBoardClickListener(target));
    // pkvKeyboard here and pgPresetSearch below are checked against the app's own view classes, so
    // the layout must use those classes or subclasses of them.
    target.pkvKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.pkv_keyboard, source, "field 'pkvKeyboard'"), R.id.pkv_keyboard, "field 'pkvKeyboard'", PresetKeyboardView.class);
    target.tvBranchPos = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.tv_branch_pos, source, "field 'tvBranchPos'"), R.id.tv_branch_pos, "field 'tvBranchPos'", TextView.class);
    target.tvAccountInfo = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.tv_account_info, source, "field 'tvAccountInfo'"), R.id.tv_account_info, "field 'tvAccountInfo'", TextView.class);
    target.tvWeightKg = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.tv_weight_kg, source, "field 'tvWeightKg'"), R.id.tv_weight_kg, "field 'tvWeightKg'", TextView.class);
    target.tvMoneyYuan = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.tv_money_yuan, source, "field 'tvMoneyYuan'"), R.id.tv_money_yuan, "field 'tvMoneyYuan'", TextView.class);
    target.etPresetSearch = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.et_preset_search, source, "field 'etPresetSearch'"), R.id.et_preset_search, "field 'etPresetSearch'", EditText.class);
    view = ButterKnifeUtils.requireView(R.id.iv_preset_clear, source, "field 'ivPresetClear' and method 'onClick'");
    target.ivPresetClear = ButterKnifeUtils.castView(view, R.id.iv_preset_clear, "field 'ivPresetClear'", ImageView.class);
    ivPresetClearView = view;
    view.setOnClickListener(new MainActivity_ViewBinding$PresetClearClickListener(target));
    view = ButterKnifeUtils.requireView(R.id.iv_preset_keyboard, source, "field 'ivPresetKeyboard' and method 'onClick'");
    target.ivPresetKeyboard = ButterKnifeUtils.castView(view, R.id.iv_preset_keyboard, "field 'ivPresetKeyboard'", ImageView.class);
    ivPresetKeyboardView = view;
    view.setOnClickListener(new MainActivity_ViewBinding$PresetKeyboardClickListener(target));
    target.pgPresetSearch = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.pg_preset_search, source, "field 'pgPresetSearch'"), R.id.pg_preset_search, "field 'pgPresetSearch'", PageView.class);
    target.tvMsgCount = ButterKnifeUtils.castView(ButterKnifeUtils.requireView(R.id.tv_msg_count, source, "field 'tvMsgCount'"), R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    // The description names only the method, because no MainActivity field takes this view.
    view = ButterKnifeUtils.requireView(R.id.view_top_blank, source, "method 'onClick'");
    viewTopBlank = view;
    view.setOnClickListener(new TopBlankClickListener(target));
  }

  /**
   * Clears MainActivity's view fields and detaches every listener added in the constructor. It can
   * be called once; a second call throws IllegalStateException.
   */
  @Override
  public final void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so a repeat call fails the null check above instead of
    // running again.
    this.target = null;

    // Nulling these lets the activity drop its view references once unbound. Reads of these fields
    // afterwards see null unless something assigns them again.
    target.clRootView = null;
    target.ivLogo = null;
    target.tvTime = null;
    target.ivSet = null;
    target.llSet = null;
    target.ivDown = null;
    target.ivDui = null;
    target.ivLing = null;
    target.ivSingle = null;
    target.ivErp = null;
    target.rlFinish = null;
    target.tvMoney = null;
    target.guideStart = null;
    target.mRecyclerView = null;
    target.mConFrameLayout = null;
    target.llScaleShow = null;
    target.llContinuousWeight = null;
    target.tv_green_bg = null;
    target.tv_weight_show = null;
    target.tv_weight_pi_show = null;
    target.llRoundOff = null;
    target.ivRoundOff = null;
    target.tvNumber = null;
    target.tv_pay_discount = null;
    target.llTitleBack = null;
    target.backIv = null;
    target.tvBack = null;
    target.searchLl = null;
    target.searchEt = null;
    target.deleteIv = null;
    target.tvFinish = null;
    target.tvFinishKey = null;
    target.tvDutyDate = null;
    target.dateTimeLl = null;
    target.flKeyBoard = null;
    target.pkvKeyboard = null;
    target.tvBranchPos = null;
    target.tvAccountInfo = null;
    target.tvWeightKg = null;
    target.tvMoneyYuan = null;
    target.etPresetSearch = null;
    target.ivPresetClear = null;
    target.ivPresetKeyboard = null;
    target.pgPresetSearch = null;
    target.tvMsgCount = null;

    // Each listener holds a final reference to the activity, so detaching it breaks the
    // view-to-activity link. The holder is then nulled so this binding keeps no view either.
    llSetView.setOnClickListener(null);
    llSetView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    ivDuiView.setOnClickListener(null);
    ivDuiView = null;
    ivLingView.setOnClickListener(null);
    ivLingView = null;
    ivErpView.setOnClickListener(null);
    ivErpView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    llRoundOffView.setOnClickListener(null);
    llRoundOffView = null;
    tvPayDiscountView.setOnClickListener(null);
    tvPayDiscountView = null;
    llTitleBackView.setOnClickListener(null);
    llTitleBackView = null;
    deleteIvView.setOnClickListener(null);
    deleteIvView = null;
    flKeyBoardView.setOnClickListener(null);
    flKeyBoardView = null;
    ivPresetClearView.setOnClickListener(null);
    ivPresetClearView = null;
    ivPresetKeyboardView.setOnClickListener(null);
    ivPresetKeyboardView = null;
    // viewTopBlank has no activity field to clear, so detaching its listener here is its only
    // cleanup.
    viewTopBlank.setOnClickListener(null);
    viewTopBlank = null;
  }
}
