/*
 * Shows the name of a profit tag in one text view. setProfitTag stores the bean, sets bit 0x1 and
 * requests a rebind. executeBindings then copies and clears the flags under the lock, and when
 * either known bit is set it writes the name to the text view, or null if there is no bean.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public final class ProfitTagBinding extends ProfitTagBaseBinding {

    public ProfitTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, both the root and the text view are located through their binding tags,
        // which gives two slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ProfitTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // This clears the tag that located the text view, matching what was just done for the
        // root.
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x2 is set instead of 0x1, so the first pass runs even before any profit tag
                // is supplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled, by routing it to setProfitTag; any other id returns false and
        // stores nothing.
        if (1 == variableId) {
            setProfitTag((com.garsavel.kpos.bean.ProfitTagBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfitTag(@Nullable com.garsavel.kpos.bean.ProfitTagBean ProfitTag) {
        this.mProfitTag = ProfitTag;
        synchronized(this) {
            // The OR keeps bits that are already pending, such as 0x2 when the first pass has not
            // run yet.
            mDirtyFlags |= 0x1L;
        }
        // Property observers are told of the change under id 1, the same id that setVariable
        // accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garsavel.kpos.bean.ProfitTagBean profitTag = mProfitTag;
        java.lang.String profitTagName = null;

        // The mask 0x3 covers both bits. For example, after construction the flags are 0x2 and the
        // text is set to null; after setProfitTag with name "A" they are 0x1 and the text becomes
        // "A".
        if ((dirtyFlags & 0x3L) != 0) {



                if (profitTag != null) {
                    // read profitTag.name
                    profitTagName = profitTag.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, profitTagName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profitTag
        flag 1 (0x2L): null
        flag mapping end*/
}
