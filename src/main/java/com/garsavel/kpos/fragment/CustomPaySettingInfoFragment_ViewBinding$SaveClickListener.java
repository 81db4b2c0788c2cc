package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to onViewClicked, which switches on the view id.
 */
public final class CustomPaySettingInfoFragment_ViewBinding$SaveClickListener extends DebouncingOnClickListener {
	public CustomPaySettingInfoFragment_ViewBinding$SaveClickListener(CustomPaySettingInfoFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public final CustomPaySettingInfoFragment fragment;

	@Override
	public final void doClick(View clickView) {
		fragment.onViewClicked(clickView);
	}
}
