package com.garsavel.kpos.fragment;

import android.view.View;

import bind.BindUtils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DropDownSelectView;

/**
 * Binds the two dropdowns and routes both buttons to the fragment's onClick through debouncing
 * listeners.
 */
public class SerialPortPrinterFragment_ViewBinding implements Unbinder {
    public SerialPortPrinterFragment target;

    public View saveButton;
    public View testPrintButton;

    public SerialPortPrinterFragment_ViewBinding(SerialPortPrinterFragment target, View sourceView) {
        this.target = target;

        target.ddsvPort = BindUtils.castView(BindUtils.findRequiredView(R.id.ddsv_port, sourceView, "field 'ddsvPort'"), R.id.ddsv_port, "field 'ddsvPort'", DropDownSelectView.class);
        target.ddsvBaudRate = BindUtils.castView(BindUtils.findRequiredView(R.id.ddsv_baud_rate, sourceView, "field 'ddsvBaudRate'"), R.id.ddsv_baud_rate, "field 'ddsvBaudRate'", DropDownSelectView.class);
        
        View saveBtn = BindUtils.findRequiredView(R.id.save_bt, sourceView, "method 'onClick'");
        this.saveButton = saveBtn;
        saveBtn.setOnClickListener(new SerialPortPrinterFragment_ViewBinding$SaveClickListener(target));
        
        View testPrintBtn = BindUtils.findRequiredView(R.id.test_print_bt, sourceView, "method 'onClick'");
        this.testPrintButton = testPrintBtn;
        testPrintBtn.setOnClickListener(new SerialPortPrinterFragment_ViewBinding$TestPrintClickListener(target));
    }

    @Override
    public final void unbind() {
        // The target is cleared on the first unbind, so a second call throws.
        SerialPortPrinterFragment bindingTarget = this.target;
        if (bindingTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        bindingTarget.ddsvPort = null;
        bindingTarget.ddsvBaudRate = null;

        // Listeners are detached so the button views no longer reference the fragment.
        this.saveButton.setOnClickListener(null);
        this.saveButton = null;

        this.testPrintButton.setOnClickListener(null);
        this.testPrintButton = null;
    }
}
