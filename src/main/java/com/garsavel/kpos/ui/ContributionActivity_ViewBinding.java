package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.view.ContributionListView;
import com.garsavel.kpos.view.TitleView;
import s3.c_2;

public class ContributionActivity_ViewBinding implements Unbinder {

    public ContributionActivity target;
    public View commitView;

    /**
     * Binds each field by id. The commit button's single listener routes clicks to onViewClicked.
     */
    public ContributionActivity_ViewBinding(ContributionActivity target, View source) {
        this.target = target;

        target.titleView = c_2.a(c_2.b(R.id.titleView, source, "field 'titleView'"), R.id.titleView, "field 'titleView'", TitleView.class);
        target.tvDateTime = c_2.a(c_2.b(R.id.tv_date_time, source, "field 'tvDateTime'"), R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        target.tvShop = c_2.a(c_2.b(R.id.tv_shop, source, "field 'tvShop'"), R.id.tv_shop, "field 'tvShop'", TextView.class);
        target.tvPerson = c_2.a(c_2.b(R.id.tv_person, source, "field 'tvPerson'"), R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvDutyDate = c_2.a(c_2.b(R.id.tv_duty_date, source, "field 'tvDutyDate'"), R.id.tv_duty_date, "field 'tvDutyDate'", TextView.class);
        target.rvWays = c_2.a(c_2.b(R.id.rv_ways, source, "field 'rvWays'"), R.id.rv_ways, "field 'rvWays'", ContributionListView.class);
        target.etInputContent = c_2.a(c_2.b(R.id.et_input_content, source, "field 'etInputContent'"), R.id.et_input_content, "field 'etInputContent'", TextView.class);
        target.nkvKeyboard = c_2.a(c_2.b(R.id.nkv_keyboard, source, "field 'nkvKeyboard'"), R.id.nkv_keyboard, "field 'nkvKeyboard'", NestedKeyboardView.class);
        target.tvTotalAmtName = c_2.a(c_2.b(R.id.tv_total_amt_name, source, "field 'tvTotalAmtName'"), R.id.tv_total_amt_name, "field 'tvTotalAmtName'", TextView.class);
        target.tvTotalMoney = c_2.a(c_2.b(R.id.tv_total_money, source, "field 'tvTotalMoney'"), R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvTotalTicket = c_2.a(c_2.b(R.id.tv_total_ticket, source, "field 'tvTotalTicket'"), R.id.tv_total_ticket, "field 'tvTotalTicket'", TextView.class);
        View view = c_2.b(R.id.tv_to_commit, source, "field 'tvToCommit' and method 'onViewClicked'");
        target.tvToCommit = c_2.a(view, R.id.tv_to_commit, "field 'tvToCommit'", TextView.class);
        // Kept so unbind can detach the listener later.
        commitView = view;
        view.setOnClickListener(new ContributionClickListener(target));
    }

    @Override
    public final void unbind() {
        ContributionActivity contributionActivity = this.target;
        if (contributionActivity == null)
            throw new IllegalStateException("Bindings already cleared.");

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
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
