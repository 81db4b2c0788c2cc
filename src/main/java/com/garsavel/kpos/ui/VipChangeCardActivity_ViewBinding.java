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

/**
 * Finds each view by id and fills the activity's fields. Both buttons get listeners that call
 * onViewClicked.
 */
public class VipChangeCardActivity_ViewBinding implements Unbinder {
    public VipChangeCardActivity target;

    /**
     * These two views are kept so unbind can remove their click listeners.
     */
    public View readCardView;
    public View confirmView;

    public VipChangeCardActivity_ViewBinding(final VipChangeCardActivity target, View source) {
        this.target = target;

        View view;
        target.llContain = binding.ButterKnifeUtils.castView(binding.ButterKnifeUtils.findRequiredView(R.id.ll_contain, source, "field 'llContain'"), R.id.ll_contain, "field 'llContain'", ViewGroup.class);
        target.flLeft = binding.ButterKnifeUtils.castView(binding.ButterKnifeUtils.findRequiredView(R.id.fl_left, source, "field 'flLeft'"), R.id.fl_left, "field 'flLeft'", ViewGroup.class);
        target.tvOldCardLabel = binding.ButterKnifeUtils.castView(binding.ButterKnifeUtils.findRequiredView(R.id.tv_old_card_label, source, "field 'tvOldCardLabel'"), R.id.tv_old_card_label, "field 'tvOldCardLabel'", TextView.class);
        target.ibvOldCard = binding.ButterKnifeUtils.castView(binding.ButterKnifeUtils.findRequiredView(R.id.ibv_old_card, source, "field 'ibvOldCard'"), R.id.ibv_old_card, "field 'ibvOldCard'", InputBoxView.class);
        target.tvOldError = binding.ButterKnifeUtils.castView(binding.ButterKnifeUtils.findRequiredView(R.id.tv_old_error, source, "field 'tvOldError'"), R.id.tv_old_error, "field 'tvOldError'", TextView.class);
        target.tvNewCardLabel = binding.ButterKnifeUtils.castView(binding.ButterKnifeUtils.findRequiredView(R.id.tv_new_card_label, source, "field 'tvNewCardLabel'"), R.id.tv_new_card_label, "field 'tvNewCardLabel'", TextView.class);
        target.ibvNewCard = binding.ButterKnifeUtils.castView(binding.ButterKnifeUtils.findRequiredView(R.id.ibv_new_card, source, "field 'ibvNewCard'"), R.id.ibv_new_card, "field 'ibvNewCard'", InputBoxView.class);
        // This view is both a field and a click target, so it is looked up once and kept in view.
        view = binding.ButterKnifeUtils.findRequiredView(R.id.tk_tv_read_card, source, "field 'tkTvReadCard' and method 'onViewClicked'");
        target.tkTvReadCard = binding.ButterKnifeUtils.castView(view, R.id.tk_tv_read_card, "field 'tkTvReadCard'", TkTextView.class);
        readCardView = view;
        view.setOnClickListener(new ReadCardClickListener(target));
        target.tvNewError = binding.ButterKnifeUtils.castView(binding.ButterKnifeUtils.findRequiredView(R.id.tv_new_error, source, "field 'tvNewError'"), R.id.tv_new_error, "field 'tvNewError'", TextView.class);
        target.flKeyBoard = binding.ButterKnifeUtils.castView(binding.ButterKnifeUtils.findRequiredView(R.id.fl_key_board, source, "field 'flKeyBoard'"), R.id.fl_key_board, "field 'flKeyBoard'", ViewGroup.class);
        target.hkvKeyboard = binding.ButterKnifeUtils.castView(binding.ButterKnifeUtils.findRequiredView(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.vivVipInfo = binding.ButterKnifeUtils.castView(binding.ButterKnifeUtils.findRequiredView(R.id.viv_vip_info, source, "field 'vivVipInfo'"), R.id.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);
        view = binding.ButterKnifeUtils.findRequiredView(R.id.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onViewClicked'");
        target.tkTvConfirm = binding.ButterKnifeUtils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        confirmView = view;
        view.setOnClickListener(new ConfirmClickListener(target));
        target.tvEmptyPage = binding.ButterKnifeUtils.castView(binding.ButterKnifeUtils.findRequiredView(R.id.tv_empty_page, source, "field 'tvEmptyPage'"), R.id.tv_empty_page, "field 'tvEmptyPage'", TextView.class);
    }

    /**
     * Calling this a second time throws, because target is cleared on the first call.
     */
    @Override
    public final void unbind() {
        VipChangeCardActivity target = this.target;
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

        // Detaching the listeners stops a later click from reaching the activity after unbinding.
        readCardView.setOnClickListener(null);
        readCardView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
