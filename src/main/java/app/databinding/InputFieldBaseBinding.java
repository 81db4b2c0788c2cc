/*
 * Abstract base for a single input field that holds the edit text, clear icon, left icon, error
 * text, right text and divider line. It offers a static inflate that builds the binding from one
 * fixed layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivInputClear;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View viewLine;

  /**
   * The parameter names differ from the field names: inputEdit goes to etInput, clearIcon to
   * ivInputClear, leftIcon to ivLeftIcon, errorText to tvError, rightText to tvRight and
   * dividerLine to viewLine.
   */
  public InputFieldBaseBinding(Object _bindingComponent, View _root,
      EditText inputEdit, ImageView clearIcon, ImageView leftIcon, TextView errorText,
      TextView rightText, View dividerLine) {
    super(_bindingComponent, _root, 0);
    this.etInput = inputEdit;
    this.ivInputClear = clearIcon;
    this.ivLeftIcon = leftIcon;
    this.tvError = errorText;
    this.tvRight = rightText;
    this.viewLine = dividerLine;
  }

  public static InputFieldBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The binding class of this layout must extend this type, because the generic result is cast
    // to it on return.
    return DataBindingUtil.inflate(inflater, R.layout.self_view_input_box, root, attachToRoot);
  }
}
