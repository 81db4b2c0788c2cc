/*
 * Fills MainActivity's view fields with views found by id in a source layout, and routes clicks on
 * fourteen of those views to MainActivity.onClick through debouncing listeners. The constructor
 * does every lookup in one pass and writes each result onto the target. For each clickable view it
 * also keeps the view here, so unbind can detach the listener later. unbind may run at most once:
 * it clears every target field, then strips each stored listener. If an id is absent from the
 * source, or a view has the wrong type, the constructor throws at that lookup.
 */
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
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. unbind sets it to null, which is how a second unbind
   * call is detected.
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
   * Unlike the other stored views, this one has no matching field on MainActivity; it is looked up
   * only so its clicks can be routed.
   */
  public View viewTopBlank;

  /**
   * Searches every id inside source, so source must contain the whole layout. A missing or wrongly
   * typed view throws IllegalStateException naming the field, and fields already assigned before
   * that point stay set on the target.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup feeds both the typed target field and the
    // stored reference used by unbind.
    View view;
    // Plain field binding: findRequiredView locates the id, then castView checks the class and
    // returns it typed for assignment. The quoted description is used only to build the error
    // message.
    target.clRootView = Utils.castView(Utils.findRequiredView(source, R.id.cl_root_view, "field 'clRootView'"), R.id.cl_root_view, "field 'clRootView'", ConstraintLayout.class);
    target.ivLogo = Utils.castView(Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivSet = Utils.castView(Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet'"), R.id.iv_set, "field 'ivSet'", ImageView.class);
    // Clickable binding: the single looked-up view is cast into target.llSet, remembered in
    // llSetView, and given a listener that forwards to MainActivity.onClick. The same four steps
    // repeat for every clickable view below, and each needs a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onClick'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    llSetView = view;
    view.setOnClickListener(new LlSetClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new IvDownClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_dui, "field 'ivDui' and method 'onClick'");
    // The field is typed ViewGroup, so any ViewGroup subclass at this id passes the cast.
    target.ivDui = Utils.castView(view, R.id.iv_dui, "field 'ivDui'", ViewGroup.class);
    ivDuiView = view;
    view.setOnClickListener(new IvDuiClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_ling, "field 'ivLing' and method 'onClick'");
    target.ivLing = Utils.castView(view, R.id.iv_ling, "field 'ivLing'", ImageView.class);
    ivLingView = view;
    view.setOnClickListener(new IvLingClickListener(target));
    target.ivSingle = Utils.castView(Utils.findRequiredView(source, R.id.iv_single, "field 'ivSingle'"), R.id.iv_single, "field 'ivSingle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_erp, "field 'ivErp' and method 'onClick'");
    target.ivErp = Utils.castView(view, R.id.iv_erp, "field 'ivErp'", ImageView.class);
    ivErpView = view;
    view.setOnClickListener(new IvErpClickListener(target));
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onClick'");
    target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    rlFinishView = view;
    // Each clickable view gets its own listener instance, but all of them call the same onClick.
    // MainActivity must therefore tell the sources apart by the view passed in.
    view.setOnClickListener(new RlFinishClickListener(target));
    target.tvMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.guideStart = Utils.castView(Utils.findRequiredView(source, R.id.guideStart, "field 'guideStart'"), R.id.guideStart, "field 'guideStart'", Guideline.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // ViewGroup typing again, so content_fl may be any container class in the layout.
    target.mConFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.content_fl, "field 'mConFrameLayout'"), R.id.content_fl, "field 'mConFrameLayout'", ViewGroup.class);
    target.llScaleShow = Utils.castView(Utils.findRequiredView(source, R.id.ll_scale_show, "field 'llScaleShow'"), R.id.ll_scale_show, "field 'llScaleShow'", LinearLayout.class);
    target.llContinuousWeight = Utils.castView(Utils.findRequiredView(source, R.id.ll_continuous_weight, "field 'llContinuousWeight'"), R.id.ll_continuous_weight, "field 'llContinuousWeight'", LinearLayout.class);
    target.tv_green_bg = Utils.castView(Utils.findRequiredView(source, R.id.tv_green_bg, "field 'tv_green_bg'"), R.id.tv_green_bg, "field 'tv_green_bg'", TextView.class);
    target.tv_weight_show = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight_show, "field 'tv_weight_show'"), R.id.tv_weight_show, "field 'tv_weight_show'", TextView.class);
    target.tv_weight_pi_show = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight_pi_show, "field 'tv_weight_pi_show'"), R.id.tv_weight_pi_show, "field 'tv_weight_pi_show'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_round_off, "field 'llRoundOff' and method 'onClick'");
    target.llRoundOff = Utils.castView(view, R.id.ll_round_off, "field 'llRoundOff'", LinearLayout.class);
    llRoundOffView = view;
    // The listener keeps a strong reference to target, so the view indirectly holds the activity
    // until unbind removes this listener.
    view.setOnClickListener(new MainActivity_ViewBinding$RoundOffClickListener(target));
    target.ivRoundOff = Utils.castView(Utils.findRequiredView(source, R.id.iv_round_off, "field 'ivRoundOff'"), R.id.iv_round_off, "field 'ivRoundOff'", ImageView.class);
    target.tvNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_discount, "field 'tv_pay_discount' and method 'onClick'");
    target.tv_pay_discount = Utils.castView(view, R.id.tv_pay_discount, "field 'tv_pay_discount'", TextView.class);
    tvPayDiscountView = view;
    view.setOnClickListener(new PayDiscountClickListener(target));
    view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'onClick'");
    target.llTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'llTitleBack'", LinearLayout.class);
    llTitleBackView = view;
    view.setOnClickListener(new MainActivity_ViewBinding$TitleBackClickListener(target));
    target.backIv = Utils.castView(Utils.findRequiredView(source, R.id.back_iv, "field 'backIv'"), R.id.back_iv, "field 'backIv'", ImageView.class);
    target.tvBack = Utils.castView(Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'", TextView.class);
    target.searchLl = Utils.castView(Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl'"), R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.searchEt = Utils.castView(Utils.findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onClick'");
    target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    deleteIvView = view;
    view.setOnClickListener(new DeleteIvClickListener(target));
    target.tvFinish = Utils.castView(Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish'"), R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tvFinishKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_finish_key, "field 'tvFinishKey'"), R.id.tv_finish_key, "field 'tvFinishKey'", TextView.class);
    target.tvDutyDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_duty_date, "field 'tvDutyDate'"), R.id.tv_duty_date, "field 'tvDutyDate'", TextView.class);
    target.dateTimeLl = Utils.castView(Utils.findRequiredView(source, R.id.date_time_ll, "field 'dateTimeLl'"), R.id.date_time_ll, "field 'dateTimeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_key_board, "field 'flKeyBoard' and method 'onClick'");
    target.flKeyBoard = Utils.castView(view, R.id.fl_key_board, "field 'flKeyBoard'", FrameLayout.class);
    flKeyBoardView = view;
    view.setOnClickListener(new FlKeyBoardClickListener(target));
    // castView requires the inflated view at pkv_keyboard to be a PresetKeyboardView or a subclass
    // of it; any other widget there fails binding.
    target.pkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.pkv_keyboard, "field 'pkvKeyboard'"), R.id.pkv_keyboard, "field 'pkvKeyboard'", PresetKeyboardView.class);
    target.tvBranchPos = Utils.castView(Utils.findRequiredView(source, R.id.tv_branch_pos, "field 'tvBranchPos'"), R.id.tv_branch_pos, "field 'tvBranchPos'", TextView.class);
    target.tvAccountInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_account_info, "field 'tvAccountInfo'"), R.id.tv_account_info, "field 'tvAccountInfo'", TextView.class);
    target.tvWeightKg = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight_kg, "field 'tvWeightKg'"), R.id.tv_weight_kg, "field 'tvWeightKg'", TextView.class);
    target.tvMoneyYuan = Utils.castView(Utils.findRequiredView(source, R.id.tv_money_yuan, "field 'tvMoneyYuan'"), R.id.tv_money_yuan, "field 'tvMoneyYuan'", TextView.class);
    target.etPresetSearch = Utils.castView(Utils.findRequiredView(source, R.id.et_preset_search, "field 'etPresetSearch'"), R.id.et_preset_search, "field 'etPresetSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_preset_clear, "field 'ivPresetClear' and method 'onClick'");
    target.ivPresetClear = Utils.castView(view, R.id.iv_preset_clear, "field 'ivPresetClear'", ImageView.class);
    ivPresetClearView = view;
    view.setOnClickListener(new MainActivity_ViewBinding$PresetClearClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_preset_keyboard, "field 'ivPresetKeyboard' and method 'onClick'");
    target.ivPresetKeyboard = Utils.castView(view, R.id.iv_preset_keyboard, "field 'ivPresetKeyboard'", ImageView.class);
    ivPresetKeyboardView = view;
    view.setOnClickListener(new MainActivity_ViewBinding$PresetKeyboardClickListener(target));
    // The same type rule applies here: pg_preset_search must inflate as a PageView.
    target.pgPresetSearch = Utils.castView(Utils.findRequiredView(source, R.id.pg_preset_search, "field 'pgPresetSearch'"), R.id.pg_preset_search, "field 'pgPresetSearch'", PageView.class);
    target.tvMsgCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_msg_count, "field 'tvMsgCount'"), R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    // Bound for its click only. Since there is no target field, no cast is made, and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.view_top_blank, "method 'onClick'");
    viewTopBlank = view;
    view.setOnClickListener(new TopBlankClickListener(target));
  }

  /**
   * Releases the bindings in two stages: first it nulls every target field so the activity stops
   * referencing its views, then it removes every listener this binding installed.
   */
  @Override
  public final void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled. Nulling it
    // before any other work makes a second call throw here instead of failing partway through.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added there must also be
    // cleared here, or the activity keeps that view alive after unbind.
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

    // Removing each listener drops the view's path back to the activity, and nulling the stored
    // view means this binding holds no views either. The order within each pair matters: the
    // reference must still be set when setOnClickListener runs.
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
    // viewTopBlank is released the same way, even though no target field mirrors it.
    viewTopBlank.setOnClickListener(null);
    viewTopBlank = null;
  }
}
