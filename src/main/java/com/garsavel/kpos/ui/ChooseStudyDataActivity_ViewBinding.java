/*
 * Attaches ChooseStudyDataActivity's layout views to its fields. Each view is looked up by id,
 * cast to the field's type and assigned. The close and confirm views get debounced listeners that
 * both call activity.onClick, which then branches on the view id. Those two views are also kept
 * here so unbind can detach their listeners. unbind clears everything and can run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import com.garsavel.kpos.R;

public class ChooseStudyDataActivity_ViewBinding implements Unbinder {
  public ChooseStudyDataActivity target;

  public View ivCloseView;

  public View tvConfirmView;

  public ChooseStudyDataActivity_ViewBinding(ChooseStudyDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id. The text passed in is used
    // to name the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept only so unbind can remove this listener later.
    ivCloseView = view;
    view.setOnClickListener(new CloseClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new ConfirmClickListener(target));
    target.rvDataList = Utils.castView(Utils.findRequiredView(source, R.id.rv_data_list, "field 'rvDataList'"), R.id.rv_data_list, "field 'rvDataList'", RecyclerView.class);
    target.tvEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", ViewGroup.class);
    target.tvBottomTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_bottom_tip, "field 'tvBottomTip'"), R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
  }

  @Override
  public final void unbind() {
    ChooseStudyDataActivity target = this.target;
    // target is set to null first, so a second unbind call is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvConfirm = null;
    target.rvDataList = null;
    target.tvEmptyPage = null;
    target.tvBottomTip = null;

    // Removing the listeners drops their references to the activity along with the views.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }

  /**
   * DebouncingOnClickListener drops a click that arrives right after another one, so a double tap
   * on close or confirm acts once.
   */
  public static final class CloseClickListener extends DebouncingOnClickListener {
    public final ChooseStudyDataActivity activity;

    public CloseClickListener(ChooseStudyDataActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      activity.onClick(view);
    }
  }

  public static final class ConfirmClickListener extends DebouncingOnClickListener {
    public final ChooseStudyDataActivity activity;

    public ConfirmClickListener(ChooseStudyDataActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      activity.onClick(view);
    }
  }
}
