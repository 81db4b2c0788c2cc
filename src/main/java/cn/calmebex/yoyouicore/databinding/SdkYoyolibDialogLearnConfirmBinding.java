/*
 * View binding for layout sdk_yoyolib_dialog_learn_confirm: a root LinearLayout with two
 * YoyoRoundButtons and two TextViews, all required. Both inflate overloads create the view and
 * pass it to bind. bind finds each child in a fixed order and is the only path to the private
 * constructor, so every field of a returned binding is non-null. The first missing child makes
 * bind throw NullPointerException naming that id.
 */
package cn.calmebex.yoyouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calmebex.yoyobase.view.roundview.YoyoRoundButton;
import cn.calmebex.yoyouicore.R;

public final class SdkYoyolibDialogLearnConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YoyoRoundButton cancelBtn;

  @NonNull
  public final YoyoRoundButton sureBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and positional: cancelBtn and sureBtn share a type, as do tvContent and tvTitle, so
   * swapped arguments would compile but bind the wrong views.
   */
  private SdkYoyolibDialogLearnConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull YoyoRoundButton cancelBtn, @NonNull YoyoRoundButton sureBtn,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.sureBtn = sureBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkYoyolibDialogLearnConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, since the parent is null and attach is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkYoyolibDialogLearnConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and, if requested, added afterwards, so bind always receives
    // the inflated root. A null parent with attachToParent true fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.sdk_yoyolib_dialog_learn_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkYoyolibDialogLearnConfirmBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing ends the block and is reported by id.
    int id;
    // Order of checks is cancelBtn, sureBtn, tv_content, tv_title. If both buttons are absent,
    // only cancelBtn is reported.
    missingId: {
      id = R.id.cancelBtn;
      // The generic findViewById result is cast to YoyoRoundButton; a view of another class under
      // this id throws ClassCastException rather than the missing-view error.
      YoyoRoundButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      YoyoRoundButton sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a wrong root
      // type surfaces here as ClassCastException.
      return new SdkYoyolibDialogLearnConfirmBinding((LinearLayout) rootView, cancelBtn, sureBtn,
          tvContent, tvTitle);
    }
    // id still holds the lookup that failed. getResourceName throws Resources.NotFoundException if
    // that id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
