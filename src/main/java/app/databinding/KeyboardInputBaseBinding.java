/*
 * Exposes four views of an inflated layout as final fields filled by a subclass: an input box, a
 * keyboard, a countdown text view and a tip text view. The static inflate builds the binding from
 * the self_vip_pay_password_dialog layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.view.ResetCountDownTextView;
import com.garsavel.kpos.view.SelfInputBoxView;
import com.garsavel.kpos.view.SelfKeyBoardView;

public abstract class KeyboardInputBaseBinding
extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final SelfInputBoxView inputBox;
    public final SelfKeyBoardView keyBoard;
    public final ResetCountDownTextView countdownText;
    public final TextView tipText;

    public KeyboardInputBaseBinding(Object object, View view, SelfInputBoxView inputBox, SelfKeyBoardView keyBoard, ResetCountDownTextView countdownText, TextView tipText) {
        super(object, view, 0);
        this.inputBox = inputBox;
        this.keyBoard = keyBoard;
        this.countdownText = countdownText;
        this.tipText = tipText;
    }

    /**
     * DataBindingUtil.inflate infers its return type from this method, so a layout whose binding
     * isn't a KeyboardInputBaseBinding throws ClassCastException here.
     */
    public static KeyboardInputBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.self_vip_pay_password_dialog, root, attachToRoot);
    }
}
