/*
 * Wires DateChooseActivity's annotated fields to views found in a given root view, failing with a
 * message that names the field when an id is missing or has the wrong type. The cancel and confirm
 * views also get click listeners built with the activity, and they are kept so unbind can detach
 * them. unbind nulls every bound field and listener view. A second unbind call throws because
 * target is already null.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import butterknife.internal.Utils;

public class DateChooseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared.
   */
  public DateChooseActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  public View cancelView;

  public View confirmView;

  public DateChooseActivity_ViewBinding(final DateChooseActivity activity, View source) {
    this.target = activity;

    // The wheel views and the validity state are not bound here; initData3 takes the wheels from
    // wheelLayout.
    activity.wheelLayout = Utils.castView(Utils.findRequiredView(source, R.id.wheel_picker_date_wheel, "field 'wheelLayout'"), R.id.wheel_picker_date_wheel, "field 'wheelLayout'", DateWheelLayout.class);
    activity.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    activity.llInputYmd = Utils.castView(Utils.findRequiredView(source, R.id.ll_input_ymd, "field 'llInputYmd'"), R.id.ll_input_ymd, "field 'llInputYmd'", ViewGroup.class);
    activity.etYear = Utils.castView(Utils.findRequiredView(source, R.id.et_year, "field 'etYear'"), R.id.et_year, "field 'etYear'", EditText.class);
    activity.etMonth = Utils.castView(Utils.findRequiredView(source, R.id.et_month, "field 'etMonth'"), R.id.et_month, "field 'etMonth'", EditText.class);
    activity.etDay = Utils.castView(Utils.findRequiredView(source, R.id.et_day, "field 'etDay'"), R.id.et_day, "field 'etDay'", EditText.class);
    activity.tvErrorYear = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_year, "field 'tvErrorYear'"), R.id.tv_error_year, "field 'tvErrorYear'", TextView.class);
    activity.tvErrorMonth = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_month, "field 'tvErrorMonth'"), R.id.tv_error_month, "field 'tvErrorMonth'", TextView.class);
    activity.tvErrorDay = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_day, "field 'tvErrorDay'"), R.id.tv_error_day, "field 'tvErrorDay'", TextView.class);
    View view;
    // One lookup supplies both the tkTvCancel field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    activity.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    view.setOnClickListener(new DateChooseActivity_ViewBinding$CancelClickListener(activity));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    activity.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new DateChooseActivity_ViewBinding$ConfirmClickListener(activity));
  }

  @Override
  public final void unbind() {
    DateChooseActivity activity = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    activity.wheelLayout = null;
    activity.dtvTitle = null;
    activity.llInputYmd = null;
    activity.etYear = null;
    activity.etMonth = null;
    activity.etDay = null;
    activity.tvErrorYear = null;
    activity.tvErrorMonth = null;
    activity.tvErrorDay = null;
    activity.tkTvCancel = null;
    activity.tkTvConfirm = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // listener objects built with the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
