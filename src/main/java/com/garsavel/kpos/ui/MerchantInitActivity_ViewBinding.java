/*
 * Binds each view field of MerchantInitActivity to its layout view by id. It also attaches
 * debounced click listeners to the back and confirm views, and both listeners forward to the
 * activity's onClick. unbind reverses this by clearing the fields, detaching the two listeners and
 * dropping the target, so a binding can be cleared only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.v2.view.V2SwitchButton;

public class MerchantInitActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind then throws IllegalStateException.
     */
    public MerchantInitActivity target;

    /**
     * The confirm and back views are kept separately so unbind can detach their click listeners.
     */
    public View viewConfirm;

    public View viewBack;

    public MerchantInitActivity_ViewBinding(final MerchantInitActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source, and castView fails when the
        // view is not of the field's type. The description string names the field in that error.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", ViewGroup.class);
        viewBack = view;
        // Back and confirm each get their own listener, but both call target.onClick, which tells
        // them apart by view id.
        view.setOnClickListener(new ViewBindingBackClickListener(target));
        target.tvBack = Utils.castView(Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack'"), R.id.tv_back, "field 'tvBack'", TextView.class);
        target.llContent = Utils.castView(Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'", ViewGroup.class);
        target.ibvMerchantCode = Utils.castView(Utils.findRequiredView(source, R.id.ibv_merchant_code, "field 'ibvMerchantCode'"), R.id.ibv_merchant_code, "field 'ibvMerchantCode'", InputBoxView.class);
        target.ibvShopCode = Utils.castView(Utils.findRequiredView(source, R.id.ibv_shop_code, "field 'ibvShopCode'"), R.id.ibv_shop_code, "field 'ibvShopCode'", InputBoxView.class);
        target.tvAutoRegisterKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_auto_register_key, "field 'tvAutoRegisterKey'"), R.id.tv_auto_register_key, "field 'tvAutoRegisterKey'", TextView.class);
        target.sbManualRegister = Utils.castView(Utils.findRequiredView(source, R.id.sb_manual_register, "field 'sbManualRegister'"), R.id.sb_manual_register, "field 'sbManualRegister'", V2SwitchButton.class);
        target.llAutoRegister = Utils.castView(Utils.findRequiredView(source, R.id.ll_auto_register, "field 'llAutoRegister'"), R.id.ll_auto_register, "field 'llAutoRegister'", ViewGroup.class);
        target.etRegisterMerchantCode = Utils.castView(Utils.findRequiredView(source, R.id.et_register_merchant_code, "field 'etRegisterMerchantCode'"), R.id.et_register_merchant_code, "field 'etRegisterMerchantCode'", EditText.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        // No cast is needed, since viewLinePort is a plain View.
        target.viewLinePort = Utils.findRequiredView(source, R.id.view_line_port, "field 'viewLinePort'");
        view = Utils.findRequiredView(source, R.id.tkt_confirm, "field 'tktConfirm' and method 'onClick'");
        target.tktConfirm = Utils.castView(view, R.id.tkt_confirm, "field 'tktConfirm'", TkTextView.class);
        viewConfirm = view;
        view.setOnClickListener(new ViewBindingConfirmClickListener(target));
        target.tvVersionInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_version_info, "field 'tvVersionInfo'"), R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        MerchantInitActivity target = this.target;
        // The target is checked and nulled first, so a repeated call fails at once instead of
        // touching the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llBack = null;
        target.tvBack = null;
        target.llContent = null;
        target.ibvMerchantCode = null;
        target.ibvShopCode = null;
        target.tvAutoRegisterKey = null;
        target.sbManualRegister = null;
        target.llAutoRegister = null;
        target.etRegisterMerchantCode = null;
        target.hkvKeyboard = null;
        target.viewLinePort = null;
        target.tktConfirm = null;
        target.tvVersionInfo = null;

        // Listeners are removed from the kept views so those views no longer reach the activity
        // after unbinding.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
