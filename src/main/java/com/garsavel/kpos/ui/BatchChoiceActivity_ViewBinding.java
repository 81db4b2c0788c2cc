/*
 * Binds five views of a BatchChoiceActivity layout to the activity's fields and later clears them.
 * The constructor finds each view by id under the given root and casts it to its field type.
 * unbind nulls those fields and drops the activity reference, so one bind is matched by exactly
 * one unbind.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SelectRecycleView;
import butterknife.internal.Utils;

public class BatchChoiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public BatchChoiceActivity activity;

  public BatchChoiceActivity_ViewBinding(BatchChoiceActivity activity, View source) {
    this.activity = activity;
    // findRequiredView fails if the id is absent under source, and castView fails if the found
    // view is not of the requested class.
    activity.llContent = Utils.castView(Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'", ViewGroup.class); 
    activity.rvList = Utils.castView(Utils.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'", SelectRecycleView.class); 
    activity.pvOrder = Utils.castView(Utils.findRequiredView(source, R.id.pv_order, "field 'pvOrder'"), R.id.pv_order, "field 'pvOrder'", PageView.class); 
    activity.llEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class); 
    activity.tvEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
  }

  @Override
  public void unbind() {
    BatchChoiceActivity activity = this.activity;
    // A second unbind finds the reference already null and throws instead of clearing twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.llContent = null;
    activity.rvList = null;
    activity.pvOrder = null;
    activity.llEmpty = null;
    activity.tvEmptyPage = null;
  }
}
