/*
 * Binds MainRightFragment's view fields to views found by id under a source view, and routes
 * clicks on three of those views to the fragment's onClick through debouncing listeners. The
 * constructor looks up each required view, casts it to the field's type and assigns it. unbind
 * reverses this by nulling the fragment's fields and detaching the three listeners. This object
 * keeps its own references to the clickable views so it can still clear their listeners after the
 * fragment's fields are gone. Construction must come before unbind, and unbind may run only once.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.ManualFixPicView;
import com.garsavel.kpos.view.PageView;
import butterknife.internal.Utils;

public class MainRightFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public MainRightFragment target;

  /**
   * Kept apart from target.rlAllCls so unbind can still reach the view to remove its click
   * listener after the fragment field is nulled.
   */
  public View rlAllCls;

  public View rlSecondAllCls;

  public View llSearch;

  /**
   * Every lookup goes through ButterKnife's Utils: findRequiredView throws if the id is missing
   * under source, naming the field in its message, and castView throws if the view is not of the
   * given class, so a layout lacking any of these ids fails here rather than later.
   */
  public MainRightFragment_ViewBinding(final MainRightFragment target, View source) {
    this.target = target;

    View view;
    target.rvCls = Utils.castView(Utils.findRequiredView(source, R.id.rv_cls, "field 'rvCls'"), R.id.rv_cls, "field 'rvCls'", RecyclerView.class);
    target.viewClsShadow = Utils.findRequiredView(source, R.id.view_cls_shadow, "field 'viewClsShadow'");
    target.rvSecondCls = Utils.castView(Utils.findRequiredView(source, R.id.rv_second_cls, "field 'rvSecondCls'"), R.id.rv_second_cls, "field 'rvSecondCls'", RecyclerView.class);
    target.viewSecondClsShadow = Utils.findRequiredView(source, R.id.view_second_cls_shadow, "field 'viewSecondClsShadow'");
    target.rvItem = Utils.castView(Utils.findRequiredView(source, R.id.rv_item, "field 'rvItem'"), R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.mSearchIv = Utils.castView(Utils.findRequiredView(source, R.id.search_iv, "field 'mSearchIv'"), R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    target.tvAllCls = Utils.castView(Utils.findRequiredView(source, R.id.tv_all_cls, "field 'tvAllCls'"), R.id.tv_all_cls, "field 'tvAllCls'", TextView.class);
    target.ivAllCls = Utils.castView(Utils.findRequiredView(source, R.id.iv_all_cls, "field 'ivAllCls'"), R.id.iv_all_cls, "field 'ivAllCls'", ImageView.class);
    target.llSecondCls = Utils.castView(Utils.findRequiredView(source, R.id.ll_second_cls, "field 'llSecondCls'"), R.id.ll_second_cls, "field 'llSecondCls'", LinearLayout.class);
    target.tvSecondAllCls = Utils.castView(Utils.findRequiredView(source, R.id.tv_second_all_cls, "field 'tvSecondAllCls'"), R.id.tv_second_all_cls, "field 'tvSecondAllCls'", TextView.class);
    target.ivSecondAllCls = Utils.castView(Utils.findRequiredView(source, R.id.iv_second_all_cls, "field 'ivSecondAllCls'"), R.id.iv_second_all_cls, "field 'ivSecondAllCls'", ImageView.class);
    target.mSearchErrTv = Utils.castView(Utils.findRequiredView(source, R.id.search_err_tv, "field 'mSearchErrTv'"), R.id.search_err_tv, "field 'mSearchErrTv'", TextView.class);
    // This view is both a field and a click target, so it is fetched once into view, cast for the
    // field, remembered in this binding, and given a listener that forwards to target.onClick.
    view = Utils.findRequiredView(source, R.id.rl_all_cls, "field 'rlAllCls' and method 'onClick'");
    target.rlAllCls = Utils.castView(view, R.id.rl_all_cls, "field 'rlAllCls'", RelativeLayout.class);
    rlAllCls = view;
    view.setOnClickListener(new RlAllClsClickListener(target));
    view = Utils.findRequiredView(source, R.id.rl_second_all_cls, "field 'rlSecondAllCls' and method 'onClick'");
    target.rlSecondAllCls = Utils.castView(view, R.id.rl_second_all_cls, "field 'rlSecondAllCls'", RelativeLayout.class);
    rlSecondAllCls = view;
    view.setOnClickListener(new RlSecondAllClsClickListener(target));
    target.mSearchErrLl = Utils.castView(Utils.findRequiredView(source, R.id.search_err_ll, "field 'mSearchErrLl'"), R.id.search_err_ll, "field 'mSearchErrLl'", LinearLayout.class);
    target.mItemLayout = Utils.castView(Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'"), R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
    target.rlAllClsRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_all_cls_root, "field 'rlAllClsRoot'"), R.id.rl_all_cls_root, "field 'rlAllClsRoot'", RelativeLayout.class);
    target.rvAllCls = Utils.castView(Utils.findRequiredView(source, R.id.rv_all_cls, "field 'rvAllCls'"), R.id.rv_all_cls, "field 'rvAllCls'", RecyclerView.class);
    target.pvCls = Utils.castView(Utils.findRequiredView(source, R.id.pv_cls, "field 'pvCls'"), R.id.pv_cls, "field 'pvCls'", PageView.class);
    target.rlSecondAllClsRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_second_all_cls_root, "field 'rlSecondAllClsRoot'"), R.id.rl_second_all_cls_root, "field 'rlSecondAllClsRoot'", RelativeLayout.class);
    target.rvSecondAllCls = Utils.castView(Utils.findRequiredView(source, R.id.rv_second_all_cls, "field 'rvSecondAllCls'"), R.id.rv_second_all_cls, "field 'rvSecondAllCls'", RecyclerView.class);
    target.pvSecondCls = Utils.castView(Utils.findRequiredView(source, R.id.pv_second_cls, "field 'pvSecondCls'"), R.id.pv_second_cls, "field 'pvSecondCls'", PageView.class);
    target.itemPageView = Utils.castView(Utils.findRequiredView(source, R.id.item_page_iew, "field 'itemPageView'"), R.id.item_page_iew, "field 'itemPageView'", PageView.class);
    target.searchErrTvDetail = Utils.castView(Utils.findRequiredView(source, R.id.search_err_tv_detail, "field 'searchErrTvDetail'"), R.id.search_err_tv_detail, "field 'searchErrTvDetail'", TextView.class);
    target.manualFixPicView = Utils.castView(Utils.findRequiredView(source, R.id.manual_fix_pic_view, "field 'manualFixPicView'"), R.id.manual_fix_pic_view, "field 'manualFixPicView'", ManualFixPicView.class);
    // ll_search has no fragment field; it is only a click target, so this binding holds the only
    // reference to it here.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearch = view;
    view.setOnClickListener(new LlSearchClickListener(target));
  }

  /**
   * Throws IllegalStateException on a second call, because target is cleared first; otherwise it
   * drops every view reference the constructor put on the fragment, then detaches the listeners,
   * whose own fragment references would otherwise keep the fragment reachable from the views.
   */
  @Override
  public final void unbind() {
    MainRightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCls = null;
    target.viewClsShadow = null;
    target.rvSecondCls = null;
    target.viewSecondClsShadow = null;
    target.rvItem = null;
    target.rlRoot = null;
    target.mSearchIv = null;
    target.tvAllCls = null;
    target.ivAllCls = null;
    target.llSecondCls = null;
    target.tvSecondAllCls = null;
    target.ivSecondAllCls = null;
    target.mSearchErrTv = null;
    target.rlAllCls = null;
    target.rlSecondAllCls = null;
    target.mSearchErrLl = null;
    target.mItemLayout = null;
    target.rlAllClsRoot = null;
    target.rvAllCls = null;
    target.pvCls = null;
    target.rlSecondAllClsRoot = null;
    target.rvSecondAllCls = null;
    target.pvSecondCls = null;
    target.itemPageView = null;
    target.searchErrTvDetail = null;
    target.manualFixPicView = null;

    // Listeners are removed through this binding's own fields because the matching fragment fields
    // were nulled just above, and llSearch never had one.
    rlAllCls.setOnClickListener(null);
    rlAllCls = null;
    rlSecondAllCls.setOnClickListener(null);
    rlSecondAllCls = null;
    llSearch.setOnClickListener(null);
    llSearch = null;
  }
}
