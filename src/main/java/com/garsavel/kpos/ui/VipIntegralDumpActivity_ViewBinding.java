/*
 * Binds the views of VipIntegralDumpActivity from the inflated layout, hooks up their click
 * handling, and undoes both on unbind. Each required view is looked up by id and cast to its
 * field's type. The three clickable views (search area, exchange button, confirm button) also get
 * a debouncing listener that forwards to onViewClicked. They are kept in fields so unbind can
 * remove those listeners. unbind works once; a second call throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.MultipleTextView;
import com.garsavel.kpos.view.VipInfoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VipIntegralDumpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect that bindings were already removed.
   */
  public VipIntegralDumpActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  public View searchView;

  public View exchangeView;

  public View confirmView;

  /**
   * ButterKnife's Utils.findRequiredView throws when an id is missing from source, and the
   * description string names the field and method in that error.
   */
  public VipIntegralDumpActivity_ViewBinding(VipIntegralDumpActivity target, View source) {
    this.target = target;

    target.ibvInput = Utils.castView(Utils.findRequiredView(source, R.id.ibv_input, "field 'ibvInput'"), R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
    target.tvTipError = Utils.castView(Utils.findRequiredView(source, R.id.tv_tip_error, "field 'tvTipError'"), R.id.tv_tip_error, "field 'tvTipError'", TextView.class);
    target.tvInAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_in_amount, "field 'tvInAmount'"), R.id.tv_in_amount, "field 'tvInAmount'", TextView.class);
    target.tvDumpRule = Utils.castView(Utils.findRequiredView(source, R.id.tv_dump_rule, "field 'tvDumpRule'"), R.id.tv_dump_rule, "field 'tvDumpRule'", MultipleTextView.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llVipInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip_info, "field 'llVipInfo'"), R.id.ll_vip_info, "field 'llVipInfo'", LinearLayout.class);
    target.llEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty_page, "field 'llEmptyPage'"), R.id.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
    target.tvEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
    // The local shadows the field, and it is copied into this.searchView after the cast so both
    // refer to the same view.
    View searchView;
    searchView = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(searchView, R.id.ll_search, "field 'llSearch'", ViewGroup.class);
    this.searchView = searchView;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset has been
    // posted to the main thread, so a rapid double tap calls onViewClicked once.
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvSearch = Utils.castView(Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'", TextView.class);
    View exchangeView;
    exchangeView = Utils.findRequiredView(source, R.id.tk_tv_exchange, "field 'tkTvExchange' and method 'onViewClicked'");
    target.tkTvExchange = Utils.castView(exchangeView, R.id.tk_tv_exchange, "field 'tkTvExchange'", TkTextView.class);
    this.exchangeView = exchangeView;
    exchangeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llSearchInfo = Utils.castView(Utils.findRequiredView(source, R.id.ll_search_info, "field 'llSearchInfo'"), R.id.ll_search_info, "field 'llSearchInfo'", LinearLayout.class);
    target.vivVipInfo = Utils.castView(Utils.findRequiredView(source, R.id.viv_vip_info, "field 'vivVipInfo'"), R.id.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);
    View confirmView;
    confirmView = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(confirmView, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    this.confirmView = confirmView;
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    VipIntegralDumpActivity target = this.target;
    // After the first call target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the detached views.
    target.ibvInput = null;
    target.tvTipError = null;
    target.tvInAmount = null;
    target.tvDumpRule = null;
    target.hkvKeyboard = null;
    target.llVipInfo = null;
    target.llEmptyPage = null;
    target.tvEmptyPage = null;
    target.llSearch = null;
    target.tvSearch = null;
    target.tkTvExchange = null;
    target.llSearchInfo = null;
    target.vivVipInfo = null;
    target.tkTvConfirm = null;

    // Listeners are removed so the views stop holding this binding and, through it, the target
    // activity.
    searchView.setOnClickListener(null);
    searchView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
