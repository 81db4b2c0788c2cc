/*
 * Forwards item clicks from MainRightFragment's lists. Type 0 passes the position straight to the
 * fragment's onItemClick. Any other type treats the position as a slot on the current page of
 * second-level tabs and selects that tab.
 */
package app.ai;

import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.fragment.MainRightFragment;

import listener.ItemClickListener2;

public final class MainRightItemListener implements ItemClickListener2 {

    public final int type;
    public final MainRightFragment fragment;

    public MainRightItemListener(MainRightFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup parent) {
        MainRightFragment mainRightFragment = this.fragment;
        switch (this.type) {
            case 0:
                mainRightFragment.onItemClick(position);
                return;
            default:
                // Translate the position on the current page into an absolute tab index
                if (position < mainRightFragment.secondAllClsAdapter.getItemCount()) {
                    // Pages are one-based: on page 3 with pageSize 8, position 2 selects tab
                    // (3-1)*8+2 = 18.
                    mainRightFragment.selectSecondTab((mainRightFragment.secondClsCurrentPage - 1) * mainRightFragment.pageSize + position);
                    return;
                }
                // A position at or beyond the adapter's item count selects nothing.
                return;
        }
    }
}
