package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView rightText;

  /**
   * dividerLine is typed as a plain View, so any view type fits.
   */
  @NonNull
  public final View dividerLine;

  /**
   * leftIcon and clearIcon are both ImageView, and errorText and rightText are both TextView.
   * Swapped arguments therefore compile but bind the wrong views.
   */
  public InputFieldBaseBinding(Object _bindingComponent, View _root,
      EditText inputEdit, ImageView clearIcon, ImageView leftIcon, TextView errorText,
      TextView rightText, View dividerLine) {
    super(_bindingComponent, _root, 0);
    this.inputEdit = inputEdit;
    this.clearIcon = clearIcon;
    this.leftIcon = leftIcon;
    this.errorText = errorText;
    this.rightText = rightText;
    this.dividerLine = dividerLine;
  }
}
