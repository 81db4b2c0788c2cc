/*
 * Reads MoreFunctionActivity's right-hand layout manager on every scroll. When the first visible
 * position differs from selectedIndex, it scrolls the left list to that position, highlights the
 * same index there and records it. The same index is used for both lists.
 */
package com.garsavel.kpos.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the left menu selection in sync with the first visible item of the right list.
 */
public final class MoreFunctionScrollListener extends RecyclerView.OnScrollListener {
    public final MoreFunctionActivity moreFunctionActivity;

    public MoreFunctionScrollListener(MoreFunctionActivity moreFunctionActivity) {
        this.moreFunctionActivity = moreFunctionActivity;
    }

    @Override
    public void onScrolled(RecyclerView v, int accelX, int accelY) {
        super.onScrolled(v, accelX, accelY);
        // Nothing happens until rightLayoutManager has been set.
        if (moreFunctionActivity.rightLayoutManager != null) {
            int currentFirstVisible = moreFunctionActivity.rightLayoutManager.findFirstVisibleItemPosition();
            // -1 is RecyclerView.NO_POSITION, returned when no item is visible. Comparing with
            // selectedIndex avoids re-scrolling and re-binding the left list on every small scroll
            // step.
            if (currentFirstVisible != -1 && moreFunctionActivity.selectedIndex != currentFirstVisible) {
                moreFunctionActivity.rvLeft.smoothScrollToPosition(currentFirstVisible);
                // The highlight is updated only when menuList is non-null, but selectedIndex is
                // updated either way.
                if (moreFunctionActivity.menuList != null) {
                    moreFunctionActivity.leftAdapter.selectIndex = currentFirstVisible;
                    moreFunctionActivity.leftAdapter.notifyDataSetChanged();
                }
                moreFunctionActivity.selectedIndex = currentFirstVisible;
            }
        }
    }
}
