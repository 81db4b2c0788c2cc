/*
 * Connects the fields of a TicketTemplateSaveActivity to the views with matching ids in a source
 * view, and sends clicks on four views to the activity's single onViewClicked method. The
 * constructor finds each required id, casts it to the declared class and stores it in the
 * activity. It also keeps the four clickable views in this object so their listeners can be
 * removed later. unbind clears the activity's fields and those listeners; it may run only once,
 * and a second call throws.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketTemplateSaveActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; unbind sets it to null, and the null check at the start
   * of unbind relies on that.
   */
  public TicketTemplateSaveActivity target;

  /**
   * The clickable views are kept here as well as on the target, because commit_tv and
   * save_cancel_tv have no field on the activity and unbind still needs to reach them.
   */
  public View ivTemplateView;

  public View tvEditView;

  public View commitView;

  public View saveCancelView;

  public TicketTemplateSaveActivity_ViewBinding(final TicketTemplateSaveActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source hierarchy, and castView throws if the
    // view is not of the given class. The quoted string names the field in that error message.
    target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llTemplateType = Utils.castView(Utils.findRequiredView(source, R.id.ll_template_type, "field 'llTemplateType'"), R.id.ll_template_type, "field 'llTemplateType'", LinearLayout.class);
    target.shareRb = Utils.castView(Utils.findRequiredView(source, R.id.share_rb, "field 'shareRb'"), R.id.share_rb, "field 'shareRb'", RadioButton.class);
    target.privateRb = Utils.castView(Utils.findRequiredView(source, R.id.private_rb, "field 'privateRb'"), R.id.private_rb, "field 'privateRb'", RadioButton.class);
    target.llTemplateName = Utils.castView(Utils.findRequiredView(source, R.id.ll_template_name, "field 'llTemplateName'"), R.id.ll_template_name, "field 'llTemplateName'", LinearLayout.class);
    target.llTemplate = Utils.castView(Utils.findRequiredView(source, R.id.ll_template, "field 'llTemplate'"), R.id.ll_template, "field 'llTemplate'", LinearLayout.class);
    target.tvTemplateEdit = Utils.castView(Utils.findRequiredView(source, R.id.tv_template_edit, "field 'tvTemplateEdit'"), R.id.tv_template_edit, "field 'tvTemplateEdit'", TextView.class);
    target.tvTemplate = Utils.castView(Utils.findRequiredView(source, R.id.tv_template, "field 'tvTemplate'"), R.id.tv_template, "field 'tvTemplate'", TextView.class);
    // tv_edit is both a field and a click source, so the one lookup feeds the cast, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // The debouncing listener drops repeat clicks that arrive before the earlier click is handled.
    // All four listeners call the same onViewClicked, which tells the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEditTemplate = Utils.castView(Utils.findRequiredView(source, R.id.ll_edit_template, "field 'llEditTemplate'"), R.id.ll_edit_template, "field 'llEditTemplate'", LinearLayout.class);
    target.etTemplate = Utils.castView(Utils.findRequiredView(source, R.id.et_template, "field 'etTemplate'"), R.id.et_template, "field 'etTemplate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_template, "field 'ivTemplate' and method 'onViewClicked'");
    target.ivTemplate = Utils.castView(view, R.id.iv_template, "field 'ivTemplate'", ImageView.class);
    ivTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.castView(Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.templateRg = Utils.castView(Utils.findRequiredView(source, R.id.template_rg, "field 'templateRg'"), R.id.template_rg, "field 'templateRg'", RadioGroup.class);
    target.llKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.ll_keyboard, "field 'llKeyboard'"), R.id.ll_keyboard, "field 'llKeyboard'", LinearLayout.class);
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    // This view is bound only for clicks, so no cast is made and the activity gets no field for
    // it.
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_cancel_tv, "method 'onViewClicked'");
    saveCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    TicketTemplateSaveActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of silently
    // doing nothing.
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
    target.templateRg = null;
    target.llKeyboard = null;
    target.hkvKeyboard = null;

    // Removing the listeners breaks the link from these views to the anonymous listeners, which
    // capture target.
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
