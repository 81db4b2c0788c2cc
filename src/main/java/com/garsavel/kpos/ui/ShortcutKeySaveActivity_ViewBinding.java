/*
 * Connects the layout's views to ShortcutKeySaveActivity's fields and click handling. The
 * constructor looks up each view in source by id, casts it to the field's type and assigns it to
 * target. The four clickable views tv_edit, iv_template, commit_tv and save_cancel_tv get
 * debouncing listeners that call target.onViewClicked. unbind reverses this once: it nulls every
 * field, detaches the listeners and clears target, so a second call throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import butterknife.internal.Utils;

public class ShortcutKeySaveActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  public ShortcutKeySaveActivity target;

  /**
   * Clickable views kept only so that unbind can remove their listeners; commit_tv and
   * save_cancel_tv have no field in the activity.
   */
  public View tvEditView;
  public View ivTemplateView;
  public View commitView;
  public View saveCancelView;

  public ShortcutKeySaveActivity_ViewBinding(ShortcutKeySaveActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is not found in
    // source, and castView throws when the view is not of the given class. A mismatched layout
    // therefore fails here and not later in the activity.
    target.rlRoot = Utils.castView(
        Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'",
        RelativeLayout.class);
    target.llTemplateType = Utils.castView(
        Utils.findRequiredView(source, R.id.ll_template_type, "field 'llTemplateType'"),
        R.id.ll_template_type, "field 'llTemplateType'", LinearLayout.class);
    target.shareRb = Utils.castView(
        Utils.findRequiredView(source, R.id.share_rb, "field 'shareRb'"), R.id.share_rb, "field 'shareRb'",
        RadioButton.class);
    target.privateRb = Utils.castView(
        Utils.findRequiredView(source, R.id.private_rb, "field 'privateRb'"), R.id.private_rb,
        "field 'privateRb'", RadioButton.class);
    target.llTemplateName = Utils.castView(
        Utils.findRequiredView(source, R.id.ll_template_name, "field 'llTemplateName'"),
        R.id.ll_template_name, "field 'llTemplateName'", LinearLayout.class);
    target.llTemplate = Utils.castView(
        Utils.findRequiredView(source, R.id.ll_template, "field 'llTemplate'"), R.id.ll_template,
        "field 'llTemplate'", LinearLayout.class);
    target.tvTemplateEdit = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_template_edit, "field 'tvTemplateEdit'"),
        R.id.tv_template_edit, "field 'tvTemplateEdit'", TextView.class);
    target.tvTemplate = Utils.castView(
        Utils.findRequiredView(source, R.id.tv_template, "field 'tvTemplate'"), R.id.tv_template,
        "field 'tvTemplate'", TextView.class);
    // One local variable is reused for each view that both fills a field and receives a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new TvEditClickListener(target));
    target.llEditTemplate = Utils.castView(
        Utils.findRequiredView(source, R.id.ll_edit_template, "field 'llEditTemplate'"),
        R.id.ll_edit_template, "field 'llEditTemplate'", LinearLayout.class);
    target.etTemplate = Utils.castView(
        Utils.findRequiredView(source, R.id.et_template, "field 'etTemplate'"), R.id.et_template,
        "field 'etTemplate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_template, "field 'ivTemplate' and method 'onViewClicked'");
    target.ivTemplate = Utils.castView(view, R.id.iv_template, "field 'ivTemplate'",
        ImageView.class);
    ivTemplateView = view;
    view.setOnClickListener(new IvTemplateClickListener(target));
    target.llBottom = Utils.castView(
        Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'",
        LinearLayout.class);
    target.hkvKeyboard = Utils.castView(
        Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard,
        "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llKeyboard = Utils.castView(
        Utils.findRequiredView(source, R.id.ll_keyboard, "field 'llKeyboard'"), R.id.ll_keyboard,
        "field 'llKeyboard'", ViewGroup.class);
    // Commit and cancel are only wired to listeners; onViewClicked recognizes them by id.
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new CommitClickListener(target));
    view = Utils.findRequiredView(source, R.id.save_cancel_tv, "method 'onViewClicked'");
    saveCancelView = view;
    view.setOnClickListener(new SaveCancelClickListener(target));
  }

  @Override public final void unbind() {
    // A repeated call finds target already null and throws, and so never touches the activity
    // again.
    ShortcutKeySaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.hkvKeyboard = null;
    target.llKeyboard = null;

    // Removes the listeners so the views no longer hold a reference to the activity through them.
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
