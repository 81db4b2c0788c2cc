/*
 * Finds the authorize-login screen's views and stores them in the activity's fields. It also
 * attaches debounced click forwarders to the cancel and confirm buttons and keeps those two views
 * so that unbind can detach them. Every id must exist in source, because each lookup is a
 * required-view lookup. Unbind clears all the fields and may run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;

public class AuthorizeLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what rejects a second unbind call.
     */
    public AuthorizeLoginActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these views.
     */
    public View cancelView;
    public View confirmView;

    public AuthorizeLoginActivity_ViewBinding(final AuthorizeLoginActivity target, View source) {
        this.target = target;

        // One local is reused for each button, so a single lookup feeds both the field and the
        // listener.
        View view;
        target.hkvKeyboard = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.llFunctionK = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
        target.tkTvCancel = Utils.findRequiredViewAsType(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
        cancelView = view;
        // Clicks reach onViewClicked, which picks the action by view id.
        view.setOnClickListener(new CancelClickForwarder(target));
        view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'okBt' and method 'onViewClicked'");
        target.okBt = Utils.findRequiredViewAsType(view, R.id.tk_tv_confirm, "field 'okBt'", TkTextView.class);
        confirmView = view;
        view.setOnClickListener(new ConfirmClickForwarder(target));
        target.ibvAccount = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ibv_account, "field 'ibvAccount'"), R.id.ibv_account, "field 'ibvAccount'", InputBoxView.class);
        target.ibvPwd = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ibv_pwd, "field 'ibvPwd'"), R.id.ibv_pwd, "field 'ibvPwd'", InputBoxView.class);
        target.ibvCard = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ibv_card, "field 'ibvCard'"), R.id.ibv_card, "field 'ibvCard'", InputBoxView.class);
    }

    @Override
    public final void unbind() {
        AuthorizeLoginActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hkvKeyboard = null;
        target.llFunctionK = null;
        target.tkTvCancel = null;
        target.okBt = null;
        target.ibvAccount = null;
        target.ibvPwd = null;
        target.ibvCard = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
