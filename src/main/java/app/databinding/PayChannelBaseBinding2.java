/*
 * Abstract base for a payment channel item that holds an icon, a name text and a tip text, set
 * once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PayChannelBaseBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tipText;

  /**
   * The arguments go in icon, name, tip order and are stored in the matching fields.
   */
  public PayChannelBaseBinding2(Object _bindingComponent, View _root,
      ImageView icon, TextView nameText, TextView tipText) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.nameText = nameText;
    this.tipText = tipText;
  }
}
