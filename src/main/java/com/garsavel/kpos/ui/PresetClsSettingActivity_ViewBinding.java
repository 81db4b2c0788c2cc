package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DropDownSelectView;

/**
 * Binds the activity's views and click handlers. The two clickable views are also kept here so
 * unbind can detach their listeners after the activity's fields are cleared.
 */
public class PresetClsSettingActivity_ViewBinding implements Unbinder {
  public PresetClsSettingActivity target;

  public View viewAllCls;

  public View viewSecondAllCls;

  public PresetClsSettingActivity_ViewBinding(final PresetClsSettingActivity target, View source) {
    this.target = target;

    View view;
    target.llTop = s3.c_2.a(s3.c_2.b(R.ViewIds.ll_top, source, "field 'llTop'"), R.ViewIds.ll_top, "field 'llTop'", LinearLayout.class);
    target.llEmpty = s3.c_2.a(s3.c_2.b(R.ViewIds.ll_empty, source, "field 'llEmpty'"), R.ViewIds.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvPreset = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_preset, source, "field 'tvPreset'"), R.ViewIds.tv_preset, "field 'tvPreset'", TextView.class);
    target.ddsvClsLevel = s3.c_2.a(s3.c_2.b(R.ViewIds.ddsv_cls_level, source, "field 'ddsvClsLevel'"), R.ViewIds.ddsv_cls_level, "field 'ddsvClsLevel'", DropDownSelectView.class);
    target.rvCls = s3.c_2.a(s3.c_2.b(R.ViewIds.rv_cls, source, "field 'rvCls'"), R.ViewIds.rv_cls, "field 'rvCls'", RecyclerView.class);
    // Shadow views are stored as plain View with no typed cast.
    target.viewClsShadow = s3.c_2.b(R.ViewIds.view_cls_shadow, source, "field 'viewClsShadow'");
    // The same view fills rlAllCls and gets the click listener. Both "all" rows call
    // onViewClicked, so that method must tell them apart by the clicked view.
    view = s3.c_2.b(R.ViewIds.rl_all_cls, source, "field 'rlAllCls' and method 'onViewClicked'");
    target.rlAllCls = s3.c_2.a(view, R.ViewIds.rl_all_cls, "field 'rlAllCls'", RelativeLayout.class);
    viewAllCls = view;
    // The listener holds the final target, so the activity stays reachable from this view until
    // unbind removes the listener.
    view.setOnClickListener(new s3.b_2() {
      @Override
      public final void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAllCls = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_all_cls, source, "field 'tvAllCls'"), R.ViewIds.tv_all_cls, "field 'tvAllCls'", TextView.class);
    target.ivAllCls = s3.c_2.a(s3.c_2.b(R.ViewIds.iv_all_cls, source, "field 'ivAllCls'"), R.ViewIds.iv_all_cls, "field 'ivAllCls'", ImageView.class);
    target.llSecondCls = s3.c_2.a(s3.c_2.b(R.ViewIds.ll_second_cls, source, "field 'llSecondCls'"), R.ViewIds.ll_second_cls, "field 'llSecondCls'", LinearLayout.class);
    target.rvSecondCls = s3.c_2.a(s3.c_2.b(R.ViewIds.rv_second_cls, source, "field 'rvSecondCls'"), R.ViewIds.rv_second_cls, "field 'rvSecondCls'", RecyclerView.class);
    target.viewSecondClsShadow = s3.c_2.b(R.ViewIds.view_second_cls_shadow, source, "field 'viewSecondClsShadow'");
    view = s3.c_2.b(R.ViewIds.rl_second_all_cls, source, "field 'rlSecondAllCls' and method 'onViewClicked'");
    target.rlSecondAllCls = s3.c_2.a(view, R.ViewIds.rl_second_all_cls, "field 'rlSecondAllCls'", RelativeLayout.class);
    viewSecondAllCls = view;
    view.setOnClickListener(new s3.b_2() {
      @Override
      public final void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSecondAllCls = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_second_all_cls, source, "field 'tvSecondAllCls'"), R.ViewIds.tv_second_all_cls, "field 'tvSecondAllCls'", TextView.class);
    target.ivSecondAllCls = s3.c_2.a(s3.c_2.b(R.ViewIds.iv_second_all_cls, source, "field 'ivSecondAllCls'"), R.ViewIds.iv_second_all_cls, "field 'ivSecondAllCls'", ImageView.class);
    target.rvItem = s3.c_2.a(s3.c_2.b(R.ViewIds.rv_item, source, "field 'rvItem'"), R.ViewIds.rv_item, "field 'rvItem'", RecyclerView.class);
    target.rvAllCls = s3.c_2.a(s3.c_2.b(R.ViewIds.rv_all_cls, source, "field 'rvAllCls'"), R.ViewIds.rv_all_cls, "field 'rvAllCls'", RecyclerView.class);
    target.rvSecondAllCls = s3.c_2.a(s3.c_2.b(R.ViewIds.rv_second_all_cls, source, "field 'rvSecondAllCls'"), R.ViewIds.rv_second_all_cls, "field 'rvSecondAllCls'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    // this.target is nulled before any field is cleared, so a second unbind call throws instead of
    // clearing twice.
    PresetClsSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.llEmpty = null;
    target.tvPreset = null;
    target.ddsvClsLevel = null;
    target.rvCls = null;
    target.viewClsShadow = null;
    target.rlAllCls = null;
    target.tvAllCls = null;
    target.ivAllCls = null;
    target.llSecondCls = null;
    target.rvSecondCls = null;
    target.viewSecondClsShadow = null;
    target.rlSecondAllCls = null;
    target.tvSecondAllCls = null;
    target.ivSecondAllCls = null;
    target.rvItem = null;
    target.rvAllCls = null;
    target.rvSecondAllCls = null;

    // Listeners are removed through the saved views because target's fields are already null at
    // this point.
    viewAllCls.setOnClickListener(null);
    viewAllCls = null;
    viewSecondAllCls.setOnClickListener(null);
    viewSecondAllCls = null;
  }
}
