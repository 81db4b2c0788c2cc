package com.garsavel.kpos.fragment;

import android.view.View;
import android.view.ViewGroup;

import app.adapter.MainItemAdapter;
import com.garsavel.kpos.bean.AiManualGoodsInfo;
import com.garsavel.kpos.bean.TabsItemBean;

import api.AppConfig;
import app.ai.ManualFixPicDismissListener;
import listener.ItemClickListener2;

/**
 * Listener for {@link MainRightFragment}:
 *
 * <ul>
 *   <li>{@link #onManualGoodsPicked(TabsItemBean)} — opens the manual fix-picture
 *       view for the picked goods.</li>
 *   <li>{@link #onItemClick(int, View, ViewGroup)} — selects the tapped class item
 *       on the current page.</li>
 * </ul>
 */
public final class TabItemListener
        implements MainItemAdapter.ClickCallback, ItemClickListener2 {
    public final MainRightFragment fragment;

    public TabItemListener(MainRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onManualGoodsPicked(TabsItemBean selectedTab) {
        // Sets the global demo flag. This method never resets it, so other readers of
        // AppConfig.isDemoMode see TRUE afterwards.
        AppConfig.isDemoMode = Boolean.TRUE;

        // The preset keyboard is hidden while the view is open; hideManualFixPic shows it again.
        this.fragment.mainActivity.setKeyboardVisible(false);

        AiManualGoodsInfo fixPicRequest = new AiManualGoodsInfo();
        fixPicRequest.goodsName = selectedTab.name;
        fixPicRequest.goodsCode = selectedTab.code;
        fixPicRequest.goodsKey = selectedTab.key;
        // Name, code and key are copied from the picked tab. columnCount is passed through as
        // given.
        this.fragment.manualFixPicView.show(
                this.fragment.columnCount,
                fixPicRequest,
                new ManualFixPicDismissListener(this.fragment));
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup viewGroup) {
        // Positions at or beyond the adapter's count are ignored.
        if (position < this.fragment.allClsAdapter.getItemCount()) {
            // Turns the on-page position into an absolute index, with pages counted from 1. For
            // example, page 2 with pageSize 8 and position 3 gives 11.
            this.fragment.selectClsTab(
                    (this.fragment.clsCurrentPage - 1) * this.fragment.pageSize + position);
        }
    }
}
