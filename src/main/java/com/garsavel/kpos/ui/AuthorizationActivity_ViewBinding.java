/*
 * Connects the activity's annotated fields and its two button clicks to views in the inflated
 * layout, and disconnects them again in unbind. The constructor looks up each view by id with
 * Butterknife's required-view helpers, which fail when an id is missing or its view has the wrong
 * type. It keeps the two clickable views so unbind can remove their listeners.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import butterknife.internal.Utils;

public class AuthorizationActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can remove the click listeners from these two views.
     */
    public View okBtView;
    public View tkTvCancelView;
    public AuthorizationActivity target;

    public AuthorizationActivity_ViewBinding(AuthorizationActivity target, View source) {
        this.target = target;
        // findRequiredView fails when the id is not in the layout, and castView checks that the
        // view is the expected type, so a layout mismatch shows up at bind time.
        target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
        View viewTkTvCancelView = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
        target.tkTvCancel = Utils.castView(viewTkTvCancelView, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
        this.tkTvCancelView = viewTkTvCancelView;
        // Cancel clicks go to a listener object built with the target; confirm is wired the same
        // way below.
        viewTkTvCancelView.setOnClickListener(new AuthorizationActivity_ViewBinding$CancelClickListener(target));
        View viewOkBtView = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'okBt' and method 'onViewClicked'");
        target.okBt = Utils.castView(viewOkBtView, R.id.tk_tv_confirm, "field 'okBt'", TkTextView.class);
        this.okBtView = viewOkBtView;
        viewOkBtView.setOnClickListener(new AuthorizationActivity_ViewBinding$ConfirmClickListener(target));
        target.ibvAccount = Utils.castView(Utils.findRequiredView(source, R.id.ibv_account, "field 'ibvAccount'"), R.id.ibv_account, "field 'ibvAccount'", InputBoxView.class);
        target.ibvPwd = Utils.castView(Utils.findRequiredView(source, R.id.ibv_pwd, "field 'ibvPwd'"), R.id.ibv_pwd, "field 'ibvPwd'", InputBoxView.class);
        target.ibvCard = Utils.castView(Utils.findRequiredView(source, R.id.ibv_card, "field 'ibvCard'"), R.id.ibv_card, "field 'ibvCard'", InputBoxView.class);
        target.viewKeyBoard = Utils.findRequiredView(source, R.id.view_key_board, "field 'viewKeyBoard'");
    }

    @Override
    public final void unbind() {
        AuthorizationActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because target is cleared on the first one.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulls every bound field so the activity no longer holds the views once it is unbound.
        target.dtvTitle = null;
        target.hkvKeyboard = null;
        target.llFunctionK = null;
        target.tkTvCancel = null;
        target.okBt = null;
        target.ibvAccount = null;
        target.ibvPwd = null;
        target.ibvCard = null;
        target.viewKeyBoard = null;
        View view = this.tkTvCancelView;
        view.setOnClickListener(null);
        this.tkTvCancelView = null;
        View view2 = this.okBtView;
        view2.setOnClickListener(null);
        this.okBtView = null;
    }
}
