package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.HoverKeyboardView;

import app.binding.ButterKnifeUtils;

/**
 * Binds views from the inflated layout and routes tv_save clicks through SaveClickListener to
 * onViewClicked.
 */
public class CustomPaySettingInfoFragment_ViewBinding implements Unbinder {
	public CustomPaySettingInfoFragment target;

	/**
	 * Kept so unbind can detach the click listener, since target.tvSave is cleared first.
	 */
	public View tvSaveView;

	public CustomPaySettingInfoFragment_ViewBinding(CustomPaySettingInfoFragment target, View source) {
		this.target = target;

		target.scrollView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.scroll_view, source, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
		target.llContent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_content, source, "field 'llContent'"), R.id.ll_content, "field 'llContent'", LinearLayout.class);
		target.viewEmpty = ButterKnifeUtils.findRequiredView(R.id.view_empty, source, "field 'viewEmpty'");
		target.sbOnlyPos = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.sb_only_pos, source, "field 'sbOnlyPos'"), R.id.sb_only_pos, "field 'sbOnlyPos'", V2SwitchButton.class);
		View view;
		view = ButterKnifeUtils.findRequiredView(R.id.tv_save, source, "field 'tvSave' and method 'onViewClicked'");
		target.tvSave = ButterKnifeUtils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
		tvSaveView = view;
		// Clicks are debounced before reaching onViewClicked, which then posts the save event.
		view.setOnClickListener(new SaveClickListener(target));
		target.viewKeyBoardShadow = ButterKnifeUtils.findRequiredView(R.id.view_key_board_shadow, source, "field 'viewKeyBoardShadow'");
		target.llKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.ll_keyboard, source, "field 'llKeyboard'"), R.id.ll_keyboard, "field 'llKeyboard'", LinearLayout.class);
		target.hkvKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
	}

	@Override
	public final void unbind() {
		// A second unbind throws, because target is cleared on the first call.
		CustomPaySettingInfoFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.scrollView = null;
		target.llContent = null;
		target.viewEmpty = null;
		target.sbOnlyPos = null;
		target.tvSave = null;
		target.viewKeyBoardShadow = null;
		target.llKeyboard = null;
		target.hkvKeyboard = null;

		// Detaching the listener stops SaveClickListener from holding the fragment after
		// unbinding.
		tvSaveView.setOnClickListener(null);
		tvSaveView = null;
	}
}
