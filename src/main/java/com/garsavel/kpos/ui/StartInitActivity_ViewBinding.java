/*
 * Binds StartInitActivity's view fields to views in the given layout root and sends clicks on the
 * keyboard, touch, start and exit views to target.onClick through DebouncingOnClickListener. The
 * constructor looks up each view as required and casts it to its field's type. unbind clears those
 * fields and the four listeners, and it can succeed only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DropDownSelectView;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Keeps its own references to the four clickable views, so unbind can still detach their listeners
 * after the target's fields are nulled.
 */
public class StartInitActivity_ViewBinding implements Unbinder {
  public StartInitActivity target;

  public View viewKeyboard;

  public View viewTouch;

  public View viewStart;

  public View viewExit;

  /**
   * Each lookup names the field, and for clickable views the method, in its description, so a
   * missing id or wrong view type fails with that text during construction.
   */
  public StartInitActivity_ViewBinding(final StartInitActivity target, View source) {
    this.target = target;

    View view;
    target.ddsLang = Utils.castView(Utils.findRequiredView(source, R.id.dds_lang, "field 'ddsLang'"), R.id.dds_lang, "field 'ddsLang'", DropDownSelectView.class);
    target.llStartInit = Utils.castView(Utils.findRequiredView(source, R.id.ll_start_init, "field 'llStartInit'"), R.id.ll_start_init, "field 'llStartInit'", LinearLayout.class);
    target.tvEsc = Utils.castView(Utils.findRequiredView(source, R.id.tv_esc, "field 'tvEsc'"), R.id.tv_esc, "field 'tvEsc'", TextView.class);
    // The same view object is stored in the target field and in viewKeyboard and gets the
    // listener; the touch, start and exit blocks below repeat this pattern.
    view = Utils.findRequiredView(source, R.id.ll_keyboard, "field 'llKeyboard' and method 'onClick'");
    target.llKeyboard = Utils.castView(view, R.id.ll_keyboard, "field 'llKeyboard'", ViewGroup.class);
    viewKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard'"), R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_touch, "field 'llTouch' and method 'onClick'");
    target.llTouch = Utils.castView(view, R.id.ll_touch, "field 'llTouch'", ViewGroup.class);
    viewTouch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTouch = Utils.castView(Utils.findRequiredView(source, R.id.iv_touch, "field 'ivTouch'"), R.id.iv_touch, "field 'ivTouch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_start, "field 'tkTvStart' and method 'onClick'");
    target.tkTvStart = Utils.castView(view, R.id.tk_tv_start, "field 'tkTvStart'", TkTextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit, "field 'llExit' and method 'onClick'");
    target.llExit = Utils.castView(view, R.id.ll_exit, "field 'llExit'", ViewGroup.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StartInitActivity target = this.target;
    // target is nulled on the next line, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ddsLang = null;
    target.llStartInit = null;
    target.tvEsc = null;
    target.llKeyboard = null;
    target.ivKeyboard = null;
    target.llTouch = null;
    target.ivTouch = null;
    target.tkTvStart = null;
    target.llExit = null;

    // Listeners are removed through the saved references because the target's fields were already
    // set to null above.
    viewKeyboard.setOnClickListener(null);
    viewKeyboard = null;
    viewTouch.setOnClickListener(null);
    viewTouch = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}
