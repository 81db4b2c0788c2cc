/*
 * Abstract binding base for a two-button notify dialog. It holds a plain text first button, a
 * countdown second button and the content and title texts as final fields, stored by the subclass
 * constructor. inflate loads the operate dialog layout through DataBindingUtil.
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

public abstract class NotifyDialogBaseBinding extends ViewDataBinding {

    public final TextView firstButton;
    public final ResetCountDownTextView secondButton;
    public final TextView contentText;
    public final TextView titleText;

    /**
     * 0 observable local fields are registered; the views are kept as given.
     */
    public NotifyDialogBaseBinding(Object o, View root, TextView firstButton, ResetCountDownTextView secondButton, TextView contentText, TextView titleText) {
        super(o, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    public static final int layoutId = 0;

    /**
     * The result is cast to this base type, so the layout must map to a subclass of it.
     */
    public static NotifyDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_operate2, root, attachToRoot);
    }
}
