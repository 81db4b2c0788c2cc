/*
 * Declares the pay entity variable and its abstract setter for a binding that shows one pay entry.
 * The field is public and not final, so subclasses store the current entity there and read it when
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.bean.VipPayBean;

public abstract class VipPayBaseBinding extends ViewDataBinding  {

    public VipPayBean.PaysEntity mPayEntity;

    public VipPayBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root
        ) {
        // The 0 means the base class tracks no observable local fields.
        super(_bindingComponent, _root, 0);
    }

    public abstract void setPayEntity(VipPayBean.PaysEntity payEntity);
}
