/*
 * Concrete notify dialog binding. The static table gives the picture, title, content and two
 * buttons slots 1 to 5, and mapBindings fills six slots. The private constructor passes the
 * buttons, content and title to NotifyDialogBaseBinding, while the picture view is read into a
 * local only. After clearing the root tag, it stores itself on root and requests a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.ResetCountDownTextView;

public final class NotifyDialogBinding2 extends NotifyDialogBaseBinding {

    /**
     * Slot 0 is the root LinearLayout, so ids start at 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.iv_notify_pic, 1);
        viewIds.put(R.id.tv_notify_title, 2);
        viewIds.put(R.id.tv_notify_content, 3);
        viewIds.put(R.id.bt1_notify, 4);
        viewIds.put(R.id.bt2_notify, 5);
    }

    public NotifyDialogBinding2(DataBindingComponent b, View root) {
        // 6 slots: the root plus five ids.
        this(b, root, ViewDataBinding.mapBindings(b, root, 6, null, viewIds));
    }

    private NotifyDialogBinding2(DataBindingComponent b, View root, Object[] bindings) {
        // The base constructor takes first button, second button, content and title in that order,
        // which are slots 4, 5, 3 and 2.
        super(b,
                root,

                (TextView) bindings[4],

                (ResetCountDownTextView) bindings[5],

                (TextView) bindings[3],

                (TextView) bindings[2]

        );

        ImageView notifyPicView = (ImageView) bindings[1];

        ((LinearLayout) bindings[0]).setTag(null);

        // Stores this binding on root under the dataBinding key.
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variable, Object obj) {
        // Returns true for every variable id without keeping obj.
        return true;
    }
}
