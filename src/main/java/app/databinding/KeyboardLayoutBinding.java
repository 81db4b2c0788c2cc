/*
 * Binds a FrameLayout-rooted keyboard layout of five groups: letter, number, pure number, dot
 * number and symbol. Each group is a container LinearLayout plus four LinearLayouts named first to
 * fourth. The constructor gathers all 26 views with mapBindings, hands the 25 LinearLayouts to
 * MultiSectionBaseBinding, registers itself on the root view and requests a rebind. The dirty flag
 * is set to 1 and cleared by executeBindings, and nothing is bound to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;

public final class KeyboardLayoutBinding
extends MultiSectionBaseBinding {
    /**
     * Maps each layout id to its slot in the array mapBindings returns. Slot 0 is the root, so the ids fill
     * slots 1 to 25.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * 1 while a rebind is pending, 0 once executeBindings has run; reads go through synchronized
     * blocks.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.ll_letter_container, 1);
        sViewsWithIds.put(R.id.ll_letter_first, 2);
        sViewsWithIds.put(R.id.ll_letter_second, 3);
        sViewsWithIds.put(R.id.ll_letter_third, 4);
        sViewsWithIds.put(R.id.ll_letter_fourth, 5);
        sViewsWithIds.put(R.id.ll_number_container, 6);
        sViewsWithIds.put(R.id.ll_number_first, 7);
        sViewsWithIds.put(R.id.ll_number_second, 8);
        sViewsWithIds.put(R.id.ll_number_third, 9);
        sViewsWithIds.put(R.id.ll_number_fourth, 10);
        sViewsWithIds.put(R.id.ll_pure_number_container, 11);
        sViewsWithIds.put(R.id.ll_pure_number_first, 12);
        sViewsWithIds.put(R.id.ll_pure_number_second, 13);
        sViewsWithIds.put(R.id.ll_pure_number_third, 14);
        sViewsWithIds.put(R.id.ll_pure_number_fourth, 15);
        sViewsWithIds.put(R.id.ll_dot_number_container, 16);
        sViewsWithIds.put(R.id.ll_dot_number_first, 17);
        sViewsWithIds.put(R.id.ll_dot_number_second, 18);
        sViewsWithIds.put(R.id.ll_dot_number_third, 19);
        sViewsWithIds.put(R.id.ll_dot_number_fourth, 20);
        sViewsWithIds.put(R.id.ll_symbol_container, 21);
        sViewsWithIds.put(R.id.ll_symbol_first, 22);
        sViewsWithIds.put(R.id.ll_symbol_second, 23);
        sViewsWithIds.put(R.id.ll_symbol_third, 24);
        sViewsWithIds.put(R.id.ll_symbol_fourth, 25);
    }

    public KeyboardLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        // 26 is the root slot plus the 25 mapped ids, and it must grow with any id added to
        // sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 26, null, sViewsWithIds));
    }

    private KeyboardLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Groups reach the base constructor in this order: dot number (16–20), letter (1–5),
        // number (6–10), pure number (11–15), symbol (21–25). Within each group the slots run
        // container, first, fourth, second, third; for the letter group that is 1, 2, 5, 3, 4.
        // Every argument is a LinearLayout, so a misplaced slot still compiles and only shows up
        // as the wrong view in a field.
        super(dataBindingComponent, view, (LinearLayout)objectArray[16], (LinearLayout)objectArray[17], (LinearLayout)objectArray[20], (LinearLayout)objectArray[18], (LinearLayout)objectArray[19], (LinearLayout)objectArray[1], (LinearLayout)objectArray[2], (LinearLayout)objectArray[5], (LinearLayout)objectArray[3], (LinearLayout)objectArray[4], (LinearLayout)objectArray[6], (LinearLayout)objectArray[7], (LinearLayout)objectArray[10], (LinearLayout)objectArray[8], (LinearLayout)objectArray[9], (LinearLayout)objectArray[11], (LinearLayout)objectArray[12], (LinearLayout)objectArray[15], (LinearLayout)objectArray[13], (LinearLayout)objectArray[14], (LinearLayout)objectArray[21], (LinearLayout)objectArray[22], (LinearLayout)objectArray[25], (LinearLayout)objectArray[23], (LinearLayout)objectArray[24]);
        this.mDirtyFlags = -1;
        ((FrameLayout)objectArray[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int n, Object object) {
        return true;
    }
}
