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
import bind.ButterKnifeUtils;
import bind.ViewClickListener;

/**
 * Binds the views to the activity's fields and routes the four clickable views to target.onClick.
 * Each description string names the field or method in the error raised when a required view is
 * absent.
 */
public class StartInitActivity_ViewBinding implements Unbinder {
  public StartInitActivity target;

  public View viewKeyboard;

  public View viewTouch;

  public View viewStart;

  public View viewExit;

  public StartInitActivity_ViewBinding(final StartInitActivity target, View source) {
    this.target = target;

    View view;
    target.ddsLang = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.dds_lang, source, "field 'ddsLang'"), R.id.dds_lang, "field 'ddsLang'", DropDownSelectView.class);
    target.llStartInit = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_start_init, source, "field 'llStartInit'"), R.id.ll_start_init, "field 'llStartInit'", LinearLayout.class);
    target.tvEsc = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.tv_esc, source, "field 'tvEsc'"), R.id.tv_esc, "field 'tvEsc'", TextView.class);
    // The view is also kept in its own field so unbind can detach its listener after the target's
    // fields are cleared.
    view = ButterKnifeUtils.findRequiredView(R.id.ll_keyboard, source, "field 'llKeyboard' and method 'onClick'");
    target.llKeyboard = ButterKnifeUtils.castView(view, R.id.ll_keyboard, "field 'llKeyboard'", ViewGroup.class);
    viewKeyboard = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.iv_keyboard, source, "field 'ivKeyboard'"), R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    view = ButterKnifeUtils.findRequiredView(R.id.ll_touch, source, "field 'llTouch' and method 'onClick'");
    target.llTouch = ButterKnifeUtils.castView(view, R.id.ll_touch, "field 'llTouch'", ViewGroup.class);
    viewTouch = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTouch = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.iv_touch, source, "field 'ivTouch'"), R.id.iv_touch, "field 'ivTouch'", ImageView.class);
    view = ButterKnifeUtils.findRequiredView(R.id.tk_tv_start, source, "field 'tkTvStart' and method 'onClick'");
    target.tkTvStart = ButterKnifeUtils.castView(view, R.id.tk_tv_start, "field 'tkTvStart'", TkTextView.class);
    viewStart = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(R.id.ll_exit, source, "field 'llExit' and method 'onClick'");
    target.llExit = ButterKnifeUtils.castView(view, R.id.ll_exit, "field 'llExit'", ViewGroup.class);
    viewExit = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StartInitActivity target = this.target;
    // unbind is single-use; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding holds nothing
    // afterwards.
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

    // Listeners are removed so the views stop holding the anonymous listeners, which reference the
    // target.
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
