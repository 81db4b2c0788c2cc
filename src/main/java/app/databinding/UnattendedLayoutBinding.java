package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.view.SelfUnattendedFloatView;

/**
 * Fields are filled by position. The three FrameLayout parameters share one type, so a swapped
 * argument still compiles.
 */
public abstract class UnattendedLayoutBinding extends ViewDataBinding {
    public static final int rootFlag;
    public final FrameLayout contentContainer;
    public final FrameLayout contentLoading;
    public final FrameLayout unattendedLayout;
    public final SelfUnattendedFloatView unattendedView;

    public UnattendedLayoutBinding(Object obj, View view, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, SelfUnattendedFloatView selfUnattendedFloatView) {
        super(obj, view, 0);
        this.contentContainer = frameLayout;
        this.contentLoading = frameLayout2;
        this.unattendedLayout = frameLayout3;
        this.unattendedView = selfUnattendedFloatView;
    }

    static {
        // Blank static final, assigned exactly once here.
        rootFlag = 0;
    }
}
