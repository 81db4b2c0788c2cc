/*
 * Handles edits in a contribution list. When an edited row carries a ReqAccountsPayableEdit tag,
 * it copies the row's text into that tag. It then sends the tag through the account-pay
 * presenter's model and subscribes with a receipt callback that gets the list view. The
 * subscription goes into the presenter's subscriptions. A second entry point fills the activity's
 * input field with a value and a hint.
 */
package com.garsavel.kpos.ui;

import android.view.ViewGroup;
import android.widget.EditText;

import com.garsavel.kpos.bean.ReqAccountsPayableEdit;
import com.garsavel.kpos.contract.AccountPayContract$Model;
import com.garsavel.kpos.presenter.AccountPayPresenter;
import com.garsavel.kpos.view.ContributionListView;

import rx.Subscription;
import app.callback2.AccountPayReceiptCallback;

public final class ContributionItemListener implements ContributionListView.ContributionListener {

    public final ContributionActivity activity;

    public ContributionItemListener(ContributionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemEdited(ViewGroup v, ViewGroup listView) {
        // The tag check guards the cast below, so rows with no tag or another tag type are
        // ignored.
        if (v.getTag() == null || !(v.getTag() instanceof ReqAccountsPayableEdit)) {
            return;
        }
        ContributionActivity activity = this.activity;
        ReqAccountsPayableEdit inputTag = (ReqAccountsPayableEdit) v.getTag();
        // Child 0 of the row must be an EditText, or this cast throws ClassCastException.
        inputTag.value = ((EditText) v.getChildAt(0))
                .getText().toString();
        AccountPayPresenter presenter = activity.presenter;
        AccountPayContract$Model model = presenter.model;
        Subscription subscription = model.editAccountPayable(inputTag)
                .subscribe(new AccountPayReceiptCallback(presenter, presenter.context, listView));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void setInputContent(String value, String hint) {
        ContributionActivity activity = this.activity;
        // Because the hint is set along with the text, an empty value leaves the new hint visible.
        activity.etInputContent.setHint(hint);
        activity.etInputContent.setText(value);
    }

}
