/*
 * Connects SerialPortPrinterFragment to its layout. It assigns the two dropdown fields from the
 * root view and sends clicks on the save and test-print buttons to listener objects that hold the
 * fragment. unbind reverses this, and calling it a second time throws IllegalStateException.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DropDownSelectView;

public class SerialPortPrinterFragment_ViewBinding implements Unbinder {
    public SerialPortPrinterFragment target;

    public View saveButton;
    public View testPrintButton;

    public SerialPortPrinterFragment_ViewBinding(SerialPortPrinterFragment target, View sourceView) {
        this.target = target;

        // findRequiredView and castView take the field description, which appears in their error
        // messages when the view is absent or of the wrong type.
        target.ddsvPort = Utils.castView(Utils.findRequiredView(sourceView, R.id.ddsv_port, "field 'ddsvPort'"), R.id.ddsv_port, "field 'ddsvPort'", DropDownSelectView.class);
        target.ddsvBaudRate = Utils.castView(Utils.findRequiredView(sourceView, R.id.ddsv_baud_rate, "field 'ddsvBaudRate'"), R.id.ddsv_baud_rate, "field 'ddsvBaudRate'", DropDownSelectView.class);
        
        View saveBtn = Utils.findRequiredView(sourceView, R.id.save_bt, "method 'onClick'");
        // The button views are kept only so unbind can detach their listeners.
        this.saveButton = saveBtn;
        saveBtn.setOnClickListener(new SerialPortPrinterFragment_ViewBinding$SaveClickListener(target));
        
        View testPrintBtn = Utils.findRequiredView(sourceView, R.id.test_print_bt, "method 'onClick'");
        this.testPrintButton = testPrintBtn;
        testPrintBtn.setOnClickListener(new SerialPortPrinterFragment_ViewBinding$TestPrintClickListener(target));
    }

    @Override
    public final void unbind() {
        SerialPortPrinterFragment bindingTarget = this.target;
        // A null target means unbind already ran.
        if (bindingTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        bindingTarget.ddsvPort = null;
        bindingTarget.ddsvBaudRate = null;

        // Detaching the listeners stops the listener objects from keeping the fragment reachable
        // through the views.
        this.saveButton.setOnClickListener(null);
        this.saveButton = null;

        this.testPrintButton.setOnClickListener(null);
        this.testPrintButton = null;
    }
}
