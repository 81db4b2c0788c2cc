/*
 * Declares two amount views and a count text, set once in the constructor. A static helper
 * inflates view_pay_top_info through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.v2.view.LrTextView;

public abstract class TopDibsBindingBase extends ViewDataBinding {
    public static final int rootFlag;
    public final LrTextView topDibsAmount;
    public final LrTextView topPromoteMoney;
    public final TextView topCountInfo;

    public TopDibsBindingBase(Object obj, View view, LrTextView topDibsAmount,
                                 LrTextView topPromoteMoney, TextView topCountInfo) {
        // No observable fields are tracked.
        super(obj, view, 0);
        this.topDibsAmount = topDibsAmount;
        this.topPromoteMoney = topPromoteMoney;
        this.topCountInfo = topCountInfo;
    }

    static {
        rootFlag = 0;
    }

    /**
     * The returned binding is cast to TopDibsBindingBase here, so a mismatched layout binding
     * throws ClassCastException.
     */
    public static TopDibsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_pay_top_info, root, attachToRoot);
    }
}
