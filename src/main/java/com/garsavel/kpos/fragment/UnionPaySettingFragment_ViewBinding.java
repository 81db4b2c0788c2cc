/*
 * Binds UnionPaySettingFragment's views from the inflated layout into its fields, and gives the
 * MIS icon, save button and select-name label debounced listeners that forward taps to the
 * fragment's onViewClicked. The views given listeners are kept here so unbind can detach them.
 * unbind clears every field it set and must be called exactly once; a second call throws.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.SwitchButton;

import butterknife.internal.Utils;

public class UnionPaySettingFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind to mark the binding as cleared.
     */
    public UnionPaySettingFragment target;

    /**
     * Clickable views are held separately so their listeners can be removed even after the
     * fragment's fields are nulled.
     */
    public View viewIvUnionMis;

    public View viewTvSave;

    public View viewTvSelectName;

    public UnionPaySettingFragment_ViewBinding(final UnionPaySettingFragment target, View source) {
        this.target = target;

        // Reused for each clickable view so one lookup serves both the field and its listener.
        View view;
        target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", ViewGroup.class);
        target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        // The error text names both the field and the method, since a missing id breaks both.
        view = Utils.findRequiredView(source, R.id.iv_union_mis, "field 'ivUnionMis' and method 'onViewClicked'");
        target.ivUnionMis = Utils.castView(view, R.id.iv_union_mis, "field 'ivUnionMis'", ImageView.class);
        viewIvUnionMis = view;
        view.setOnClickListener(new IvUnionMisClickListener(target));
        target.sbUnionMis = Utils.castView(Utils.findRequiredView(source, R.id.sb_union_mis, "field 'sbUnionMis'"), R.id.sb_union_mis, "field 'sbUnionMis'", SwitchButton.class);
        target.tvError = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", TextView.class);
        target.sbPrintUnion = Utils.castView(Utils.findRequiredView(source, R.id.sb_print_union, "field 'sbPrintUnion'"), R.id.sb_print_union, "field 'sbPrintUnion'", SwitchButton.class);
        // This icon gets only its field here; its click listener is set by the fragment itself.
        target.ivUnionReturnOrder = Utils.castView(Utils.findRequiredView(source, R.id.iv_union_return_order, "field 'ivUnionReturnOrder'"), R.id.iv_union_return_order, "field 'ivUnionReturnOrder'", ImageView.class);
        target.sbUnionReturnOrder = Utils.castView(Utils.findRequiredView(source, R.id.sb_union_return_order, "field 'sbUnionReturnOrder'"), R.id.sb_union_return_order, "field 'sbUnionReturnOrder'", SwitchButton.class);
        target.sbOnlyPos = Utils.castView(Utils.findRequiredView(source, R.id.sb_only_pos, "field 'sbOnlyPos'"), R.id.sb_only_pos, "field 'sbOnlyPos'", SwitchButton.class);
        target.tvUnionTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_union_tip, "field 'tvUnionTip'"), R.id.tv_union_tip, "field 'tvUnionTip'", TextView.class);
        target.llContent = Utils.castView(Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // No cast is needed because the field is a plain View.
        target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewTvSave = view;
        view.setOnClickListener(new TvSaveClickListener(target));
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_name, "field 'tvSelectName' and method 'onViewClicked'");
        target.tvSelectName = Utils.castView(view, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
        viewTvSelectName = view;
        view.setOnClickListener(new TvSelectNameClickListener(target));
    }

    @Override
    public final void unbind() {
        UnionPaySettingFragment target = this.target;
        // Fails fast on a repeated unbind, since target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRoot = null;
        target.scrollView = null;
        target.ivUnionMis = null;
        target.sbUnionMis = null;
        target.tvError = null;
        target.sbPrintUnion = null;
        target.ivUnionReturnOrder = null;
        target.sbUnionReturnOrder = null;
        target.sbOnlyPos = null;
        target.tvUnionTip = null;
        target.llContent = null;
        target.viewEmpty = null;
        target.tvSave = null;
        target.hkvKeyboard = null;
        target.tvSelectName = null;

        // Removing each listener drops the listener's reference to the fragment.
        viewIvUnionMis.setOnClickListener(null);
        viewIvUnionMis = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewTvSelectName.setOnClickListener(null);
        viewTvSelectName = null;
    }
}
