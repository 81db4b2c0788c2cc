package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.SelectRecycleView;

public class BatchChoiceActivity_ViewBinding implements Unbinder {
  public BatchChoiceActivity activity;

  public BatchChoiceActivity_ViewBinding(BatchChoiceActivity activity, View source) {
    this.activity = activity;
    activity.llContent = s3.c_2.a(s3.c_2.b(R.ViewIds.ll_content, source, "field 'llContent'"), R.ViewIds.ll_content, "field 'llContent'", ViewGroup.class); 
    activity.rvList = s3.c_2.a(s3.c_2.b(R.ViewIds.rv_list, source, "field 'rvList'"), R.ViewIds.rv_list, "field 'rvList'", SelectRecycleView.class); 
    activity.pvOrder = s3.c_2.a(s3.c_2.b(R.ViewIds.pv_order, source, "field 'pvOrder'"), R.ViewIds.pv_order, "field 'pvOrder'", PageView.class); 
    activity.llEmpty = s3.c_2.a(s3.c_2.b(R.ViewIds.ll_empty, source, "field 'llEmpty'"), R.ViewIds.ll_empty, "field 'llEmpty'", LinearLayout.class); 
    activity.tvEmptyPage = s3.c_2.a(s3.c_2.b(R.ViewIds.tv_empty_page, source, "field 'tvEmptyPage'"), R.ViewIds.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
  }

  @Override
  public void unbind() {
    BatchChoiceActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.llContent = null;
    activity.rvList = null;
    activity.pvOrder = null;
    activity.llEmpty = null;
    activity.tvEmptyPage = null;
  }
}
