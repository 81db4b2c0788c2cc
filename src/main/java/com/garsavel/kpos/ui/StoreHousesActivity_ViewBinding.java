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

import binding.ButterKnifeUtils;

/**
 * Fills the activity's view fields from the layout and attaches the click listeners for the three
 * clickable ids.
 */
public class StoreHousesActivity_ViewBinding implements Unbinder {
    public StoreHousesActivity target;

    public View ivKeyboardView;
    public View tkTvCancelView;
    public View tkTvConfirmView;

    public StoreHousesActivity_ViewBinding(StoreHousesActivity target, View source) {
        this.target = target;
        target.dtvTitle = ButterKnifeUtils.findViewAs(ButterKnifeUtils.findView(R.ViewIds.dtv_title, source, "field 'dtvTitle'"), R.ViewIds.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
        target.ibvSearch = ButterKnifeUtils.findViewAs(ButterKnifeUtils.findView(R.ViewIds.ibv_search, source, "field 'ibvSearch'"), R.ViewIds.ibv_search, "field 'ibvSearch'", InputBoxView.class);
        // The same view serves as both field and click target. It is kept so unbind can detach its
        // listener.
        View view = ButterKnifeUtils.findView(R.ViewIds.iv_keyboard, source, "field 'ivKeyboard' and method 'onViewClicked'");
        target.ivKeyboard = ButterKnifeUtils.findViewAs(view, R.ViewIds.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
        ivKeyboardView = view;
        view.setOnClickListener(new StoreHousesActivity_ViewBinding$KeyboardClickListener(target));
        target.rvStore = ButterKnifeUtils.findViewAs(ButterKnifeUtils.findView(R.ViewIds.rv_store, source, "field 'rvStore'"), R.ViewIds.rv_store, "field 'rvStore'", RecyclerView.class);
        target.pvStore = ButterKnifeUtils.findViewAs(ButterKnifeUtils.findView(R.ViewIds.pv_store, source, "field 'pvStore'"), R.ViewIds.pv_store, "field 'pvStore'", PageView.class);
        target.hkvKeyboard = ButterKnifeUtils.findViewAs(ButterKnifeUtils.findView(R.ViewIds.hkv_keyboard, source, "field 'hkvKeyboard'"), R.ViewIds.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        target.llFunctionK = ButterKnifeUtils.findViewAs(ButterKnifeUtils.findView(R.ViewIds.ll_function_k, source, "field 'llFunctionK'"), R.ViewIds.ll_function_k, "field 'llFunctionK'", LinearLayout.class);
        view = ButterKnifeUtils.findView(R.ViewIds.tk_tv_cancel, source, "field 'tkTvCancel' and method 'onViewClicked'");
        target.tkTvCancel = ButterKnifeUtils.findViewAs(view, R.ViewIds.tk_tv_cancel, "field 'tkTvCancel'", TkTextView.class);
        tkTvCancelView = view;
        view.setOnClickListener(new StoreHousesActivity_ViewBinding$CancelClickListener(target));
        view = ButterKnifeUtils.findView(R.ViewIds.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onViewClicked'");
        target.tkTvConfirm = ButterKnifeUtils.findViewAs(view, R.ViewIds.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        tkTvConfirmView = view;
        view.setOnClickListener(new StoreHousesActivity_ViewBinding$ConfirmClickListener(target));
    }

    @Override
    public final void unbind() {
        StoreHousesActivity target = this.target;
        // Unbinding is allowed only once; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail the check above.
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

        // Listeners hold the activity, so they are removed before the view references are dropped.
        ivKeyboardView.setOnClickListener(null);
        ivKeyboardView = null;
        tkTvCancelView.setOnClickListener(null);
        tkTvCancelView = null;
        tkTvConfirmView.setOnClickListener(null);
        tkTvConfirmView = null;
    }
}
