/*
 * Abstract base that keeps four views of a code-entry screen: an input box, a keyboard view, a
 * countdown text and a query text. It also offers a static inflate that builds its binding from
 * one fixed layout.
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

public abstract class CodeInputBaseBinding extends ViewDataBinding {
  @NonNull
  public final SelfInputBoxView inputBox;

  @NonNull
  public final SelfKeyBoardView keyBoard;

  @NonNull
  public final ResetCountDownTextView resetCountDown;

  @NonNull
  public final TextView queryText;

  /**
   * Each argument is stored unchanged in the field of the same name, and 0 tells ViewDataBinding
   * that no observable local fields are tracked.
   */
  public CodeInputBaseBinding(Object _bindingComponent, View _root,
      SelfInputBoxView inputBox, SelfKeyBoardView keyBoard, ResetCountDownTextView resetCountDown,
      TextView queryText) {
    super(_bindingComponent, _root, 0);
    this.inputBox = inputBox;
    this.keyBoard = keyBoard;
    this.resetCountDown = resetCountDown;
    this.queryText = queryText;
  }

  public static CodeInputBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The generic result of DataBindingUtil.inflate is cast to this type, so the binding class of
    // that layout must extend it, or the assignment throws ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.self_permission_verify_dialog, root, attachToRoot);
  }
}
