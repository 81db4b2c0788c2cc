/*
 * Declares the input box, on-screen keyboard, countdown and hint views for bindings of the
 * self_dialog_manual_input layout, and inflates that layout through DataBindingUtil. The
 * constructor stores each view once in a final, non-null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.view.ResetCountDownTextView;
import com.garsavel.kpos.view.SelfInputBoxView;
import com.garsavel.kpos.view.SelfKeyBoardView;

public abstract class KeyboardBaseBinding extends ViewDataBinding  {

    public static final int DEFAULT_VALUE;
    static {
        // Assigned in a static block, so it is not a compile-time constant and is read at run
        // time.
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final SelfInputBoxView inputBoxView;
    @NonNull
    public final SelfKeyBoardView keyBoardView;
    @NonNull
    public final ResetCountDownTextView rescanCountDownView;
    @NonNull
    public final TextView hintText;

    public KeyboardBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        SelfInputBoxView inputBoxView
        , SelfKeyBoardView keyBoardView
        , ResetCountDownTextView rescanCountDownView
        , TextView hintText
        ) {
        // With 0 observable local fields, the base class tracks no field changes.
        super(_bindingComponent, _root, 0);
        this.inputBoxView = inputBoxView;
        this.keyBoardView = keyBoardView;
        this.rescanCountDownView = rescanCountDownView;
        this.hintText = hintText;
    }

    public static KeyboardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned binding is cast to this type at the call, so whatever class DataBindingUtil
        // maps to self_dialog_manual_input must extend it.
        return DataBindingUtil.inflate(inflater, R.layout.self_dialog_manual_input, root, attachToRoot);
    }
}
