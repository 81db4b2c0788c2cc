/*
 * Binds the integral screen's views with ButterKnife. The constructor finds each view by id in
 * source, checks it is the declared type and stores it in the matching field of the target
 * activity. The three button views also get click listeners built around the target and are kept
 * in fields of their own. unbind undoes all of this once: it nulls the target's fields and removes
 * the listeners. A second call throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.VipInfoView;

public class VipIncreaseDecreaseIntegralActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value is how unbind knows the bindings
     * are already gone.
     */
    public VipIncreaseDecreaseIntegralActivity target;
    /**
     * The three views below are kept only so that unbind can detach their click listeners.
     */
    public View systemKeyboardView;
    public View exchangeView;
    public View confirmView;

    /**
     * findRequiredView fails with the quoted field description if an id is missing from source. A
     * layout without any one of these ids cannot be bound.
     */
    public VipIncreaseDecreaseIntegralActivity_ViewBinding(final VipIncreaseDecreaseIntegralActivity target, View source) {
        this.target = target;
        target.ibvIntegral = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ibv_integral, "field 'ibvIntegral'"), R.id.ibv_integral, "field 'ibvIntegral'", InputBoxView.class);
        target.tvTipError = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_tip_error, "field 'tvTipError'"), R.id.tv_tip_error, "field 'tvTipError'", TextView.class);
        target.ibvRemark = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ibv_remark, "field 'ibvRemark'"), R.id.ibv_remark, "field 'ibvRemark'", InputBoxView.class);

        // The description names both the field and onViewClicked because this view is bound to a
        // field and also forwards its clicks.
        View systemKeyboard = Utils.findRequiredView(source, R.id.tk_tv_system_keyboard, "field 'tkTvSystemKeyboard' and method 'onViewClicked'");
        target.tkTvSystemKeyboard = Utils.findRequiredViewAsType(systemKeyboard, R.id.tk_tv_system_keyboard, "field 'tkTvSystemKeyboard'", TkTextView.class);
        this.systemKeyboardView = systemKeyboard;

        // The listener holds the target, and the target's onViewClicked switches on the view id.
        systemKeyboard.setOnClickListener(new VipIncreaseDecreaseIntegralActivity_ViewBinding$SystemKeyboardClickListener(target));

        target.hkvKeyboard = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.llVipInfo = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ll_vip_info, "field 'llVipInfo'"), R.id.ll_vip_info, "field 'llVipInfo'", LinearLayout.class);
        target.llEmptyPage = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ll_empty_page, "field 'llEmptyPage'"), R.id.ll_empty_page, "field 'llEmptyPage'", ViewGroup.class);
        target.tvEmptyPage = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'", TextView.class);

        View exchange = Utils.findRequiredView(source, R.id.tk_tv_exchange, "field 'tkTvExchange' and method 'onViewClicked'");
        target.tkTvExchange = Utils.findRequiredViewAsType(exchange, R.id.tk_tv_exchange, "field 'tkTvExchange'", TkTextView.class);
        this.exchangeView = exchange;

        // The exchange button gets the same kind of click binding; its click reopens the member
        // picker in the activity.
        exchange.setOnClickListener(new VipIncreaseDecreaseIntegralActivity_ViewBinding$ExchangeClickListener(target));

        target.llSearchInfo = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ll_search_info, "field 'llSearchInfo'"), R.id.ll_search_info, "field 'llSearchInfo'", LinearLayout.class);
        target.vivVipInfo = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.viv_vip_info, "field 'vivVipInfo'"), R.id.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);

        View confirm = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
        target.tkTvConfirm = Utils.findRequiredViewAsType(confirm, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        this.confirmView = confirm;

        // Confirm clicks reach onViewClicked, which submits only while the button is enabled.
        confirm.setOnClickListener(new VipIncreaseDecreaseIntegralActivity_ViewBinding$ConfirmClickListener(target));

        target.tvIntegralTypeName = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_integral_type_name, "field 'tvIntegralTypeName'"), R.id.tv_integral_type_name, "field 'tvIntegralTypeName'", TextView.class);
        target.tvRemarkName = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.tv_remark_name, "field 'tvRemarkName'"), R.id.tv_remark_name, "field 'tvRemarkName'", TextView.class);
        target.singleSelectViewTime = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.singleSelectView_time, "field 'singleSelectViewTime'"), R.id.singleSelectView_time, "field 'singleSelectViewTime'", SingleSelectView.class);
    }

    @Override
    public final void unbind() {
        VipIncreaseDecreaseIntegralActivity target = this.target;
        // Guards against a second unbind once target has been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first so that any later call fails at the guard above.
            this.target = null;
            target.ibvIntegral = null;
            target.tvTipError = null;
            target.ibvRemark = null;
            target.tkTvSystemKeyboard = null;
            target.hkvKeyboard = null;
            target.llVipInfo = null;
            target.llEmptyPage = null;
            target.tvEmptyPage = null;
            target.tvSearch = null;
            target.tkTvExchange = null;
            target.llSearchInfo = null;
            target.vivVipInfo = null;
            target.tkTvConfirm = null;
            target.tvIntegralTypeName = null;
            target.tvRemarkName = null;
            target.singleSelectViewTime = null;
            // Removing each listener drops the listener's reference to the activity before the
            // view fields are released.
            this.systemKeyboardView.setOnClickListener(null);
            this.systemKeyboardView = null;
            this.exchangeView.setOnClickListener(null);
            this.exchangeView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
        }
    }
}
