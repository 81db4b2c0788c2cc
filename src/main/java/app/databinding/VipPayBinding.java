package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipPayBean;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a VipPayBean.PaysEntity to two text views, showing its pay_name and pay_amt. setPayEntity
 * stores the entity, sets dirty bit 0 and schedules a rebind. executeBindings snapshots and clears
 * the flags under the lock, and then copies both strings into the views whenever bit 0 or the
 * initial bit 1 is set. This is the only binding here that writes view content itself.
 */
public final class VipPayBinding extends VipPayBaseBinding  {

    @NonNull
    public final TextView payAmountText;
    @NonNull
    public final TextView payNameText;

    public VipPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so views are placed only by their binding tags: the root at slot 0,
        // the name view at 1 and the amount view at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private VipPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.payAmountText = (TextView) bindings[2];
        this.payAmountText.setTag(null);
        this.payNameText = (TextView) bindings[1];
        this.payNameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 1 stands for the initial bind, so the first executeBindings passes the 0x3
                // test and sets both texts even before any entity is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable; any other id returns false and leaves the state unchanged,
        // and a wrong type throws ClassCastException.
        if (1 == variableId) {
            setPayEntity((VipPayBean.PaysEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPayEntity(VipPayBean.PaysEntity payEntity) {
        this.mPayEntity = payEntity;
        synchronized(this) {
            // OR keeps bit 1 if the initial bind has not run yet, so both changes are handled in
            // one pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means that a setPayEntity call made while the views
        // are being set leaves a fresh bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The entity is read once into a local, so both texts come from the same object.
        VipPayBean.PaysEntity payEntity = mPayEntity;
        String payChild11FromPayPayAmt = null;
        String payChild11FromPayPayName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null entity leaves both strings null, so both text views end up showing no
                // text.
                if (payEntity != null) {
                    payChild11FromPayPayAmt = payEntity.pay_amt;
                    payChild11FromPayPayName = payEntity.pay_name;
                }
        }
        // Example: right after the constructor the flags are 0x2, and 0x2 & 0x3 is 2, so the texts
        // are set; after setPayEntity alone the flags are 0x1 and the same happens; with 0, no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // TextViewBindingAdapter.setText skips the call when the text is unchanged, so
                // repeated binds of the same entity do not reset the views.
                TextViewBindingAdapter.setText(this.payNameText, payChild11FromPayPayName);
                TextViewBindingAdapter.setText(this.payAmountText, payChild11FromPayPayAmt);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
