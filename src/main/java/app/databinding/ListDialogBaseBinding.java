/*
 * Abstract binding base for a list dialog. It holds the root LinearLayout, the countdown cancel
 * button, the RecyclerView and the title, confirm and empty texts as final fields, set once by the
 * subclass constructor. inflate loads the pay balance info layout through DataBindingUtil and
 * returns the mapped binding as this base type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.view.ResetCountDownTextView;

public abstract class ListDialogBaseBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final ResetCountDownTextView cancelButton;
    public final RecyclerView listView;
    public final TextView titleText;
    public final TextView confirmText;
    public final TextView emptyText;

    /**
     * 0 observable local fields are registered, and the six views are stored as passed.
     */
    public ListDialogBaseBinding(Object o, View root, LinearLayout rootLayout, ResetCountDownTextView cancelButton, RecyclerView listView, TextView titleText,
                                    TextView confirmText, TextView emptyText) {
        super(o, root, 0);
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.listView = listView;
        this.titleText = titleText;
        this.confirmText = confirmText;
        this.emptyText = emptyText;
    }

    public static final int layoutId = 0;

    /**
     * With attachToRoot false the view is not added to root, and root only supplies layout params.
     */
    public static ListDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.self_pay_balance_info_display, root, attachToRoot);
    }
}
