/*
 * A posted task that puts both contribution groups into their initial state. On the row at
 * position 0, it also selects the first group automatically when nothing is selected yet.
 */
package app.ui;

import android.view.ViewGroup;

import com.garsavel.kpos.view.ContributionListView;

import format.AmountFormatter;

public final class ContributionListRunnable implements Runnable {
    public final ContributionListView listView;
    public final ViewGroup firstGroup;
    public final ViewGroup secondGroup;
    public final int position;

    @Override
    public final void run() {
        // Both groups get "0" as their first state value; the second values differ, "1" and "2",
        // so each group stays distinguishable.
        listView.setGroupState(firstGroup, "0", "1");
        listView.setGroupState(secondGroup, "0", "2");
        // Checking currentGroup first means a re-run never replaces a user's selection. Only
        // position 0 auto-selects. The formatter is installed before performClick so the selection
        // starts with it.
        if (listView.currentGroup == null && position == 0) {
            listView.inputFormatter = new AmountFormatter(12);
            firstGroup.performClick();
        }
    }

    public ContributionListRunnable(ContributionListView listView, ViewGroup firstGroup, ViewGroup secondGroup, int position) {
        this.listView = listView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.position = position;
    }
}
