/*
 * Declares the six view fields of the settle screen and a static inflate helper for the
 * self_display_settle layout. A subclass maps the layout and hands the views to the constructor,
 * which stores them in public final fields. inflate lets DataBindingUtil choose and build the
 * binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.view.BottomInfoView;
import com.garsavel.kpos.view.PayTopInfoView;
import com.garsavel.kpos.view.ResetCountDownTextView;

public abstract class PayWayBinding extends ViewDataBinding {
    public static final int rootFlag;
    public final BottomInfoView bottomInfo;
    public final ImageView animateImage;
    public final LinearLayout payCodeLayout;
    public final PayTopInfoView payTopInfo;
    public final ResetCountDownTextView cancelPayButton;
    public final RecyclerView payWayList;

    public PayWayBinding(Object obj, View view, BottomInfoView bottomInfo,
                            ImageView animateImage, LinearLayout payCodeLayout, PayTopInfoView payTopInfo,
                            ResetCountDownTextView cancelPayButton, RecyclerView payWayList) {
        // Zero observable local fields, so no data listeners are registered.
        super(obj, view, 0);
        this.bottomInfo = bottomInfo;
        this.animateImage = animateImage;
        this.payCodeLayout = payCodeLayout;
        this.payTopInfo = payTopInfo;
        this.cancelPayButton = cancelPayButton;
        this.payWayList = payWayList;
    }

    static {
        rootFlag = 0;
    }

    /**
     * Returns the binding cast to PayWayBinding. Passing attachToRoot true adds the inflated view
     * to root.
     */
    public static PayWayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.self_display_settle, root, attachToRoot);
    }
}
