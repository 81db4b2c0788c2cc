/*
 * Connects ContributionSucActivity's annotated fields to views from the inflated layout and
 * installs the two click listeners; unbind reverses this. Every view is looked up as required, so
 * a layout missing any of these ids fails in the constructor. The two button views are also kept
 * here, so that unbind can detach their listeners after the activity's fields are cleared.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import butterknife.internal.Utils;
import com.garsavel.kpos.view.TitleView;

public class ContributionSucActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null afterwards marks the binding as spent.
     */
    public ContributionSucActivity target;

    /**
     * Kept apart from target.tvContribution because unbind nulls the target fields before it
     * detaches the listeners.
     */
    public View contributionView;
    public View printView;

    public ContributionSucActivity_ViewBinding(final ContributionSucActivity target, View source) {
        this.target = target;


        target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'", TitleView.class);
        target.tvDateTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_date_time, "field 'tvDateTime'"), R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        target.tvShop = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop'"), R.id.tv_shop, "field 'tvShop'", TextView.class);
        target.tvPerson = Utils.castView(Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson'"), R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvDutyDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_duty_date, "field 'tvDutyDate'"), R.id.tv_duty_date, "field 'tvDutyDate'", TextView.class);
        target.tvTotalMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'"), R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvTotalTicket = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_ticket, "field 'tvTotalTicket'"), R.id.tv_total_ticket, "field 'tvTotalTicket'", TextView.class);
        target.rvWays = Utils.castView(Utils.findRequiredView(source, R.id.rv_ways, "field 'rvWays'"), R.id.rv_ways, "field 'rvWays'", RecyclerView.class);
        // Both buttons route to onViewClicked through separate listener classes. Each button is
        // stored twice: cast into the activity field, and as a plain View in this binding.
        View field = Utils.findRequiredView(source, R.id.tv_contribution, "field 'tvContribution' and method 'onViewClicked'");
        target.tvContribution = Utils.castView(field, R.id.tv_contribution, "field 'tvContribution'", TextView.class);
        contributionView = field;
        field.setOnClickListener(new ContributionClick(target));
        View view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
        target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
        printView = view;
        view.setOnClickListener(new PrintClick(target));
    }


    @Override
    public final void unbind() {
        ContributionSucActivity target = this.target;
        // A second unbind fails here instead of dereferencing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.titleView = null;
        target.tvDateTime = null;
        target.tvShop = null;
        target.tvPerson = null;
        target.tvDutyDate = null;
        target.tvTotalMoney = null;
        target.tvTotalTicket = null;
        target.rvWays = null;
        target.tvContribution = null;
        target.tvPrint = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // hold it.
        contributionView.setOnClickListener(null);
        contributionView = null;
        printView.setOnClickListener(null);
        printView = null;
    }
}
