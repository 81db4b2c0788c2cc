/*
 * Binds singleSelectView_top from the inflated layout into a CustomPaySettingFragment, failing
 * through findRequiredView if the id is absent. unbind clears that field and target, and a second
 * call throws IllegalStateException.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.SingleSelectView;

import butterknife.internal.Utils;

public class CustomPaySettingFragment_ViewBinding implements Unbinder {
	public CustomPaySettingFragment target;

	public CustomPaySettingFragment_ViewBinding(CustomPaySettingFragment target, View source) {
		this.target = target;

		target.singleSelectView_top = Utils.castView(Utils.findRequiredView(source, R.id.singleSelectView_top, "field 'singleSelectView_top'"), R.id.singleSelectView_top, "field 'singleSelectView_top'", SingleSelectView.class);
	}

	@Override
	public final void unbind() {
		CustomPaySettingFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing target first is what makes a repeated unbind detectable.
		this.target = null;

		target.singleSelectView_top = null;
	}
}
