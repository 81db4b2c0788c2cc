package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import click.ButterKnifeUtils;
import click.DebouncingClickListener;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.PageView;

/**
 * Binds each view of the layout to its field in the activity and routes three clicks to
 * onViewClicked; unbind undoes both.
 */
public class TakeOutGoodsReplaceActivity_ViewBinding implements Unbinder {
  public TakeOutGoodsReplaceActivity target;
  public View llBackView;
  public View ivKeyBoardView;
  public View tvConfirmView;

  /**
   * Every lookup is required, so the layout passed as source must contain all fourteen ids. Each
   * description string names the field, and the method if any, that the lookup serves.
   */
  public TakeOutGoodsReplaceActivity_ViewBinding(TakeOutGoodsReplaceActivity target, View source) {
    this.target = target;

    View view;
    view = ButterKnifeUtils.findRequiredView(R.id.ll_back, source, "field 'llBack' and method 'onViewClicked'");
    target.llBack = ButterKnifeUtils.findRequiredViewAsType(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // The clickable view is kept so unbind can remove its listener.
    llBackView = view;
    // onViewClicked switches on the view id, so one method serves back, keyboard toggle and
    // confirm.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEsc = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.tv_esc, source, "field 'tvEsc'"), R.id.tv_esc, "field 'tvEsc'", TextView.class);
    target.etSearch = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.et_search, source, "field 'etSearch'"), R.id.et_search, "field 'etSearch'", EditText.class);
    view = ButterKnifeUtils.findRequiredView(R.id.iv_key_board, source, "field 'ivKeyBoard' and method 'onViewClicked'");
    target.ivKeyBoard = ButterKnifeUtils.findRequiredViewAsType(view, R.id.iv_key_board, "field 'ivKeyBoard'", ImageView.class);
    ivKeyBoardView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceRange = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.tv_price_range, source, "field 'tvPriceRange'"), R.id.tv_price_range, "field 'tvPriceRange'", TextView.class);
    target.tvDelete = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.tv_delete, source, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.llContent = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.ll_content, source, "field 'llContent'"), R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rvGoodsReplace = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.rv_goods_replace, source, "field 'rvGoodsReplace'"), R.id.rv_goods_replace, "field 'rvGoodsReplace'", RecyclerView.class);
    target.tvEmptyPage = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.tv_empty_page, source, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
    target.llBottom = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.ll_bottom, source, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvReplaceAmount = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.tv_replace_amount, source, "field 'tvReplaceAmount'"), R.id.tv_replace_amount, "field 'tvReplaceAmount'", TextView.class);
    view = ButterKnifeUtils.findRequiredView(R.id.tv_confirm, source, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = ButterKnifeUtils.findRequiredViewAsType(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hkvKeyboard = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.pvGoodsReplace = ButterKnifeUtils.findRequiredViewAsType(ButterKnifeUtils.findRequiredView(R.id.pv_goods_replace, source, "field 'pvGoodsReplace'"), R.id.pv_goods_replace, "field 'pvGoodsReplace'", PageView.class);
  }

  @Override
  public void unbind() {
    TakeOutGoodsReplaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of clearing twice.
    this.target = null;

    // The fields are nulled so the activity holds no views after unbind.
    target.llBack = null;
    target.tvEsc = null;
    target.etSearch = null;
    target.ivKeyBoard = null;
    target.tvPriceRange = null;
    target.tvDelete = null;
    target.llContent = null;
    target.rvGoodsReplace = null;
    target.tvEmptyPage = null;
    target.llBottom = null;
    target.tvReplaceAmount = null;
    target.tvConfirm = null;
    target.hkvKeyboard = null;
    target.pvGoodsReplace = null;

    // The listeners are removed so these views can no longer call into the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivKeyBoardView.setOnClickListener(null);
    ivKeyBoardView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
