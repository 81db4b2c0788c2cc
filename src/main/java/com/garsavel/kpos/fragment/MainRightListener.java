package com.garsavel.kpos.fragment;

import android.view.View;
import android.view.ViewGroup;

import app.dialog2.WaitingDialog;
import listener.ItemClickListener2;

/**
 * Listener for {@link MainRightFragment}:
 *
 * <ul>
 *   <li>{@link #onItemClick(int, View, ViewGroup)} — a second-class item was tapped;
 *       syncs the selected class into the class adapters, moves to the item's page
 *       and selects it.</li>
 *   <li>{@link #onError()} — clears the pending flag and shows the anomaly screen.</li>
 * </ul>
 */
public final class MainRightListener
        implements ItemClickListener2, WaitingDialog.ErrorListener {
    public final MainRightFragment fragment;

    public MainRightListener(MainRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError() {
        // The pending flag is cleared before the anomaly screen opens.
        this.fragment.weightPending = false;
        this.fragment.showWeighingAnomaly();
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup viewGroup) {
        this.fragment.mainActivity.hidePresetKeyboard();
        // Both class adapters get the same selectedClsNo, so they highlight the same class.
        this.fragment.clsAdapter.setSelectedTabNo(this.fragment.selectedClsNo);
        this.fragment.allClsAdapter.setTabNo(this.fragment.selectedClsNo);
        if (this.fragment.secondClsAdapter.getItemCount() > position) {
            // Here position is absolute and pages count from 1. With pageSize 8, position 11 gives
            // page 2 and position 7 gives page 1.
            int targetPage = (position / this.fragment.pageSize) + 1;
            // The page view is moved and refreshed only when the page actually changes.
            if (this.fragment.secondClsCurrentPage != targetPage) {
                this.fragment.secondClsCurrentPage = targetPage;
                this.fragment.pvSecondCls.setCurrentPage(targetPage);
                this.fragment.refreshSecondClsPage();
            }
            this.fragment.selectSecondTab(position);
        }
    }
}
