/*
 * Abstract base for a member information panel that holds a root layout, an info layout and six
 * text views for balance, category, points, name, number and phone. A static inflate builds the
 * binding from one fixed layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VipInfoBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView integralText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout vipInfoLayout;

  /**
   * The parameter order (root layout, info layout, then balance, category, integral, name, number,
   * phone) differs from the field declaration order, so callers must follow this list.
   */
  public VipInfoBaseBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, LinearLayout vipInfoLayout, TextView balanceText,
      TextView categoryText, TextView integralText, TextView nameText, TextView numberText,
      TextView phoneText) {
    // Passing 0 means ViewDataBinding tracks no observable local fields for this binding.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.vipInfoLayout = vipInfoLayout;
    this.balanceText = balanceText;
    this.categoryText = categoryText;
    this.integralText = integralText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.phoneText = phoneText;
  }

  public static VipInfoBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The binding class of that layout must extend this type, because the generic result is cast
    // to it on return.
    return DataBindingUtil.inflate(inflater, R.layout.self_dialog_vip_show, root, attachToRoot);
  }
}
