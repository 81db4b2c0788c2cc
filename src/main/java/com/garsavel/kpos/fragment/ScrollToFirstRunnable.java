package com.garsavel.kpos.fragment;

import com.garsavel.kpos.R;

/**
 * Runnable for {@link MainRightFragment}: selects position 0, clicks the
 * {@code ripple} view of the first item in {@code rvItem} and then stores the given
 * value in the fragment's {@code lastReloadTime}.
 */
public final class ScrollToFirstRunnable implements Runnable {
    public final MainRightFragment fragment;
    public final long selectedId;

    public ScrollToFirstRunnable(MainRightFragment fragment, long selectedId) {
        this.fragment = fragment;
        this.selectedId = selectedId;
    }

    @Override
    public final void run() {
        this.fragment.onItemClick(0);
        // Item 0 must be laid out and attached, or findViewByPosition returns null and this
        // throws. lastReloadTime is set only after the click succeeds.
        this.fragment.rvItem.getLayoutManager().findViewByPosition(0).findViewById(R.id.ripple).performClick();
        this.fragment.lastReloadTime = this.selectedId;
    }
}
