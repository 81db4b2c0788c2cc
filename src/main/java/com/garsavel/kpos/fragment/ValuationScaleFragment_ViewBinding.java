package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DropDownSelectView;

import s3.c_2;

/**
 * Binds ValuationScaleFragment's three dropdowns by id. unbind sets them back to null.
 */
public class ValuationScaleFragment_ViewBinding implements Unbinder {
    public ValuationScaleFragment target;

    public ValuationScaleFragment_ViewBinding(ValuationScaleFragment target, View source) {
        this.target = target;

        // These ids must match the @BindView ids on the fragment's fields.
        target.ddsvMachineModel = c_2.a(c_2.b(R.id.ddsv_machine_model, source, "field 'ddsvMachineModel'"), R.id.ddsv_machine_model, "field 'ddsvMachineModel'", DropDownSelectView.class);
        target.ddsvPort = c_2.a(c_2.b(R.id.ddsv_port, source, "field 'ddsvPort'"), R.id.ddsv_port, "field 'ddsvPort'", DropDownSelectView.class);
        target.ddsvBaudRate = c_2.a(c_2.b(R.id.ddsv_baud_rate, source, "field 'ddsvBaudRate'"), R.id.ddsv_baud_rate, "field 'ddsvBaudRate'", DropDownSelectView.class);
    }

    @Override
    public final void unbind() {

        ValuationScaleFragment target = this.target;
        // A second unbind throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ddsvMachineModel = null;
        target.ddsvPort = null;
        target.ddsvBaudRate = null;
    }
}
