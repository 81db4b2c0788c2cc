package dialog;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of dialog_group_coupon_pay_error. Has no view fields, so subclasses pass only the
 * root view.
 */
public abstract class DialogBindingBase extends ViewDataBinding {
    public DialogBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
