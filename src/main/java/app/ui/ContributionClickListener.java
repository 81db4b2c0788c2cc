/*
 * Sends a click to ContributionListView.selectGroup along with the group, input field and key pair
 * captured at construction. It does the same job as ContributionTouchListener, but on click.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garsavel.kpos.view.ContributionListView;

public final class ContributionClickListener implements View.OnClickListener {
    public final ContributionListView listView;
    public final ViewGroup group;
    public final EditText input;
    public final String keyName;
    public final String keyValue;

    @Override
    public final void onClick(View view) {
        listView.selectGroup(group, input, keyName, keyValue);
    }

    /**
     * The key name and value are passed through as given. Each row needs its own listener
     * instance.
     */
    public ContributionClickListener(ContributionListView listView, ViewGroup group, EditText input, String keyName, String keyValue) {
        this.listView = listView;
        this.group = group;
        this.input = input;
        this.keyName = keyName;
        this.keyValue = keyValue;
    }
}
