/*
 * Binds the activity's views from a layout root and wires three click listeners, and later undoes
 * both. The constructor looks up each required view by id, casts it to the field's declared type
 * and stores it on the target activity. The three clickable views are also kept here so that
 * unbind can detach their listeners. The constructor must run before unbind, and unbind may run
 * only once.
 */
package com.garsavel.kpos.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

/**
 * Layout bindings for {@link InvoiceRegistrationActivity}.
 */
public class InvoiceRegistrationActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    public InvoiceRegistrationActivity target;
    /**
     * These three fields hold the clickable views so unbind can clear their listeners after the
     * target's own fields are nulled.
     */
    public View view1_id_tk_tv_system_keyboard;
    public View view2_id_ll_title_back;
    public View view3_id_tk_tv_confirm;

    public InvoiceRegistrationActivity_ViewBinding(final InvoiceRegistrationActivity target, View source){
        this.target =target;
        View view;
        // findRequiredView fails with the quoted description if the id is absent from source, and
        // castView fails if the view is not the given type. A layout missing any of these ids
        // therefore stops binding here.
        target.pvOrder = Utils.castView(Utils.findRequiredView(source, R.id.pv_order, "field 'pvOrder'"), R.id.pv_order, "field 'pvOrder'",
                PageView.class);
        target.rvOrder = Utils.castView(Utils.findRequiredView(source, R.id.rv_order, "field 'rvOrder'"), R.id.rv_order, "field 'rvOrder'",
                RecyclerView.class);
        target.tvTotalCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount'"), R.id.tv_total_count,
                "field 'tvTotalCount'", TextView.class);
        target.tvTotalAmt = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_amt, "field 'tvTotalAmt'"), R.id.tv_total_amt,
                "field 'tvTotalAmt'", TextView.class);
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard,
                "field 'hkvKeyboard'", HoverKeyboardView.class);

        // The shared local lets one lookup serve three uses: the field cast, the stored reference
        // and the listener registration.
        view = Utils.findRequiredView(source, R.id.tk_tv_system_keyboard, "field 'tkTvSystemKeyboard' and method 'onViewClicked'");
        target.tkTvSystemKeyboard = Utils.castView(view, R.id.tk_tv_system_keyboard, "field 'tkTvSystemKeyboard'",
                TkTextView.class);
        view1_id_tk_tv_system_keyboard = view;
        // Each listener is built with the target activity, so the view keeps that listener, and
        // whatever it holds, until unbind removes it.
        view.setOnClickListener(new InvoiceRegistrationActivity_ViewBinding$SystemKeyboardClickListener(target));

        target.ibvInvoiceCustomer = Utils.castView(Utils.findRequiredView(source, R.id.ibv_invoice_customer, "field 'ibvInvoiceCustomer'"),
                R.id.ibv_invoice_customer, "field 'ibvInvoiceCustomer'", InputBoxView.class);
        target.tkTvInvoiceAmt = Utils.castView(Utils.findRequiredView(source, R.id.tk_tv_invoice_amt, "field 'tkTvInvoiceAmt'"),
                R.id.tk_tv_invoice_amt, "field 'tkTvInvoiceAmt'", TkTextView.class);
        target.ibvInvoiceAmt = Utils.castView(Utils.findRequiredView(source, R.id.ibv_invoice_amt, "field 'ibvInvoiceAmt'"), R.id.ibv_invoice_amt,
                "field 'ibvInvoiceAmt'", InputBoxView.class);
        target.ibvInvoiceRemarks = Utils.castView(Utils.findRequiredView(source, R.id.ibv_invoice_remarks, "field 'ibvInvoiceRemarks'"),
                R.id.ibv_invoice_remarks, "field 'ibvInvoiceRemarks'", InputBoxView.class);
        target.tvTipError = Utils.castView(Utils.findRequiredView(source, R.id.tv_tip_error, "field 'tvTipError'"), R.id.tv_tip_error,
                "field 'tvTipError'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'onViewClicked'");
        target.llTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'llTitleBack'", LinearLayout.class);
        view2_id_ll_title_back = view;
        view.setOnClickListener(new InvoiceRegistrationActivity_ViewBinding$TitleBackClickListener(target));

        // This is the last lookup, so if any earlier required view is missing, no listener is
        // attached to the confirm view.
        view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
        target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        view3_id_tk_tv_confirm = view;
        view.setOnClickListener(new InvoiceRegistrationActivity_ViewBinding$ConfirmClickListener(target));
    }

    @Override
    public final void unbind(){
        // The local copy keeps the activity reachable after this.target is nulled, so its fields
        // can still be cleared below.
        InvoiceRegistrationActivity target = this.target;
        if (target == null){
            // A second unbind reaches this throw, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each bound field stops the activity from holding views of a layout that is being
        // torn down.
        target.pvOrder = null;
        target.rvOrder = null;
        target.tvTotalCount = null;
        target.tvTotalAmt = null;
        target.hkvKeyboard = null;
        target.tkTvSystemKeyboard = null;
        target.ibvInvoiceCustomer = null;
        target.tkTvInvoiceAmt = null;
        target.ibvInvoiceAmt = null;
        target.ibvInvoiceRemarks = null;
        target.tvTipError = null;
        target.llTitleBack = null;
        target.tkTvConfirm = null;

        // Detaching the listeners breaks the path from each view back to the activity that the
        // listeners were created with.
        view1_id_tk_tv_system_keyboard.setOnClickListener(null);
        view1_id_tk_tv_system_keyboard = null;
        view2_id_ll_title_back.setOnClickListener(null);
        view2_id_ll_title_back = null;
        view3_id_tk_tv_confirm.setOnClickListener(null);
        view3_id_tk_tv_confirm = null;

    }
}
