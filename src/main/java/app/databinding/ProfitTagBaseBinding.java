/*
 * Abstract base for a binding with one name text view and a profit tag bean that subclasses store
 * and display through setProfitTag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.bean.ProfitTagBean;

public abstract class ProfitTagBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  /**
   * Written by setProfitTag in the subclass and read when binding runs.
   */
  public ProfitTagBean mProfitTag;

  public ProfitTagBaseBinding(Object _bindingComponent, View _root,
      TextView nameText) {
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
  }

  public abstract void setProfitTag(@Nullable ProfitTagBean profitTag);
}
