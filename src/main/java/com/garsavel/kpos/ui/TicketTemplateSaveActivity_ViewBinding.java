package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;

import s3.b_2;
import s3.c_2;

/**
 * Binds the views of a TicketTemplateSaveActivity from its root view and routes four clicks to
 * target.onViewClicked. unbind reverses this and works only once.
 */
public class TicketTemplateSaveActivity_ViewBinding implements Unbinder {
  public TicketTemplateSaveActivity target;

  /**
   * Clickable views are kept here so unbind can still reach them after it has nulled the target's
   * fields.
   */
  public View ivTemplateView;

  public View tvEditView;

  /**
   * commit_tv and save_cancel_tv have no field on the target, so these two references are the only
   * way unbind can detach their listeners.
   */
  public View commitView;

  public View saveCancelView;

  public TicketTemplateSaveActivity_ViewBinding(final TicketTemplateSaveActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlRoot = c_2.a(c_2.b(R.id.rl_root, source, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llTemplateType = c_2.a(c_2.b(R.id.ll_template_type, source, "field 'llTemplateType'"), R.id.ll_template_type, "field 'llTemplateType'", LinearLayout.class);
    target.shareRb = c_2.a(c_2.b(R.id.share_rb, source, "field 'shareRb'"), R.id.share_rb, "field 'shareRb'", RadioButton.class);
    target.privateRb = c_2.a(c_2.b(R.id.private_rb, source, "field 'privateRb'"), R.id.private_rb, "field 'privateRb'", RadioButton.class);
    target.llTemplateName = c_2.a(c_2.b(R.id.ll_template_name, source, "field 'llTemplateName'"), R.id.ll_template_name, "field 'llTemplateName'", LinearLayout.class);
    target.llTemplate = c_2.a(c_2.b(R.id.ll_template, source, "field 'llTemplate'"), R.id.ll_template, "field 'llTemplate'", LinearLayout.class);
    target.tvTemplateEdit = c_2.a(c_2.b(R.id.tv_template_edit, source, "field 'tvTemplateEdit'"), R.id.tv_template_edit, "field 'tvTemplateEdit'", TextView.class);
    target.tvTemplate = c_2.a(c_2.b(R.id.tv_template, source, "field 'tvTemplate'"), R.id.tv_template, "field 'tvTemplate'", TextView.class);
    // The same lookup feeds both the field and the listener, so the view is held in a local first.
    view = c_2.b(R.id.tv_edit, source, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = c_2.a(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public final void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEditTemplate = c_2.a(c_2.b(R.id.ll_edit_template, source, "field 'llEditTemplate'"), R.id.ll_edit_template, "field 'llEditTemplate'", LinearLayout.class);
    target.etTemplate = c_2.a(c_2.b(R.id.et_template, source, "field 'etTemplate'"), R.id.et_template, "field 'etTemplate'", EditText.class);
    view = c_2.b(R.id.iv_template, source, "field 'ivTemplate' and method 'onViewClicked'");
    target.ivTemplate = c_2.a(view, R.id.iv_template, "field 'ivTemplate'", ImageView.class);
    ivTemplateView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public final void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = c_2.a(c_2.b(R.id.ll_bottom, source, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.templateRg = c_2.a(c_2.b(R.id.template_rg, source, "field 'templateRg'"), R.id.template_rg, "field 'templateRg'", RadioGroup.class);
    target.llKeyboard = c_2.a(c_2.b(R.id.ll_keyboard, source, "field 'llKeyboard'"), R.id.ll_keyboard, "field 'llKeyboard'", LinearLayout.class);
    target.hkvKeyboard = c_2.a(c_2.b(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    // This view gets only a click handler. The activity has no field for it.
    view = c_2.b(R.id.commit_tv, source, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public final void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.b(R.id.save_cancel_tv, source, "method 'onViewClicked'");
    saveCancelView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public final void a(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    TicketTemplateSaveActivity target = this.target;
    // Unbinding is one-shot. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that any later call fails at the check above.
    this.target = null;

    target.rlRoot = null;
    target.llTemplateType = null;
    target.shareRb = null;
    target.privateRb = null;
    target.llTemplateName = null;
    target.llTemplate = null;
    target.tvTemplateEdit = null;
    target.tvTemplate = null;
    target.tvEdit = null;
    target.llEditTemplate = null;
    target.etTemplate = null;
    target.ivTemplate = null;
    target.llBottom = null;
    target.templateRg = null;
    target.llKeyboard = null;
    target.hkvKeyboard = null;

    // Listeners are removed through the kept views, because the target's fields are already null
    // by this point.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    ivTemplateView.setOnClickListener(null);
    ivTemplateView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    saveCancelView.setOnClickListener(null);
    saveCancelView = null;
  }
}
