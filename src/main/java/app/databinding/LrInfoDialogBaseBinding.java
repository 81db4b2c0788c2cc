/*
 * Abstract binding base for a dialog with an LrTextView, a countdown confirm button and content
 * and subtitle texts. All of them are final fields, set once from the subclass constructor.
 * inflate loads the goods delete dialog layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.view.ResetCountDownTextView;

public abstract class LrInfoDialogBaseBinding extends ViewDataBinding {

    public final LrTextView lrText;
    public final ResetCountDownTextView confirmButton;
    public final TextView contentText;
    public final TextView subtitleText;

    /**
     * 0 observable local fields are registered; the views are stored without null checks.
     */
    public LrInfoDialogBaseBinding(Object o, View root, LrTextView lrText, ResetCountDownTextView confirmButton, TextView contentText, TextView subtitleText) {
        super(o, root, 0);
        this.lrText = lrText;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.subtitleText = subtitleText;
    }

    public static final int layoutId = 0;

    /**
     * Returns the binding mapped to that layout, cast to this base type.
     */
    public static LrInfoDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.self_dialog_goods_delete, root, attachToRoot);
    }
}
