package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.SwitchButton;

import binding.ButterKnifeUtils;

/**
 * Binds PrinterSettingFragment's views into its fields and sends clicks on the tip icon and the
 * save text to the fragment's onViewClicked. The fragment's view fields hold values only between
 * this constructor and unbind.
 */
public class PrinterSettingFragment_ViewBinding implements Unbinder {
    public PrinterSettingFragment target;
    public View ivPrintBillOfLadingTip;
    public View sdHueDilatationViewId;

    public PrinterSettingFragment_ViewBinding(PrinterSettingFragment target, View source) {
        this.target = target;

        target.rlRoot = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rl_root, source, "field 'rlRoot'"), R.ViewIds.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.llPrintBillOfLading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_print_bill_of_lading, source, "field 'llPrintBillOfLading'"), R.ViewIds.ll_print_bill_of_lading, "field 'llPrintBillOfLading'", LinearLayout.class);
        // One lookup serves both the field and the click listener, so its description names both.
        View view = ButterKnifeUtils.findRequiredView(R.ViewIds.iv_print_bill_of_lading_tip, source, "field 'ivPrintBillOfLadingTip' and method 'onViewClicked'");
        target.ivPrintBillOfLadingTip = ButterKnifeUtils.castView(view, R.ViewIds.iv_print_bill_of_lading_tip, "field 'ivPrintBillOfLadingTip'", ImageView.class);
        // This view is also kept on the binding so unbind can still remove the listener after the
        // fragment's fields have been cleared.
        this.ivPrintBillOfLadingTip = view;
        view.setOnClickListener(new PrinterSettingFragment_ViewBinding$TipClickListener(target));
        target.sbPrintBillOfLading = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.sb_print_bill_of_lading, source, "field 'sbPrintBillOfLading'"), R.ViewIds.sb_print_bill_of_lading, "field 'sbPrintBillOfLading'", SwitchButton.class);
        target.llPrintDoubleHeight = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_print_double_height, source, "field 'llPrintDoubleHeight'"), R.ViewIds.ll_print_double_height, "field 'llPrintDoubleHeight'", LinearLayout.class);
        target.sbPrintDoubleHeight = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.sb_print_double_height, source, "field 'sbPrintDoubleHeight'"), R.ViewIds.sb_print_double_height, "field 'sbPrintDoubleHeight'", SwitchButton.class);
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_save, source, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = ButterKnifeUtils.castView(view, R.ViewIds.tv_save, "field 'tvSave'", TextView.class);
        this.sdHueDilatationViewId = view;
        view.setOnClickListener(new PrinterSettingFragment_ViewBinding$SaveClickListener(target));
    }

    @Override
    public final void unbind() {
        // Unbinding works only once. The first call clears target, and any later call throws.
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
            // Removing the listeners drops their reference to the fragment, which each view would
            // otherwise keep alive.
            this.ivPrintBillOfLadingTip.setOnClickListener((View.OnClickListener)null);
            this.ivPrintBillOfLadingTip = null;
            this.sdHueDilatationViewId.setOnClickListener((View.OnClickListener)null);
            this.sdHueDilatationViewId = null;
        }
    }
}
