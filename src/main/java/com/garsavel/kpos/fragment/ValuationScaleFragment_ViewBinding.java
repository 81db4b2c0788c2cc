/*
 * Binds the three drop-down fields of ValuationScaleFragment from the inflated layout and clears
 * them on unbind. The constructor fails if any of the three ids is missing from the source view.
 * unbind may run only once: it nulls target before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DropDownSelectView;

import butterknife.internal.Utils;

public class ValuationScaleFragment_ViewBinding implements Unbinder {
    public ValuationScaleFragment target;

    public ValuationScaleFragment_ViewBinding(ValuationScaleFragment target, View source) {
        this.target = target;

        target.ddsvMachineModel = Utils.castView(Utils.findRequiredView(source, R.id.ddsv_machine_model, "field 'ddsvMachineModel'"), R.id.ddsv_machine_model, "field 'ddsvMachineModel'", DropDownSelectView.class);
        target.ddsvPort = Utils.castView(Utils.findRequiredView(source, R.id.ddsv_port, "field 'ddsvPort'"), R.id.ddsv_port, "field 'ddsvPort'", DropDownSelectView.class);
        target.ddsvBaudRate = Utils.castView(Utils.findRequiredView(source, R.id.ddsv_baud_rate, "field 'ddsvBaudRate'"), R.id.ddsv_baud_rate, "field 'ddsvBaudRate'", DropDownSelectView.class);
    }

    @Override
    public final void unbind() {

        ValuationScaleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes the check above reject a repeat call.
        this.target = null;

        target.ddsvMachineModel = null;
        target.ddsvPort = null;
        target.ddsvBaudRate = null;
    }
}
