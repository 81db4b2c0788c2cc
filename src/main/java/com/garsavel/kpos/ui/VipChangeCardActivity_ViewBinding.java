/*
 * Connects VipChangeCardActivity's view fields to the inflated layout. The constructor looks up
 * each required view in source by id, casts it to the field's type and stores it on the target,
 * and it attaches click listeners to the read-card and confirm buttons. unbind reverses this by
 * clearing every field and both listeners, and it can run only once per binding.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.VipInfoView;
import butterknife.internal.Utils;

public class VipChangeCardActivity_ViewBinding implements Unbinder {
    public VipChangeCardActivity target;

    /**
     * Kept so unbind can detach the click listeners after the target's fields are cleared.
     */
    public View readCardView;
    public View confirmView;

    /**
     * Each lookup passes a description of the field, and of the click method for the two buttons,
     * to be used in the error when a view is missing or has the wrong type.
     */
    public VipChangeCardActivity_ViewBinding(final VipChangeCardActivity target, View source) {
        this.target = target;

        View view;
        target.llContain = Utils.castView(Utils.findRequiredView(source, R.id.ll_contain, "field 'llContain'"), R.id.ll_contain, "field 'llContain'", ViewGroup.class);
        target.flLeft = Utils.castView(Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft'"), R.id.fl_left, "field 'flLeft'", ViewGroup.class);
        target.tvOldCardLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_old_card_label, "field 'tvOldCardLabel'"), R.id.tv_old_card_label, "field 'tvOldCardLabel'", TextView.class);
        target.ibvOldCard = Utils.castView(Utils.findRequiredView(source, R.id.ibv_old_card, "field 'ibvOldCard'"), R.id.ibv_old_card, "field 'ibvOldCard'", InputBoxView.class);
        target.tvOldError = Utils.castView(Utils.findRequiredView(source, R.id.tv_old_error, "field 'tvOldError'"), R.id.tv_old_error, "field 'tvOldError'", TextView.class);
        target.tvNewCardLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_new_card_label, "field 'tvNewCardLabel'"), R.id.tv_new_card_label, "field 'tvNewCardLabel'", TextView.class);
        target.ibvNewCard = Utils.castView(Utils.findRequiredView(source, R.id.ibv_new_card, "field 'ibvNewCard'"), R.id.ibv_new_card, "field 'ibvNewCard'", InputBoxView.class);
        // Each button is held in a local first, so the same view is cast into the field,
        // remembered for unbind and given a listener built on the target.
        view = Utils.findRequiredView(source, R.id.tk_tv_read_card, "field 'tkTvReadCard' and method 'onViewClicked'");
        target.tkTvReadCard = Utils.castView(view, R.id.tk_tv_read_card, "field 'tkTvReadCard'", TkTextView.class);
        readCardView = view;
        view.setOnClickListener(new VipChangeCardActivity_ViewBinding$ReadCardClickListener(target));
        target.tvNewError = Utils.castView(Utils.findRequiredView(source, R.id.tv_new_error, "field 'tvNewError'"), R.id.tv_new_error, "field 'tvNewError'", TextView.class);
        target.flKeyBoard = Utils.castView(Utils.findRequiredView(source, R.id.fl_key_board, "field 'flKeyBoard'"), R.id.fl_key_board, "field 'flKeyBoard'", ViewGroup.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.vivVipInfo = Utils.castView(Utils.findRequiredView(source, R.id.viv_vip_info, "field 'vivVipInfo'"), R.id.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);
        view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
        target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        confirmView = view;
        view.setOnClickListener(new VipChangeCardActivity_ViewBinding$ConfirmClickListener(target));
        target.tvEmptyPage = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_page, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
    }

    @Override
    public final void unbind() {
        VipChangeCardActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llContain = null;
        target.flLeft = null;
        target.tvOldCardLabel = null;
        target.ibvOldCard = null;
        target.tvOldError = null;
        target.tvNewCardLabel = null;
        target.ibvNewCard = null;
        target.tkTvReadCard = null;
        target.tvNewError = null;
        target.flKeyBoard = null;
        target.hkvKeyboard = null;
        target.vivVipInfo = null;
        target.tkTvConfirm = null;
        target.tvEmptyPage = null;

        // Listeners are removed last, and both button references are nulled, so the binding keeps
        // no views afterwards.
        readCardView.setOnClickListener(null);
        readCardView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
