/*
 * Connects ShiftDayKnotDateActivity to its layout. It looks up each of the six buttons, stores
 * them in the activity's fields and sends their clicks to onViewClicked. It also keeps its own
 * reference to each view so that unbind can detach the listeners. unbind clears everything and may
 * run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ShiftDayKnotDateActivity_ViewBinding implements Unbinder {
  public ShiftDayKnotDateActivity target;

  public View todayView;

  public View yesterdayView;

  public View beforeYesterdayView;

  public View customDateView;

  public View cancelView;

  public View confirmView;

  /**
   * source is the view tree that holds the layout's ids. findRequiredView fails with the given
   * description if an id is missing, and castView checks that the view is a TextView. A layout
   * change therefore fails here at binding time instead of showing up later as a null field.
   */
  public ShiftDayKnotDateActivity_ViewBinding(final ShiftDayKnotDateActivity target,
      View source) {
    this.target = target;

    // view is reused for each lookup; the per-button fields keep each view so that its listener
    // can be removed in unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.today_tv, "field 'todayTv' and method 'onViewClicked'");
    target.todayTv = Utils.castView(view, R.id.today_tv, "field 'todayTv'", TextView.class);
    todayView = view;
    // Every button forwards to the same onViewClicked, which tells them apart by view id; the
    // debouncing listener from Butterknife filters out clicks that arrive in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesterday_tv, "field 'yesterdayTv' and method 'onViewClicked'");
    target.yesterdayTv = Utils.castView(view, R.id.yesterday_tv, "field 'yesterdayTv'", TextView.class);
    yesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.before_yesterday_tv, "field 'beforeYesterdayTv' and method 'onViewClicked'");
    target.beforeYesterdayTv = Utils.castView(view, R.id.before_yesterday_tv, "field 'beforeYesterdayTv'", TextView.class);
    beforeYesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_date_tv, "field 'customDateTv' and method 'onViewClicked'");
    target.customDateTv = Utils.castView(view, R.id.custom_date_tv, "field 'customDateTv'", TextView.class);
    customDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    ShiftDayKnotDateActivity target = this.target;
    // A second call to unbind throws, because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and removing the listeners drops the references between the
    // activity and its views once binding ends.
    target.todayTv = null;
    target.yesterdayTv = null;
    target.beforeYesterdayTv = null;
    target.customDateTv = null;
    target.cancelTv = null;
    target.confirmTv = null;

    todayView.setOnClickListener(null);
    todayView = null;
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
    beforeYesterdayView.setOnClickListener(null);
    beforeYesterdayView = null;
    customDateView.setOnClickListener(null);
    customDateView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
