/*
 * Holds typed references to four text views of an inflated layout, one of them a
 * ResetCountDownTextView, and offers a static inflate that builds the binding from the
 * dialog_full_pay layout.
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

public abstract class CountdownBaseBinding
extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final TextView cancelText;
    public final TextView subtitleText;
    public final TextView errorText;
    public final ResetCountDownTextView goOnShoppingCountdownText;

    public CountdownBaseBinding(Object object, View view, TextView errorText, ResetCountDownTextView goOnShoppingCountdownText, TextView cancelText, TextView subtitleText) {
        // The 0 tells ViewDataBinding there are no observable fields to watch for this binding.
        super(object, view, 0);
        this.errorText = errorText;
        this.goOnShoppingCountdownText = goOnShoppingCountdownText;
        this.cancelText = cancelText;
        this.subtitleText = subtitleText;
    }

    /**
     * DataBindingUtil.inflate picks the binding class generated for the layout, and the result is
     * cast to this type, so a layout bound to another class fails with ClassCastException.
     */
    public static CountdownBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_full_pay, root, attachToRoot);
    }
}
