package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.PageView;

/**
 * Fills the activity's @BindView fields from the inflated layout and sends clicks on the keyboard
 * icon and the confirm button to onViewClicked. unbind clears them again.
 */
public class CouponSelectActivity_ViewBinding implements Unbinder {
  public CouponSelectActivity target;

  public View keyboardView;

  public View confirmView;

  public CouponSelectActivity_ViewBinding(final CouponSelectActivity target, View source) {
    this.target = target;

    View view;
    target.llFunctionK = Utils.findRequiredViewAsType(source, R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
    target.dtvTitle = Utils.findRequiredViewAsType(source, R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'onViewClicked'");
    target.ivKeyboard = Utils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    keyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ibvSearch = Utils.findRequiredViewAsType(source, R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", RecyclerView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.pvCoupons = Utils.findRequiredViewAsType(source, R.id.pv_coupons, "field 'pvCoupons'", PageView.class);
    target.hkvKeyboard = Utils.findRequiredViewAsType(source, R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFunctionK = null;
    target.dtvTitle = null;
    target.ivKeyboard = null;
    target.ibvSearch = null;
    target.rvCoupons = null;
    target.tvGoodName = null;
    target.pvCoupons = null;
    target.hkvKeyboard = null;
    target.tkTvConfirm = null;

    keyboardView.setOnClickListener(null);
    keyboardView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
