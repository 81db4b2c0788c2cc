package cn.calmebex.yoyouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import cn.calmebex.yoyouicore.R;

/**
 * View binding for sdk_yoyolib_view_ein_click_feedback_dlg, the one-click feedback dialog showing the activation code.
 */
public final class SdkYoyolibViewEinClickFeedbackDlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActiveCode;

  private SdkYoyolibViewEinClickFeedbackDlgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActiveCode) {
    this.rootView = rootView;
    this.tvActiveCode = tvActiveCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkYoyolibViewEinClickFeedbackDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkYoyolibViewEinClickFeedbackDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdk_yoyolib_view_ein_click_feedback_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkYoyolibViewEinClickFeedbackDlgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_active_code;
      TextView tvActiveCode = rootView.findViewById(id);
      if (tvActiveCode == null) {
        break missingId;
      }

      return new SdkYoyolibViewEinClickFeedbackDlgBinding((LinearLayout) rootView, tvActiveCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
