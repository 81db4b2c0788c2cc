/*
 * Copies each printer-settings view, found by id, into the matching PrinterSettingFragment field,
 * and wires the tip icon and the save text to the fragment's onViewClicked. The constructor must
 * finish before the fragment reads those fields. unbind nulls them and detaches both listeners
 * through the handles kept here, because the fragment's own fields are already cleared by then.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.SwitchButton;

import butterknife.internal.Utils;

public class PrinterSettingFragment_ViewBinding implements Unbinder {
    public PrinterSettingFragment target;
    /**
     * Handle on the tip view, kept so unbind can still remove its listener after
     * target.ivPrintBillOfLadingTip is nulled.
     */
    public View ivPrintBillOfLadingTip;
    /**
     * Despite its name, this holds the save view (R.id.tv_save), for the same listener removal in
     * unbind.
     */
    public View sdHueDilatationViewId;

    public PrinterSettingFragment_ViewBinding(PrinterSettingFragment target, View source) {
        this.target = target;

        // findRequiredView throws with the quoted field description when the id is absent from
        // source, and castView throws on a type mismatch, so every id here must exist in the
        // layout with a compatible view.
        target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.llPrintBillOfLading = Utils.castView(Utils.findRequiredView(source, R.id.ll_print_bill_of_lading, "field 'llPrintBillOfLading'"), R.id.ll_print_bill_of_lading, "field 'llPrintBillOfLading'", LinearLayout.class);
        // One lookup serves the fragment field, this object's handle and the listener, so all
        // three refer to the same View.
        View view = Utils.findRequiredView(source, R.id.iv_print_bill_of_lading_tip, "field 'ivPrintBillOfLadingTip' and method 'onViewClicked'");
        target.ivPrintBillOfLadingTip = Utils.castView(view, R.id.iv_print_bill_of_lading_tip, "field 'ivPrintBillOfLadingTip'", ImageView.class);
        this.ivPrintBillOfLadingTip = view;
        view.setOnClickListener(new PrinterSettingFragment_ViewBinding$TipClickListener(target));
        target.sbPrintBillOfLading = Utils.castView(Utils.findRequiredView(source, R.id.sb_print_bill_of_lading, "field 'sbPrintBillOfLading'"), R.id.sb_print_bill_of_lading, "field 'sbPrintBillOfLading'", SwitchButton.class);
        target.llPrintDoubleHeight = Utils.castView(Utils.findRequiredView(source, R.id.ll_print_double_height, "field 'llPrintDoubleHeight'"), R.id.ll_print_double_height, "field 'llPrintDoubleHeight'", LinearLayout.class);
        target.sbPrintDoubleHeight = Utils.castView(Utils.findRequiredView(source, R.id.sb_print_double_height, "field 'sbPrintDoubleHeight'"), R.id.sb_print_double_height, "field 'sbPrintDoubleHeight'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        this.sdHueDilatationViewId = view;
        view.setOnClickListener(new PrinterSettingFragment_ViewBinding$SaveClickListener(target));
    }

    @Override
    public final void unbind() {
        // A second unbind throws, because the first call sets target to null.
        PrinterSettingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rlRoot = null;
            target.llPrintBillOfLading = null;
            target.ivPrintBillOfLadingTip = null;
            target.sbPrintBillOfLading = null;
            target.llPrintDoubleHeight = null;
            target.sbPrintDoubleHeight = null;
            target.tvSave = null;
            // Detaching the listeners drops the path by which the views kept a reference to the
            // fragment.
            this.ivPrintBillOfLadingTip.setOnClickListener((View.OnClickListener)null);
            this.ivPrintBillOfLadingTip = null;
            this.sdHueDilatationViewId.setOnClickListener((View.OnClickListener)null);
            this.sdHueDilatationViewId = null;
        }
    }
}
