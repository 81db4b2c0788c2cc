package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;

import viewbinding.ButterKnifeUtils;

/**
 * Binds the activity's view fields by id and routes four clickable views to
 * PosInfoActivity.onClick. unbind reverses all of it.
 */
public class PosInfoActivity_ViewBinding implements Unbinder {
  public PosInfoActivity activity;
  public View tkTvInitView;
  public View tkTvUploadView;
  public View llServiceVersionView;
  public View llShowServiceVersionView;

  public PosInfoActivity_ViewBinding(final PosInfoActivity activity, View source) {
    this.activity = activity;
    // Each description string names the field or method being bound, to identify a view that is
    // missing or of the wrong type.
    activity.ivServiceVersion = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.iv_service_version, source, "field 'ivServiceVersion'"), R.id.iv_service_version, "field 'ivServiceVersion'", ImageView.class);
    activity.tvServiceVersion = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_service_version, source, "field 'tvServiceVersion'"), R.id.tv_service_version, "field 'tvServiceVersion'", TextView.class);
    View view = ButterKnifeUtils.findRequiredView(R.id.tk_tv_init, source, "field 'tkTvInit' and method 'onClick'");
    activity.tkTvInit = ButterKnifeUtils.castView(view, R.id.tk_tv_init, "field 'tkTvInit'", TkTextView.class);
    // Clickable views are kept so unbind can detach their listeners after the activity fields are
    // cleared.
    tkTvInitView = view;
    view.setOnClickListener(new TkInitClickListener(activity));
    view = ButterKnifeUtils.findRequiredView(R.id.tk_tv_upload, source, "field 'tkTvUpload' and method 'onClick'");
    activity.tkTvUpload = ButterKnifeUtils.castView(view, R.id.tk_tv_upload, "field 'tkTvUpload'", TkTextView.class);
    tkTvUploadView = view;
    view.setOnClickListener(new TkUploadClickListener(activity));
    activity.tvMerchant = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_merchant, source, "field 'tvMerchant'"), R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    activity.tvShop = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_shop, source, "field 'tvShop'"), R.id.tv_shop, "field 'tvShop'", TextView.class);
    activity.tvPos = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_pos, source, "field 'tvPos'"), R.id.tv_pos, "field 'tvPos'", TextView.class);
    activity.tvServiceVersion2 = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_service_version2, source, "field 'tvServiceVersion2'"), R.id.tv_service_version2, "field 'tvServiceVersion2'", TextView.class);
    activity.tvVersion = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_version, source, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = ButterKnifeUtils.findRequiredView(R.id.ll_service_version, source, "field 'llServiceVersion' and method 'onClick'");
    activity.llServiceVersion = ButterKnifeUtils.castView(view, R.id.ll_service_version, "field 'llServiceVersion'", ViewGroup.class);
    llServiceVersionView = view;
    view.setOnClickListener(new ServiceVersionClickListener(activity));
    // viewServiceVersion is stored as a plain View, so no cast is needed.
    activity.viewServiceVersion = ButterKnifeUtils.findRequiredView(R.id.view_service_version, source, "field 'viewServiceVersion'");
    activity.logo_img = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.logo_img, source, "field 'logo_img'"), R.id.logo_img, "field 'logo_img'", ImageView.class);
    view = ButterKnifeUtils.findRequiredView(R.id.ll_show_service_version, source, "field 'llShowServiceVersion' and method 'onClick'");
    activity.llShowServiceVersion = ButterKnifeUtils.castView(view, R.id.ll_show_service_version, "field 'llShowServiceVersion'", ViewGroup.class);
    llShowServiceVersionView = view;
    view.setOnClickListener(new ShowServiceVersionClickListener(activity));
    activity.tvServiceVersionKey = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_service_version_key, source, "field 'tvServiceVersionKey'"), R.id.tv_service_version_key, "field 'tvServiceVersionKey'", TextView.class);
  }

  /**
   * May be called once. A second call throws because activity is already null.
   */
  @Override
  public final void unbind() {
    PosInfoActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      activity.ivServiceVersion = null;
      activity.tvServiceVersion = null;
      activity.tkTvInit = null;
      activity.tkTvUpload = null;
      activity.tvMerchant = null;
      activity.tvShop = null;
      activity.tvPos = null;
      activity.tvServiceVersion2 = null;
      activity.tvVersion = null;
      activity.llServiceVersion = null;
      activity.viewServiceVersion = null;
      activity.logo_img = null;
      activity.llShowServiceVersion = null;
      activity.tvServiceVersionKey = null;
      // Detaching the listeners stops the views from keeping the activity reachable.
      tkTvInitView.setOnClickListener(null);
      tkTvInitView = null;
      tkTvUploadView.setOnClickListener(null);
      tkTvUploadView = null;
      llServiceVersionView.setOnClickListener(null);
      llServiceVersionView = null;
      llShowServiceVersionView.setOnClickListener(null);
      llShowServiceVersionView = null;
    }
  }
}
