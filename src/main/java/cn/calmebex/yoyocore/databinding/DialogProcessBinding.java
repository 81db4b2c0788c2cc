/*
 * Holds typed references to the views of the dialog_process layout: an icon, a close container, a
 * progress bar and two text views, plus the ConstraintLayout root. Both inflate methods inflate
 * the layout and pass the root to bind. bind checks each view in a fixed order and returns a
 * binding only when all five exist. Otherwise it throws NullPointerException naming the first view
 * that is absent.
 */
package cn.calmebex.yoyocore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.calmebex.yoyocore.R;

import androidx.viewbinding.ViewBinding;

public final class DialogProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final ProgressBar pbProcess;

  @NonNull
  public final TextView tvDownloading;

  @NonNull
  public final TextView tvProcess;

  /**
   * Private, so instances come only from bind, which ensures every stored view is non-null.
   */
  private DialogProcessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llClose, @NonNull ProgressBar pbProcess,
      @NonNull TextView tvDownloading, @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llClose = llClose;
    this.pbProcess = pbProcess;
    this.tvDownloading = tvDownloading;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller places getRoot() wherever it is
   * needed.
   */
  @NonNull
  public static DialogProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the layout params come from parent while
    // adding the view stays explicit. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessBinding bind(@NonNull View rootView) {
    // Look up each view in turn; the first one missing is reported by its id.
    int id;
    // The lookup order is ivIcon, llClose, pbProcess, tvDownloading, tvProcess. If both llClose
    // and pbProcess are missing, id still holds llClose when the block exits, so only llClose is
    // reported.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.pbProcess;
      ProgressBar pbProcess = rootView.findViewById(id);
      if (pbProcess == null) {
        break missingId;
      }

      id = R.id.tvDownloading;
      TextView tvDownloading = rootView.findViewById(id);
      if (tvDownloading == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      TextView tvProcess = rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new DialogProcessBinding((ConstraintLayout) rootView, ivIcon, llClose, pbProcess,
          tvDownloading, tvProcess);
    }
    // getResourceName turns the failing id into its "package:id/name" form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
