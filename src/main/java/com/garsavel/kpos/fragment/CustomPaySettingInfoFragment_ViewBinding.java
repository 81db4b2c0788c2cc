/*
 * Binds the CustomPaySettingInfoFragment views by id, each through findRequiredView, so a missing
 * id fails at bind time. tv_save also gets a click listener built around target, and that view is
 * kept in tvSaveView so unbind can remove the listener. unbind nulls every bound field and the
 * target, and throws IllegalStateException on a second call.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.HoverKeyboardView;

import butterknife.internal.Utils;

public class CustomPaySettingInfoFragment_ViewBinding implements Unbinder {
	public CustomPaySettingInfoFragment target;

	/**
	 * Kept only so unbind can detach the click listener after the target fields are cleared.
	 */
	public View tvSaveView;

	public CustomPaySettingInfoFragment_ViewBinding(CustomPaySettingInfoFragment target, View source) {
		this.target = target;

		target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
		target.llContent = Utils.castView(Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'", LinearLayout.class);
		target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
		target.sbOnlyPos = Utils.castView(Utils.findRequiredView(source, R.id.sb_only_pos, "field 'sbOnlyPos'"), R.id.sb_only_pos, "field 'sbOnlyPos'", V2SwitchButton.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
		target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
		tvSaveView = view;
		// Clicks on tv_save reach the fragment through this listener; the lookup message names
		// onViewClicked as the handler.
		view.setOnClickListener(new CustomPaySettingInfoFragment_ViewBinding$SaveClickListener(target));
		target.viewKeyBoardShadow = Utils.findRequiredView(source, R.id.view_key_board_shadow, "field 'viewKeyBoardShadow'");
		target.llKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.ll_keyboard, "field 'llKeyboard'"), R.id.ll_keyboard, "field 'llKeyboard'", LinearLayout.class);
		target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
	}

	@Override
	public final void unbind() {
		CustomPaySettingInfoFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulling target first makes a repeated unbind throw before any field is touched.
		this.target = null;

		target.scrollView = null;
		target.llContent = null;
		target.viewEmpty = null;
		target.sbOnlyPos = null;
		target.tvSave = null;
		target.viewKeyBoardShadow = null;
		target.llKeyboard = null;
		target.hkvKeyboard = null;

		// Detaching the listener stops the save view from holding the fragment after unbind.
		tvSaveView.setOnClickListener(null);
		tvSaveView = null;
	}
}
