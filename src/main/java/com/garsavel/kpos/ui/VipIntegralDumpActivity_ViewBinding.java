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

import s3.b_2;
import s3.c_2;

/**
 * Binds the views of VipIntegralDumpActivity and routes taps on the search row, the exchange
 * button and the confirm button to onViewClicked.
 */
public class VipIntegralDumpActivity_ViewBinding implements Unbinder {
  public VipIntegralDumpActivity target;

  /**
   * Kept only so unbind can remove its click listener. The same applies to exchangeView and
   * confirmView.
   */
  public View searchView;

  public View exchangeView;

  public View confirmView;

  public VipIntegralDumpActivity_ViewBinding(VipIntegralDumpActivity target, View source) {
    this.target = target;

    target.ibvInput = c_2.a(c_2.b(R.id.ibv_input, source, "field 'ibvInput'"), R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
    target.tvTipError = c_2.a(c_2.b(R.id.tv_tip_error, source, "field 'tvTipError'"), R.id.tv_tip_error, "field 'tvTipError'", TextView.class);
    target.tvInAmount = c_2.a(c_2.b(R.id.tv_in_amount, source, "field 'tvInAmount'"), R.id.tv_in_amount, "field 'tvInAmount'", TextView.class);
    target.tvDumpRule = c_2.a(c_2.b(R.id.tv_dump_rule, source, "field 'tvDumpRule'"), R.id.tv_dump_rule, "field 'tvDumpRule'", MultipleTextView.class);
    target.hkvKeyboard = c_2.a(c_2.b(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llVipInfo = c_2.a(c_2.b(R.id.ll_vip_info, source, "field 'llVipInfo'"), R.id.ll_vip_info, "field 'llVipInfo'", LinearLayout.class);
    target.llEmptyPage = c_2.a(c_2.b(R.id.ll_empty_page, source, "field 'llEmptyPage'"), R.id.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
    target.tvEmptyPage = c_2.a(c_2.b(R.id.tv_empty_page, source, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
    View searchView;
    // The clickable view is looked up once and used both for the field and for the listener.
    searchView = c_2.b(R.id.ll_search, source, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = c_2.a(searchView, R.id.ll_search, "field 'llSearch'", ViewGroup.class);
    this.searchView = searchView;
    // The listener holds target, so while it stays attached this view keeps the activity
    // reachable.
    searchView.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvSearch = c_2.a(c_2.b(R.id.tv_search, source, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'", TextView.class);
    View exchangeView;
    exchangeView = c_2.b(R.id.tk_tv_exchange, source, "field 'tkTvExchange' and method 'onViewClicked'");
    target.tkTvExchange = c_2.a(exchangeView, R.id.tk_tv_exchange, "field 'tkTvExchange'", TkTextView.class);
    this.exchangeView = exchangeView;
    exchangeView.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onViewClicked(view);
      }
    });
    target.llSearchInfo = c_2.a(c_2.b(R.id.ll_search_info, source, "field 'llSearchInfo'"), R.id.ll_search_info, "field 'llSearchInfo'", LinearLayout.class);
    target.vivVipInfo = c_2.a(c_2.b(R.id.viv_vip_info, source, "field 'vivVipInfo'"), R.id.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);
    View confirmView;
    confirmView = c_2.b(R.id.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = c_2.a(confirmView, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    this.confirmView = confirmView;
    confirmView.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    VipIntegralDumpActivity target = this.target;
    // A second unbind throws. target is nulled before the fields so later calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the views' references to the activity. Nulling the fields lets
    // the views themselves be released.
    searchView.setOnClickListener(null);
    searchView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
