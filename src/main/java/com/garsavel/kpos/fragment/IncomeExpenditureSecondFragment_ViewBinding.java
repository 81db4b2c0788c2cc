/*
 * Looks up the child views of an income/expenditure entry screen inside a given root view and
 * stores them in the fragment's fields. It also routes clicks from the left panel, the right panel
 * and the system-keyboard label to the fragment's single onViewClicked handler. The constructor
 * does all binding at once. unbind later clears the fragment's view fields and detaches the three
 * click listeners, and it may run only once per binding.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class IncomeExpenditureSecondFragment_ViewBinding implements Unbinder {
    public IncomeExpenditureSecondFragment target;

    /**
     * The three clickable views are kept here, not read back from the fragment, because unbind
     * nulls the fragment's fields before it removes the listeners.
     */
    public View viewLeft;

    public View viewRight;

    public View viewSystemKeyboard;

    /**
     * Every id below must exist in source. The first missing view, or a view of the wrong class,
     * makes Butter Knife's Utils throw IllegalStateException, and the fields after it are left
     * unset.
     */
    public IncomeExpenditureSecondFragment_ViewBinding(final IncomeExpenditureSecondFragment target, View source) {
        this.target = target;

        View view;
        target.tvIncomeExpenditureType = Utils.castView(Utils.findRequiredView(source, R.id.tv_income_expenditure_type, "field 'tvIncomeExpenditureType'"), R.id.tv_income_expenditure_type, "field 'tvIncomeExpenditureType'", TextView.class);
        // The description names both the field and the click method, so a missing-view error shows
        // that the click binding depends on this view too.
        view = Utils.findRequiredView(source, R.id.ll_income_expenditure_left, "field 'llIncomeExpenditureLeft' and method 'onViewClicked'");
        target.llIncomeExpenditureLeft = Utils.castView(view, R.id.ll_income_expenditure_left, "field 'llIncomeExpenditureLeft'", LinearLayout.class);
        viewLeft = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same method with the clicked view, so the fragment
                // must tell left, right and keyboard apart, for example by v.getId().
                target.onViewClicked(v);
            }
        });
        target.ivIncomeExpenditureLeft = Utils.castView(Utils.findRequiredView(source, R.id.iv_income_expenditure_left, "field 'ivIncomeExpenditureLeft'"), R.id.iv_income_expenditure_left, "field 'ivIncomeExpenditureLeft'", ImageView.class);
        target.tvIncomeExpenditureLeft = Utils.castView(Utils.findRequiredView(source, R.id.tv_income_expenditure_left, "field 'tvIncomeExpenditureLeft'"), R.id.tv_income_expenditure_left, "field 'tvIncomeExpenditureLeft'", TextView.class);
        target.ivIncomeExpenditureArrowLeft = Utils.castView(Utils.findRequiredView(source, R.id.iv_income_expenditure_arrow_left, "field 'ivIncomeExpenditureArrowLeft'"), R.id.iv_income_expenditure_arrow_left, "field 'ivIncomeExpenditureArrowLeft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_income_expenditure_right, "field 'llIncomeExpenditureRight' and method 'onViewClicked'");
        target.llIncomeExpenditureRight = Utils.castView(view, R.id.ll_income_expenditure_right, "field 'llIncomeExpenditureRight'", LinearLayout.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivIncomeExpenditureRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_income_expenditure_right, "field 'ivIncomeExpenditureRight'"), R.id.iv_income_expenditure_right, "field 'ivIncomeExpenditureRight'", ImageView.class);
        target.tvIncomeExpenditureRight = Utils.castView(Utils.findRequiredView(source, R.id.tv_income_expenditure_right, "field 'tvIncomeExpenditureRight'"), R.id.tv_income_expenditure_right, "field 'tvIncomeExpenditureRight'", TextView.class);
        target.ivIncomeExpenditureArrowRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_income_expenditure_arrow_right, "field 'ivIncomeExpenditureArrowRight'"), R.id.iv_income_expenditure_arrow_right, "field 'ivIncomeExpenditureArrowRight'", ImageView.class);
        target.tkTvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tk_tv_price, "field 'tkTvPrice'"), R.id.tk_tv_price, "field 'tkTvPrice'", TkTextView.class);
        // Each input box is bound right after its label view, in the order price, quantity,
        // amount, remark.
        target.ibvPrice = Utils.castView(Utils.findRequiredView(source, R.id.ibv_price, "field 'ibvPrice'"), R.id.ibv_price, "field 'ibvPrice'", InputBoxView.class);
        target.tkTvQty = Utils.castView(Utils.findRequiredView(source, R.id.tk_tv_qty, "field 'tkTvQty'"), R.id.tk_tv_qty, "field 'tkTvQty'", TkTextView.class);
        target.ibvQty = Utils.castView(Utils.findRequiredView(source, R.id.ibv_qty, "field 'ibvQty'"), R.id.ibv_qty, "field 'ibvQty'", InputBoxView.class);
        target.tkTvAmt = Utils.castView(Utils.findRequiredView(source, R.id.tk_tv_amt, "field 'tkTvAmt'"), R.id.tk_tv_amt, "field 'tkTvAmt'", TkTextView.class);
        target.ibvAmount = Utils.castView(Utils.findRequiredView(source, R.id.ibv_amount, "field 'ibvAmount'"), R.id.ibv_amount, "field 'ibvAmount'", InputBoxView.class);
        target.tkTvRemark = Utils.castView(Utils.findRequiredView(source, R.id.tk_tv_remark, "field 'tkTvRemark'"), R.id.tk_tv_remark, "field 'tkTvRemark'", TkTextView.class);
        target.ibvRemark = Utils.castView(Utils.findRequiredView(source, R.id.ibv_remark, "field 'ibvRemark'"), R.id.ibv_remark, "field 'ibvRemark'", InputBoxView.class);
        // This is the third and last click binding. Its view is kept in viewSystemKeyboard for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tk_tv_system_keyboard, "field 'tkTvSystemKeyboard' and method 'onViewClicked'");
        target.tkTvSystemKeyboard = Utils.castView(view, R.id.tk_tv_system_keyboard, "field 'tkTvSystemKeyboard'", TkTextView.class);
        viewSystemKeyboard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The hover keyboard is bound last and gets no listener here.
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    }

    @Override
    public final void unbind() {
        // The target is copied to a local before the field is nulled, so the code below can still
        // clear the fragment's fields.
        IncomeExpenditureSecondFragment target = this.target;
        // A second call to unbind finds target null and throws, so each binding can be unbound
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling these fields stops the fragment from holding views after its view hierarchy is
        // gone.
        target.tvIncomeExpenditureType = null;
        target.llIncomeExpenditureLeft = null;
        target.ivIncomeExpenditureLeft = null;
        target.tvIncomeExpenditureLeft = null;
        target.ivIncomeExpenditureArrowLeft = null;
        target.llIncomeExpenditureRight = null;
        target.ivIncomeExpenditureRight = null;
        target.tvIncomeExpenditureRight = null;
        target.ivIncomeExpenditureArrowRight = null;
        target.tkTvPrice = null;
        target.ibvPrice = null;
        target.tkTvQty = null;
        target.ibvQty = null;
        target.tkTvAmt = null;
        target.ibvAmount = null;
        target.tkTvRemark = null;
        target.ibvRemark = null;
        target.tkTvSystemKeyboard = null;
        target.hkvKeyboard = null;

        // Each listener captures target, so removing it from the view drops that last reference to
        // the fragment. These calls use the saved views because the fragment's fields are already
        // null.
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewSystemKeyboard.setOnClickListener(null);
        viewSystemKeyboard = null;
    }
}
