/*
 * Declares the typed view fields for bindings of the self_pay_fail_display layout and inflates
 * that layout through DataBindingUtil. A subclass resolves the five views and passes them to the
 * constructor, which stores each one once in a final field.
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

import com.garsavel.kpos.view.BottomInfoView;
import com.garsavel.kpos.view.PayTopInfoView;
import com.garsavel.kpos.view.ResetCountDownTextView;

public abstract class CancelPayBaseBinding extends ViewDataBinding  {

    /**
     * Assigned in a static block, so it is not a compile-time constant and is read at run time
     * rather than copied into callers.
     */
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final BottomInfoView bottomInfoView;
    @NonNull
    public final PayTopInfoView payTopInfoView;
    @NonNull
    public final ResetCountDownTextView cancelCountDownView;
    @NonNull
    public final TextView reasonText;
    @NonNull
    public final TextView payAgainText;

    public CancelPayBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        BottomInfoView bottomInfoView
        , PayTopInfoView payTopInfoView
        , ResetCountDownTextView cancelCountDownView
        , TextView reasonText
        , TextView payAgainText
        ) {
        // Passing 0 means the base class tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        this.bottomInfoView = bottomInfoView;
        this.payTopInfoView = payTopInfoView;
        this.cancelCountDownView = cancelCountDownView;
        this.reasonText = reasonText;
        this.payAgainText = payAgainText;
    }

    public static CancelPayBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result of DataBindingUtil.inflate is cast to this type at the call, so the binding
        // class registered for self_pay_fail_display must extend it, or a ClassCastException
        // follows.
        return DataBindingUtil.inflate(inflater, R.layout.self_pay_fail_display, root, attachToRoot);
    }
}
