package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.view.ResetCountDownTextView;

/**
 * Holds the member screen's views. Subclasses supply them through the constructor in its exact
 * order.
 */
public abstract class VipBaseBinding
extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final ResetCountDownTextView cancelCountdownText;
    public final ResetCountDownTextView confirmCountdownText;
    public final LinearLayout balanceInfoLayout;
    public final LinearLayout emptyViewLayout;
    public final RecyclerView payWayList;
    public final RecyclerView vipTagList;
    public final TextView totalCouponsText;
    public final TextView vipBalanceText;
    public final TextView vipNameText;
    public final TextView vipNoText;
    public final TextView vipPhoneText;
    public final TextView vipScoreText;
    public final TextView vipTypeText;

    /**
     * Order is balance layout, empty layout, cancel countdown, pay-way list, tag list, confirm
     * countdown, then coupons, balance, name, number, phone, score and type texts. The two
     * RecyclerViews, the two countdowns and the seven TextViews share types, so swaps within them
     * compile.
     */
    public VipBaseBinding(Object object, View view, LinearLayout linearLayout, LinearLayout linearLayout2, ResetCountDownTextView resetCountDownTextView, RecyclerView recyclerView, RecyclerView recyclerView2, ResetCountDownTextView resetCountDownTextView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        super(object, view, 0);
        this.balanceInfoLayout = linearLayout;
        this.emptyViewLayout = linearLayout2;
        this.cancelCountdownText = resetCountDownTextView;
        this.payWayList = recyclerView;
        this.vipTagList = recyclerView2;
        this.confirmCountdownText = resetCountDownTextView2;
        this.totalCouponsText = textView;
        this.vipBalanceText = textView2;
        this.vipNameText = textView3;
        this.vipNoText = textView4;
        this.vipPhoneText = textView5;
        this.vipScoreText = textView6;
        this.vipTypeText = textView7;
    }

    public static VipBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.self_vip_pay_display, root, attachToRoot);
    }
}
