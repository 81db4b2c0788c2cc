/*
 * Abstract data binding base for the balance dialog, exposing the cancel countdown button and the
 * cash, earn, recharge and title texts as public final fields. A subclass finds these views and
 * passes them to the constructor, which stores them once. The static inflate method loads the
 * layout through DataBindingUtil, which creates the binding subclass mapped to that layout.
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

public abstract class BalanceDialogBaseBinding extends ViewDataBinding {

    public final ResetCountDownTextView cancelButton;
    public final TextView cashBalanceText;
    public final TextView earnBalanceText;
    public final TextView rechargeBalanceText;
    public final TextView titleText;

    /**
     * Passes 0 to ViewDataBinding as the count of observable local fields, so no field listeners
     * are tracked. Each view is stored as given, with no null check.
     */
    public BalanceDialogBaseBinding(Object o, View root, ResetCountDownTextView cancelButton, TextView cashBalanceText, TextView earnBalanceText, TextView rechargeBalanceText, TextView titleText) {
        super(o, root, 0);
        this.cancelButton = cancelButton;
        this.cashBalanceText = cashBalanceText;
        this.earnBalanceText = earnBalanceText;
        this.rechargeBalanceText = rechargeBalanceText;
        this.titleText = titleText;
    }

    public static final int layoutId = 0;

    /**
     * The result is cast to this base type, so the layout must map to a subclass of it. With
     * attachToRoot false the view is not added to root, and root only supplies layout params.
     */
    public static BalanceDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.self_check_balance_dialog, root, attachToRoot);
    }
}
