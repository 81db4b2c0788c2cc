/*
 * Abstract base that holds three view references, a clear icon, a name text and an amount text,
 * which subclasses supply once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BalanceBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView nameText;

  /**
   * The name text comes before the amount text here, which differs from the field order, so
   * callers must pass the views in this sequence.
   */
  public BalanceBaseBinding(Object _bindingComponent, View _root,
      ImageView clearIcon, TextView nameText, TextView amountText) {
    super(_bindingComponent, _root, 0);
    this.clearIcon = clearIcon;
    this.nameText = nameText;
    this.amountText = amountText;
  }
}
