/*
 * Abstract base for a keyboard entry dialog that holds an input box, keyboard view, countdown
 * text, query text and title text. A static inflate builds the binding from one fixed layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.view.ResetCountDownTextView;
import com.garsavel.kpos.view.SelfInputBoxView;
import com.garsavel.kpos.view.SelfKeyBoardView;

public abstract class KeyboardQueryBaseBinding extends ViewDataBinding {
  @NonNull
  public final SelfInputBoxView inputBox;

  @NonNull
  public final SelfKeyBoardView keyBoard;

  @NonNull
  public final ResetCountDownTextView resetCountDown;

  @NonNull
  public final TextView queryText;

  @NonNull
  public final TextView titleText;

  /**
   * The arguments are stored in the fields of the same name, and the title text comes last, after
   * the four views shared with the other keyboard entry bases.
   */
  public KeyboardQueryBaseBinding(Object _bindingComponent, View _root,
      SelfInputBoxView inputBox, SelfKeyBoardView keyBoard, ResetCountDownTextView resetCountDown,
      TextView queryText, TextView titleText) {
    // 0 tells ViewDataBinding that no observable local fields are tracked by this binding.
    super(_bindingComponent, _root, 0);
    this.inputBox = inputBox;
    this.keyBoard = keyBoard;
    this.resetCountDown = resetCountDown;
    this.queryText = queryText;
    this.titleText = titleText;
  }

  public static KeyboardQueryBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate returns a generic binding that is cast to this type, so the binding
    // class of that layout must be a subclass of it.
    return DataBindingUtil.inflate(inflater, R.layout.self_dialog_vip_input, root, attachToRoot);
  }
}
