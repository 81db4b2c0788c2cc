/*
 * Holds typed references to the views of an authentication input screen: three input boxes, a
 * switch icon, a keyboard, two layouts, a countdown cancel button and three text views. A subclass
 * maps the inflated layout to views and passes each one to the constructor, which stores it in a
 * public final field. Callers then reach the views through these fields, not by id lookup. No
 * observable fields are tracked, and unlike the other bases here this one has no inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.view.ResetCountDownTextView;
import com.garsavel.kpos.view.SelfInputBoxView;
import com.garsavel.kpos.view.SelfKeyBoardView;

public abstract class AuthInputBindingBase extends ViewDataBinding {
  /**
   * Always 0, because it is assigned only in the static block below and, being final, cannot
   * change.
   */
  public static final int rootFlag;
  public final SelfInputBoxView accountInput;
  public final SelfInputBoxView passwordInput;
  public final SelfInputBoxView verifyCodeInput;
  public final ImageView authSwitchIcon;
  public final SelfKeyBoardView keyBoard;
  public final LinearLayout accountLayout;
  public final LinearLayout cardLayout;
  public final ResetCountDownTextView cancelButton;
  public final TextView authNameText;
  public final TextView queryText;
  public final TextView verifyTipText;

  public AuthInputBindingBase(Object obj,
                                 View view,
                                 SelfInputBoxView accountInput,
                                 SelfInputBoxView passwordInput,
                                 SelfInputBoxView verifyCodeInput,
                                 ImageView authSwitchIcon,
                                 SelfKeyBoardView keyBoard,
                                 LinearLayout accountLayout,
                                 LinearLayout cardLayout,
                                 ResetCountDownTextView cancelButton,
                                 TextView authNameText,
                                 TextView queryText,
                                 TextView verifyTipText) {
    // The third argument is the number of observable local fields that ViewDataBinding tracks; 0
    // means this binding registers no change listeners on data.
    super(obj, view, 0);
    // Fields are assigned in parameter order. A subclass that swaps two arguments of the same
    // type, such as the three SelfInputBoxView ones, still compiles but wires the wrong view.
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.verifyCodeInput = verifyCodeInput;
    this.authSwitchIcon = authSwitchIcon;
    this.keyBoard = keyBoard;
    this.accountLayout = accountLayout;
    this.cardLayout = cardLayout;
    this.cancelButton = cancelButton;
    this.authNameText = authNameText;
    this.queryText = queryText;
    this.verifyTipText = verifyTipText;
  }

  static {
    rootFlag = 0;
  }
}
