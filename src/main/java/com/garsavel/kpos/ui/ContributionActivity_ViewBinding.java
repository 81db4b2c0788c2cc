/*
 * Binds each view in the pay-in layout to the matching ContributionActivity field and routes
 * clicks on the commit button to the activity through a debouncing listener.
 * Utils.findRequiredView throws when a view is missing from the layout, so the layout and these
 * fields must stay in step. unbind clears every bound field and the click listener, and a second
 * unbind throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.view.ContributionListView;
import com.garsavel.kpos.view.TitleView;
import butterknife.internal.Utils;

public class ContributionActivity_ViewBinding implements Unbinder {

    public ContributionActivity target;
    /**
     * Kept so unbind can detach the click listener after the activity's field has been cleared.
     */
    public View commitView;

    public ContributionActivity_ViewBinding(ContributionActivity target, View source) {
        this.target = target;

        target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'", TitleView.class);
        target.tvDateTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_date_time, "field 'tvDateTime'"), R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        target.tvShop = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop'"), R.id.tv_shop, "field 'tvShop'", TextView.class);
        target.tvPerson = Utils.castView(Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson'"), R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvDutyDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_duty_date, "field 'tvDutyDate'"), R.id.tv_duty_date, "field 'tvDutyDate'", TextView.class);
        target.rvWays = Utils.castView(Utils.findRequiredView(source, R.id.rv_ways, "field 'rvWays'"), R.id.rv_ways, "field 'rvWays'", ContributionListView.class);
        target.etInputContent = Utils.castView(Utils.findRequiredView(source, R.id.et_input_content, "field 'etInputContent'"), R.id.et_input_content, "field 'etInputContent'", TextView.class);
        target.nkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.nkv_keyboard, "field 'nkvKeyboard'"), R.id.nkv_keyboard, "field 'nkvKeyboard'", NestedKeyboardView.class);
        target.tvTotalAmtName = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_amt_name, "field 'tvTotalAmtName'"), R.id.tv_total_amt_name, "field 'tvTotalAmtName'", TextView.class);
        target.tvTotalMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'"), R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvTotalTicket = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_ticket, "field 'tvTotalTicket'"), R.id.tv_total_ticket, "field 'tvTotalTicket'", TextView.class);
        // One lookup serves both the tvToCommit field and the click handler.
        View view = Utils.findRequiredView(source, R.id.tv_to_commit, "field 'tvToCommit' and method 'onViewClicked'");
        target.tvToCommit = Utils.castView(view, R.id.tv_to_commit, "field 'tvToCommit'", TextView.class);
        commitView = view;
        // Clicks reach onViewClicked through ContributionClickListener rather than directly.
        view.setOnClickListener(new ContributionClickListener(target));
    }

    @Override
    public final void unbind() {
        ContributionActivity contributionActivity = this.target;
        // A second call finds target already null and throws.
        if (contributionActivity == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first is what lets a repeated unbind be detected.
        this.target = null;
        contributionActivity.titleView = null;
        contributionActivity.tvDateTime = null;
        contributionActivity.tvShop = null;
        contributionActivity.tvPerson = null;
        contributionActivity.tvDutyDate = null;
        contributionActivity.rvWays = null;
        contributionActivity.etInputContent = null;
        contributionActivity.nkvKeyboard = null;
        contributionActivity.tvTotalAmtName = null;
        contributionActivity.tvTotalMoney = null;
        contributionActivity.tvTotalTicket = null;
        contributionActivity.tvToCommit = null;
        // Removing the listener drops its reference to the activity.
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
