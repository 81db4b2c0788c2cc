/*
 * Fills the fourteen view fields of PosInfoActivity from the inflated layout and sends the four
 * clickable views' taps through debouncing listeners to its onClick. The constructor does the
 * binding, and unbind undoes it once. The four view references kept here exist so that unbind can
 * detach the listeners after the activity's own fields are cleared.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;

import butterknife.internal.Utils;

public class PosInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  public PosInfoActivity activity;
  /**
   * Kept separately because unbind clears the activity's fields before removing listeners.
   */
  public View tkTvInitView;
  public View tkTvUploadView;
  public View llServiceVersionView;
  public View llShowServiceVersionView;

  /**
   * ButterKnife's findRequiredView throws if an id is absent from source, and castView throws if
   * the view has the wrong type; the description strings name the field in that error.
   */
  public PosInfoActivity_ViewBinding(final PosInfoActivity activity, View source) {
    this.activity = activity;
    activity.ivServiceVersion = Utils.castView(Utils.findRequiredView(source, R.id.iv_service_version, "field 'ivServiceVersion'"), R.id.iv_service_version, "field 'ivServiceVersion'", ImageView.class);
    activity.tvServiceVersion = Utils.castView(Utils.findRequiredView(source, R.id.tv_service_version, "field 'tvServiceVersion'"), R.id.tv_service_version, "field 'tvServiceVersion'", TextView.class);
    // The description names both the field and onClick because this view is bound to both.
    View view = Utils.findRequiredView(source, R.id.tk_tv_init, "field 'tkTvInit' and method 'onClick'");
    activity.tkTvInit = Utils.castView(view, R.id.tk_tv_init, "field 'tkTvInit'", TkTextView.class);
    tkTvInitView = view;
    // Each listener holds the activity and forwards debounced taps to onClick, the same target
    // dispatchKeyEvent reaches through performClick.
    view.setOnClickListener(new TkInitClickListener(activity));
    view = Utils.findRequiredView(source, R.id.tk_tv_upload, "field 'tkTvUpload' and method 'onClick'");
    activity.tkTvUpload = Utils.castView(view, R.id.tk_tv_upload, "field 'tkTvUpload'", TkTextView.class);
    tkTvUploadView = view;
    view.setOnClickListener(new TkUploadClickListener(activity));
    activity.tvMerchant = Utils.castView(Utils.findRequiredView(source, R.id.tv_merchant, "field 'tvMerchant'"), R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    activity.tvShop = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop'"), R.id.tv_shop, "field 'tvShop'", TextView.class);
    activity.tvPos = Utils.castView(Utils.findRequiredView(source, R.id.tv_pos, "field 'tvPos'"), R.id.tv_pos, "field 'tvPos'", TextView.class);
    activity.tvServiceVersion2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_service_version2, "field 'tvServiceVersion2'"), R.id.tv_service_version2, "field 'tvServiceVersion2'", TextView.class);
    activity.tvVersion = Utils.castView(Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service_version, "field 'llServiceVersion' and method 'onClick'");
    activity.llServiceVersion = Utils.castView(view, R.id.ll_service_version, "field 'llServiceVersion'", ViewGroup.class);
    llServiceVersionView = view;
    view.setOnClickListener(new ServiceVersionClickListener(activity));
    // No cast is needed because viewServiceVersion is declared as a plain View.
    activity.viewServiceVersion = Utils.findRequiredView(source, R.id.view_service_version, "field 'viewServiceVersion'");
    activity.logo_img = Utils.castView(Utils.findRequiredView(source, R.id.logo_img, "field 'logo_img'"), R.id.logo_img, "field 'logo_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_show_service_version, "field 'llShowServiceVersion' and method 'onClick'");
    activity.llShowServiceVersion = Utils.castView(view, R.id.ll_show_service_version, "field 'llShowServiceVersion'", ViewGroup.class);
    llShowServiceVersionView = view;
    view.setOnClickListener(new ShowServiceVersionClickListener(activity));
    activity.tvServiceVersionKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_service_version_key, "field 'tvServiceVersionKey'"), R.id.tv_service_version_key, "field 'tvServiceVersionKey'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because the activity reference is already null.
   */
  @Override
  public final void unbind() {
    PosInfoActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Cleared first so any later call is rejected even though the rest of this block still runs.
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
      // Removing the listeners stops a late tap from reaching onClick after the activity's view
      // fields are null.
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
