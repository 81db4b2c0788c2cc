/*
 * Exposes thirteen views of the self_vip_pay_display layout as final fields that a subclass sets
 * once: two countdown text views, two LinearLayouts, two RecyclerViews and seven TextViews. The
 * static inflate builds the binding from that layout. The constructor's parameter order differs
 * from the field order, so callers must match arguments to parameter names, not to the field list.
 */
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

    public VipBaseBinding(Object object, View view, LinearLayout balanceInfoLayout, LinearLayout emptyViewLayout, ResetCountDownTextView cancelCountdownText, RecyclerView payWayList, RecyclerView vipTagList, ResetCountDownTextView confirmCountdownText, TextView totalCouponsText, TextView vipBalanceText, TextView vipNameText, TextView vipNoText, TextView vipPhoneText, TextView vipScoreText, TextView vipTypeText) {
        // No observable fields are tracked (count 0).
        super(object, view, 0);
        this.balanceInfoLayout = balanceInfoLayout;
        this.emptyViewLayout = emptyViewLayout;
        this.cancelCountdownText = cancelCountdownText;
        this.payWayList = payWayList;
        this.vipTagList = vipTagList;
        this.confirmCountdownText = confirmCountdownText;
        this.totalCouponsText = totalCouponsText;
        this.vipBalanceText = vipBalanceText;
        this.vipNameText = vipNameText;
        this.vipNoText = vipNoText;
        this.vipPhoneText = vipPhoneText;
        this.vipScoreText = vipScoreText;
        this.vipTypeText = vipTypeText;
    }

    /**
     * The layout's generated binding is cast to VipBaseBinding; if it is some other class, the
     * call throws ClassCastException.
     */
    public static VipBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.self_vip_pay_display, root, attachToRoot);
    }
}
