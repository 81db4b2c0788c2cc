/*
 * Keeps typed references to six views of the self_display_pay_waiting layout: a bottom info view,
 * a top pay info view, a FrameLayout and three text views. The static inflate builds the binding
 * from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.view.BottomInfoView;
import com.garsavel.kpos.view.PayTopInfoView;

public abstract class PayProgressBaseBinding
extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final BottomInfoView bottomInfoView;
    public final FrameLayout progressLayout;
    public final PayTopInfoView payTopInfoView;
    public final TextView managerText;
    public final TextView timeText;
    public final TextView timeCountText;

    public PayProgressBaseBinding(Object object, View view, BottomInfoView bottomInfoView, FrameLayout progressLayout, PayTopInfoView payTopInfoView, TextView managerText, TextView timeText, TextView timeCountText) {
        // The third argument 0 is the count of observable fields this binding listens to.
        super(object, view, 0);
        this.bottomInfoView = bottomInfoView;
        this.progressLayout = progressLayout;
        this.payTopInfoView = payTopInfoView;
        this.managerText = managerText;
        this.timeText = timeText;
        this.timeCountText = timeCountText;
    }

    /**
     * Returns whatever binding DataBindingUtil makes for self_display_pay_waiting, cast to this
     * type; a mismatch fails with ClassCastException.
     */
    public static PayProgressBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.self_display_pay_waiting, root, attachToRoot);
    }
}
