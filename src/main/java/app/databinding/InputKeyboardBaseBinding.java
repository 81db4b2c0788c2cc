/*
 * Abstract binding base for the pay order input screen. It exposes the input box, the keyboard,
 * the back and promote price layouts and four text views as final fields. Subclasses locate the
 * views, pass them to the constructor and must supply refreshViews. inflate loads the input pay
 * order layout through DataBindingUtil, which creates the subclass mapped to that layout.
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

import com.garsavel.kpos.view.SelfInputBoxView;
import com.garsavel.kpos.view.SelfKeyBoardView;

public abstract class InputKeyboardBaseBinding extends ViewDataBinding {

    public final SelfInputBoxView inputBox;
    public final SelfKeyBoardView keyBoard;
    public final LinearLayout backLayout;
    public final LinearLayout promotePriceLayout;
    public final TextView confirmText;
    public final TextView promotePriceText;
    public final TextView totalGoodsText;
    public final TextView totalPaymentText;

    /**
     * Passes 0 observable local fields; all eight views are stored unchanged.
     */
    public InputKeyboardBaseBinding(Object o, View root, SelfInputBoxView inputBox, SelfKeyBoardView keyBoard, LinearLayout backLayout, LinearLayout promotePriceLayout, TextView confirmText, TextView promotePriceText, TextView totalGoodsText, TextView totalPaymentText) {
        super(o, root, 0);
        this.inputBox = inputBox;
        this.keyBoard = keyBoard;
        this.backLayout = backLayout;
        this.promotePriceLayout = promotePriceLayout;
        this.confirmText = confirmText;
        this.promotePriceText = promotePriceText;
        this.totalGoodsText = totalGoodsText;
        this.totalPaymentText = totalPaymentText;
    }

    public static final int layoutId = 0;

    /**
     * Each concrete subclass must implement this. Callers can invoke it through the base type
     * without knowing the subclass.
     */
    public abstract void refreshViews();

    /**
     * The result is cast to this base type, so the layout must map to a subclass of it.
     */
    public static InputKeyboardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.self_input_pay_order_display, root, attachToRoot);
    }
}
