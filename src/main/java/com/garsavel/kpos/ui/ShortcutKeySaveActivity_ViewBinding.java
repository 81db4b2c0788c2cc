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
import viewbinder.ButterKnifeUtils;

/**
 * Binds the activity's views and sends the four clickable views to onViewClicked.
 */
public class ShortcutKeySaveActivity_ViewBinding implements Unbinder {
  public ShortcutKeySaveActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  public View tvEditView;
  public View ivTemplateView;
  public View commitView;
  public View saveCancelView;

  /**
   * The description strings name the field or method each id is bound for.
   */
  public ShortcutKeySaveActivity_ViewBinding(ShortcutKeySaveActivity target,
      View source) {
    this.target = target;

    target.rlRoot = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(R.id.rl_root, source, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'",
        RelativeLayout.class);
    target.llTemplateType = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(R.id.ll_template_type, source, "field 'llTemplateType'"),
        R.id.ll_template_type, "field 'llTemplateType'", LinearLayout.class);
    target.shareRb = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(R.id.share_rb, source, "field 'shareRb'"), R.id.share_rb, "field 'shareRb'",
        RadioButton.class);
    target.privateRb = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(R.id.private_rb, source, "field 'privateRb'"), R.id.private_rb,
        "field 'privateRb'", RadioButton.class);
    target.llTemplateName = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(R.id.ll_template_name, source, "field 'llTemplateName'"),
        R.id.ll_template_name, "field 'llTemplateName'", LinearLayout.class);
    target.llTemplate = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(R.id.ll_template, source, "field 'llTemplate'"), R.id.ll_template,
        "field 'llTemplate'", LinearLayout.class);
    target.tvTemplateEdit = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(R.id.tv_template_edit, source, "field 'tvTemplateEdit'"),
        R.id.tv_template_edit, "field 'tvTemplateEdit'", TextView.class);
    target.tvTemplate = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(R.id.tv_template, source, "field 'tvTemplate'"), R.id.tv_template,
        "field 'tvTemplate'", TextView.class);
    View view;
    view = ButterKnifeUtils.findRequiredView(R.id.tv_edit, source, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = ButterKnifeUtils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new TvEditClickListener(target));
    target.llEditTemplate = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(R.id.ll_edit_template, source, "field 'llEditTemplate'"),
        R.id.ll_edit_template, "field 'llEditTemplate'", LinearLayout.class);
    target.etTemplate = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(R.id.et_template, source, "field 'etTemplate'"), R.id.et_template,
        "field 'etTemplate'", EditText.class);
    view = ButterKnifeUtils.findRequiredView(R.id.iv_template, source, "field 'ivTemplate' and method 'onViewClicked'");
    target.ivTemplate = ButterKnifeUtils.castView(view, R.id.iv_template, "field 'ivTemplate'",
        ImageView.class);
    ivTemplateView = view;
    view.setOnClickListener(new IvTemplateClickListener(target));
    target.llBottom = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(R.id.ll_bottom, source, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'",
        LinearLayout.class);
    target.hkvKeyboard = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard,
        "field 'hkvKeyboard'", HoverKeyboardView.class);
    target.llKeyboard = ButterKnifeUtils.castView(
        ButterKnifeUtils.findRequiredView(R.id.ll_keyboard, source, "field 'llKeyboard'"), R.id.ll_keyboard,
        "field 'llKeyboard'", ViewGroup.class);
    // Commit and cancel have no activity field; they are bound only for clicks.
    view = ButterKnifeUtils.findRequiredView(R.id.commit_tv, source, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new CommitClickListener(target));
    view = ButterKnifeUtils.findRequiredView(R.id.save_cancel_tv, source, "method 'onViewClicked'");
    saveCancelView = view;
    view.setOnClickListener(new SaveCancelClickListener(target));
  }

  /**
   * Clears target first, so a second call throws instead of running twice.
   */
  @Override public final void unbind() {
    ShortcutKeySaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so they are not used after unbinding.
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

    // The listeners hold the activity, so they are detached from each view before the view
    // reference is dropped.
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
