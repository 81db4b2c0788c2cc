/*
 * View binding for layout sdk_yoyolib_dialog_fragment_container, whose root is a FrameLayout with
 * no bound children. Both inflate overloads create the view and pass it to bind, which only wraps
 * it, so getRoot returns that same FrameLayout.
 */
package cn.calmebex.yoyouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calmebex.yoyouicore.R;

public final class SdkYoyolibDialogFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SdkYoyolibDialogFragmentContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkYoyolibDialogFragmentContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no layout params from the XML root until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkYoyolibDialogFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that parent only supplies layout params. Attaching happens
    // below, where a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.sdk_yoyolib_dialog_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkYoyolibDialogFragmentContainerBinding bind(@NonNull View rootView) {
    // The check runs even though the parameter is @NonNull, because the annotation is not enforced
    // at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a FrameLayout.
    return new SdkYoyolibDialogFragmentContainerBinding((FrameLayout) rootView);
  }
}
