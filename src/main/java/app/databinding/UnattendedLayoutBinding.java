/*
 * Declares the three frame containers and the float view of the base self-display layout, stored
 * in public final fields by the constructor. A static helper inflates layout_base_self_display
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.view.SelfUnattendedFloatView;

public abstract class UnattendedLayoutBinding extends ViewDataBinding {
    public static final int rootFlag;
    public final FrameLayout contentContainer;
    public final FrameLayout flContentLoading;
    public final FrameLayout flUnattended;
    public final SelfUnattendedFloatView sufvUnattended;

    public UnattendedLayoutBinding(Object obj, View view, FrameLayout contentContainer, FrameLayout flContentLoading, FrameLayout flUnattended, SelfUnattendedFloatView sufvUnattended) {
        // Zero observable fields means no data change listeners.
        super(obj, view, 0);
        this.contentContainer = contentContainer;
        this.flContentLoading = flContentLoading;
        this.flUnattended = flUnattended;
        this.sufvUnattended = sufvUnattended;
    }

    static {
        rootFlag = 0;
    }

    /**
     * A layout bound to a class outside this hierarchy fails the implicit cast here with
     * ClassCastException.
     */
    public static UnattendedLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_base_self_display, root, attachToRoot);
    }
}
