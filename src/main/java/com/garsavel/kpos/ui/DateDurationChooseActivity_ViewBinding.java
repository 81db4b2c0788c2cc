/*
 * Looks up every view of DateDurationChooseActivity by id, through ButterKnife's Utils, which
 * throws when a required view is absent, and stores each view in the activity's fields. Both
 * buttons get debounced listeners that forward to onViewClicked, which tells cancel and confirm
 * apart by view id. The button views are kept so unbind can detach their listeners, and unbind
 * clears every field. It may run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;

public class DateDurationChooseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  public DateDurationChooseActivity target;

  public View cancelView;

  public View confirmView;

  public DateDurationChooseActivity_ViewBinding(DateDurationChooseActivity target, View source) {
    this.target = target;

    View view;
    target.dtvTitle = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    target.etStartDate = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.et_start_date, "field 'etStartDate'"), R.id.et_start_date, "field 'etStartDate'", EditText.class);
    target.etEndDate = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.et_end_date, "field 'etEndDate'"), R.id.et_end_date, "field 'etEndDate'", EditText.class);
    target.tvErrorStart = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_error_start, "field 'tvErrorStart'"), R.id.tv_error_start, "field 'tvErrorStart'", TextView.class);
    target.tvErrorEnd = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_error_end, "field 'tvErrorEnd'"), R.id.tv_error_end, "field 'tvErrorEnd'", TextView.class);
    target.wheelLayout = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.wheel_picker_date, "field 'wheelLayout'"), R.id.wheel_picker_date, "field 'wheelLayout'", DateWheelLayout.class);
    // The same view is stored in the activity field and kept in cancelView for unbind.
    view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
    target.tkTvCancel = Utils.findRequiredViewAsType(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
    cancelView = view;
    view.setOnClickListener(new DateDurationChooseActivity_ViewBinding.CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.findRequiredViewAsType(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new DateDurationChooseActivity_ViewBinding.ConfirmClickListener(target));
  }

  @Override
  public void unbind() {
    DateDurationChooseActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.dtvTitle = null;
      target.etStartDate = null;
      target.etEndDate = null;
      target.tvErrorStart = null;
      target.tvErrorEnd = null;
      target.wheelLayout = null;
      target.tkTvCancel = null;
      target.tkTvConfirm = null;
      // Detaching the listeners stops the buttons from keeping a reference to the activity after
      // unbinding.
      cancelView.setOnClickListener(null);
      this.cancelView = null;
      confirmView.setOnClickListener(null);
      this.confirmView = null;
    }
  }

  /**
   * Forwards to onViewClicked. DebouncingOnClickListener decides when doClick runs.
   */
  public static final class CancelClickListener extends DebouncingOnClickListener {
    public final DateDurationChooseActivity activity;

    public CancelClickListener(DateDurationChooseActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View p0) {
      this.activity.onViewClicked(p0);
    }
  }

  /**
   * Identical to CancelClickListener. Both call onViewClicked, which branches on the view id
   * rather than on which listener fired.
   */
  public static final class ConfirmClickListener extends DebouncingOnClickListener {
    public final DateDurationChooseActivity activity;

    public ConfirmClickListener(DateDurationChooseActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View p0) {
      this.activity.onViewClicked(p0);
    }
  }
}
