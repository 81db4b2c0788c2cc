/*
 * Binds the views of the preset setting screen to the fields of PresetClsSettingActivity and
 * routes taps on two container views to its onViewClicked. The constructor looks up each view by
 * id in the source view, casts it to the field's declared type and assigns it. The two clickable
 * containers get debouncing click listeners and are also kept in this binding's own fields. unbind
 * reverses the work: it nulls every field it set, detaches both listeners and drops its
 * references. unbind may run only once after construction, because a second call finds target null
 * and throws.
 */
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
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PresetClsSettingActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; set to null by the first unbind, which is how
   * a repeated unbind is detected.
   */
  public PresetClsSettingActivity target;

  /**
   * Held here as well as in target.rlAllCls because unbind nulls the activity field before it
   * detaches this view's listener.
   */
  public View viewAllCls;

  public View viewSecondAllCls;

  /**
   * Butter Knife's findRequiredView throws if an id is absent from source, and castView throws if
   * the view is not of the requested type; the quoted description names the field in that error.
   */
  public PresetClsSettingActivity_ViewBinding(final PresetClsSettingActivity target, View source) {
    this.target = target;

    View view;
    target.llTop = Utils.castView(Utils.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvPreset = Utils.castView(Utils.findRequiredView(source, R.id.tv_preset, "field 'tvPreset'"), R.id.tv_preset, "field 'tvPreset'", TextView.class);
    target.ddsvClsLevel = Utils.castView(Utils.findRequiredView(source, R.id.ddsv_cls_level, "field 'ddsvClsLevel'"), R.id.ddsv_cls_level, "field 'ddsvClsLevel'", DropDownSelectView.class);
    target.rvCls = Utils.castView(Utils.findRequiredView(source, R.id.rv_cls, "field 'rvCls'"), R.id.rv_cls, "field 'rvCls'", RecyclerView.class);
    // Stored as a plain View, so no cast is needed.
    target.viewClsShadow = Utils.findRequiredView(source, R.id.view_cls_shadow, "field 'viewClsShadow'");
    // This one lookup serves both the rlAllCls field and the click binding, which is why the
    // description names the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_all_cls, "field 'rlAllCls' and method 'onViewClicked'");
    target.rlAllCls = Utils.castView(view, R.id.rl_all_cls, "field 'rlAllCls'", RelativeLayout.class);
    viewAllCls = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // Both containers call the same onViewClicked, which has to tell them apart by the view's
        // id.
        target.onViewClicked(v);
      }
    });
    target.tvAllCls = Utils.castView(Utils.findRequiredView(source, R.id.tv_all_cls, "field 'tvAllCls'"), R.id.tv_all_cls, "field 'tvAllCls'", TextView.class);
    target.ivAllCls = Utils.castView(Utils.findRequiredView(source, R.id.iv_all_cls, "field 'ivAllCls'"), R.id.iv_all_cls, "field 'ivAllCls'", ImageView.class);
    target.llSecondCls = Utils.castView(Utils.findRequiredView(source, R.id.ll_second_cls, "field 'llSecondCls'"), R.id.ll_second_cls, "field 'llSecondCls'", LinearLayout.class);
    target.rvSecondCls = Utils.castView(Utils.findRequiredView(source, R.id.rv_second_cls, "field 'rvSecondCls'"), R.id.rv_second_cls, "field 'rvSecondCls'", RecyclerView.class);
    target.viewSecondClsShadow = Utils.findRequiredView(source, R.id.view_second_cls_shadow, "field 'viewSecondClsShadow'");
    // The second-level container is wired the same way as rlAllCls, with its own retained view and
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_second_all_cls, "field 'rlSecondAllCls' and method 'onViewClicked'");
    target.rlSecondAllCls = Utils.castView(view, R.id.rl_second_all_cls, "field 'rlSecondAllCls'", RelativeLayout.class);
    viewSecondAllCls = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSecondAllCls = Utils.castView(Utils.findRequiredView(source, R.id.tv_second_all_cls, "field 'tvSecondAllCls'"), R.id.tv_second_all_cls, "field 'tvSecondAllCls'", TextView.class);
    target.ivSecondAllCls = Utils.castView(Utils.findRequiredView(source, R.id.iv_second_all_cls, "field 'ivSecondAllCls'"), R.id.iv_second_all_cls, "field 'ivSecondAllCls'", ImageView.class);
    target.rvItem = Utils.castView(Utils.findRequiredView(source, R.id.rv_item, "field 'rvItem'"), R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.rvAllCls = Utils.castView(Utils.findRequiredView(source, R.id.rv_all_cls, "field 'rvAllCls'"), R.id.rv_all_cls, "field 'rvAllCls'", RecyclerView.class);
    target.rvSecondAllCls = Utils.castView(Utils.findRequiredView(source, R.id.rv_second_all_cls, "field 'rvSecondAllCls'"), R.id.rv_second_all_cls, "field 'rvSecondAllCls'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    // A local copy is taken so the field can be cleared before the activity's fields are reset.
    PresetClsSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call throws instead of running the teardown twice.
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

    // The listeners are removed through the retained views because the matching activity fields
    // were nulled above.
    viewAllCls.setOnClickListener(null);
    viewAllCls = null;
    viewSecondAllCls.setOnClickListener(null);
    viewSecondAllCls = null;
  }
}
