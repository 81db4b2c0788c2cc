package com.garsavel.kpos.fragment;

import android.view.View;

import app.binding.DebouncingClickListener;

/**
 * Forwards debounced clicks to onViewClicked, which switches on the view id.
 */
public final class SaveClickListener extends DebouncingClickListener {
	public SaveClickListener(CustomPaySettingInfoFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public final CustomPaySettingInfoFragment fragment;

	@Override
	public final void onDebouncedClick(View clickView) {
		fragment.onViewClicked(clickView);
	}
}
