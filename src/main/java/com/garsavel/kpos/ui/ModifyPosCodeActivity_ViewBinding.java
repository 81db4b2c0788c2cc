package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;

public class ModifyPosCodeActivity_ViewBinding implements Unbinder {
  public ModifyPosCodeActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  public View idViewClicked;

  public ModifyPosCodeActivity_ViewBinding(ModifyPosCodeActivity target, View source) {
    this.target = target;

    target.llRoot = s3.c_2.a(s3.c_2.b(R.id.ll_root, source, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvOldPosCode = s3.c_2.a(s3.c_2.b(R.id.tv_old_pos_code, source, "field 'tvOldPosCode'"), R.id.tv_old_pos_code, "field 'tvOldPosCode'", TextView.class);
    target.ibvInput = s3.c_2.a(s3.c_2.b(R.id.ibv_input, source, "field 'ibvInput'"), R.id.ibv_input, "field 'ibvInput'", InputBoxView.class);
    // iv_keyboard is looked up once and serves both as the field and as the click source.
    idViewClicked = s3.c_2.b(R.id.iv_keyboard, source, "field 'ivKeyboard' and method 'onViewClicked'");
    target.ivKeyboard = s3.c_2.a(idViewClicked, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    // Clicks go to target.onViewClicked through OnViewClickListener.
    idViewClicked.setOnClickListener(new OnViewClickListener(target));

    target.hkvKeyboard = s3.c_2.a(s3.c_2.b(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
  }

  @Override
  public final void unbind() {
    ModifyPosCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvOldPosCode = null;
    target.ibvInput = null;
    target.ivKeyboard = null;
    target.hkvKeyboard = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // at the activity.
    idViewClicked.setOnClickListener(null);
    idViewClicked = null;
  }
}
