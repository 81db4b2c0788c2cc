/*
 * Fills the activity's view fields from the inflated layout and wires clicks for the keyboard
 * icon, cancel button and confirm button. The constructor looks up each required view by id, casts
 * it to the field's type and stores it on the target. The three clickable views are also kept
 * here, so unbind can detach their listeners. Each listener forwards to onViewClicked, and unbind
 * clears the target's fields and these references and may be called only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.PageView;

import butterknife.internal.Utils;

public class StoreHousesActivity_ViewBinding implements Unbinder {
    public StoreHousesActivity target;

    public View ivKeyboardView;
    public View tkTvCancelView;
    public View tkTvConfirmView;

    /**
     * findRequiredView throws if an id is missing from the layout, and castView throws if the view
     * has another type; both name the field in the message.
     */
    public StoreHousesActivity_ViewBinding(StoreHousesActivity target, View source) {
        this.target = target;
        target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"), R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
        target.ibvSearch = Utils.castView(Utils.findRequiredView(source, R.id.ibv_search, "field 'ibvSearch'"), R.id.ibv_search, "field 'ibvSearch'", InputBoxView.class);
        // One lookup serves both the field and the click wiring, so the same View is cast,
        // remembered and given its listener.
        View view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'onViewClicked'");
        target.ivKeyboard = Utils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
        ivKeyboardView = view;
        view.setOnClickListener(new StoreHousesActivity_ViewBinding$KeyboardClickListener(target));
        target.rvStore = Utils.castView(Utils.findRequiredView(source, R.id.rv_store, "field 'rvStore'"), R.id.rv_store, "field 'rvStore'", RecyclerView.class);
        target.pvStore = Utils.castView(Utils.findRequiredView(source, R.id.pv_store, "field 'pvStore'"), R.id.pv_store, "field 'pvStore'", PageView.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.llFunctionK = Utils.castView(Utils.findRequiredView(source, R.id.ll_function_k, "field 'llFunctionK'"), R.id.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tk_tv_cancel, "field 'tkTvCancel' and method 'onViewClicked'");
        target.tkTvCancel = Utils.castView(view, R.id.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
        tkTvCancelView = view;
        view.setOnClickListener(new StoreHousesActivity_ViewBinding$CancelClickListener(target));
        view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
        target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        tkTvConfirmView = view;
        view.setOnClickListener(new StoreHousesActivity_ViewBinding$ConfirmClickListener(target));
    }

    @Override
    public final void unbind() {
        StoreHousesActivity target = this.target;
        // A second unbind finds target null and throws, because the first call cleared it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.dtvTitle = null;
        target.ibvSearch = null;
        target.ivKeyboard = null;
        target.rvStore = null;
        target.pvStore = null;
        target.hkvKeyboard = null;
        target.llFunctionK = null;
        target.tkTvCancel = null;
        target.tkTvConfirm = null;

        // Listeners are removed through the remembered views rather than through target's fields,
        // which were just set to null.
        ivKeyboardView.setOnClickListener(null);
        ivKeyboardView = null;
        tkTvCancelView.setOnClickListener(null);
        tkTvCancelView = null;
        tkTvConfirmView.setOnClickListener(null);
        tkTvConfirmView = null;
    }
}
