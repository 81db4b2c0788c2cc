/*
 * Declares a notification binding with a countdown button, a content text and a title text, all
 * set once in the constructor. The static helper inflates the dialog_normal_error layout through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.view.ResetCountDownTextView;

public abstract class NotifyBindingBase extends ViewDataBinding {
  public static final int rootFlag;
  public final ResetCountDownTextView notifyButton;
  public final TextView notifyContent;
  public final TextView notifyTitle;

  public NotifyBindingBase(Object obj,
                              View view,
                              ResetCountDownTextView notifyButton,
                              TextView notifyContent,
                              TextView notifyTitle) {
    // The 0 tells ViewDataBinding there are no observable fields to listen to.
    super(obj, view, 0);
    this.notifyButton = notifyButton;
    this.notifyContent = notifyContent;
    this.notifyTitle = notifyTitle;
  }

  static {
    rootFlag = 0;
  }

  /**
   * The result is cast to NotifyBindingBase on return, so the layout must be bound to a subclass
   * of it.
   */
  public static NotifyBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_normal_error, root, attachToRoot);
  }
}
