package cn.calmebex.yoyouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import cn.calmebex.yoyouicore.R;

/**
 * View binding for yoyo_dialog_process, the one-click learning progress dialog.
 */
public final class YoyoDialogProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final ProgressBar pbProcess;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvDownloading;

  private YoyoDialogProcessBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClose, @NonNull ProgressBar pbProcess, @NonNull TextView tvProcess, @NonNull TextView tvDownloading) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.pbProcess = pbProcess;
    this.tvProcess = tvProcess;
    this.tvDownloading = tvDownloading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoyoDialogProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoyoDialogProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoyo_dialog_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoyoDialogProcessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.pb_process;
      ProgressBar pbProcess = rootView.findViewById(id);
      if (pbProcess == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_downloading;
      TextView tvDownloading = rootView.findViewById(id);
      if (tvDownloading == null) {
        break missingId;
      }

      return new YoyoDialogProcessBinding((LinearLayout) rootView, llClose, pbProcess, tvProcess, tvDownloading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
