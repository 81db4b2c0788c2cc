/*
 * Handles the previous and next page buttons of a PageView. It moves the PageController's window a
 * whole page at a time, rebuilds pageItems and calls refreshPageView. All decisions use the
 * controller's pageStart, pageSize, itemIndex and allItems, which this class changes directly.
 */
package com.garsavel.kpos.utils;

import com.garsavel.kpos.view.PageView;

public final class PageViewOperateListener implements PageView.PageChangeListener {

    @Override
    public final void onPrePage(int currentPage) {
        // A full page back is taken only if pageStart stays above 0. Otherwise the window snaps to
        // the start and itemIndex shifts to keep the same item. For example, pageStart 3,
        // itemIndex 1 and pageSize 5 give pageStart 0 and itemIndex 4.
        if (this.controller.pageStart - this.controller.pageSize > 0) {
            this.controller.pageStart -= this.controller.pageSize;
            this.controller.itemIndex = 0;
        } else {
            this.controller.itemIndex = this.controller.pageStart + this.controller.itemIndex;
            this.controller.pageStart = 0;
            // A list shorter than a page clamps the index to its last item.
            if (this.controller.itemIndex > Math.min(this.controller.pageSize, this.controller.allItems.size()) - 1) {
                this.controller.itemIndex = Math.min(this.controller.pageSize, this.controller.allItems.size()) - 1;
            }
            if (this.controller.itemIndex < 0) {
                this.controller.itemIndex = 0;
            }
        }

        this.controller.pageItems.clear();
        // Both subList ends are capped at the size of allItems, so a list that shrank gives a
        // shorter page instead of throwing.
        int start = Math.min(this.controller.pageStart, this.controller.allItems.size());
        this.controller.pageItems.addAll(this.controller.allItems.subList(start, Math.min(start + this.controller.pageSize, this.controller.allItems.size())));
        this.controller.refreshPageView();
    }

    @Override
    public final void onNextPage(int currentPage) {
        // A full page forward is taken only if a complete page remains after it. Otherwise the
        // window snaps to the last pageSize items and itemIndex shifts to keep the same item. For
        // example, with 12 items, pageSize 5, pageStart 5 and itemIndex 2, pageStart becomes 7 and
        // itemIndex 0.
        if (this.controller.pageStart + this.controller.pageSize * 2 <= this.controller.allItems.size()) {
            this.controller.pageStart += this.controller.pageSize;
            this.controller.itemIndex = 0;
        } else {
            int page = this.controller.pageStart;
            this.controller.pageStart = Math.max(0, this.controller.allItems.size() - this.controller.pageSize);
            this.controller.itemIndex = this.controller.itemIndex + (page - this.controller.pageStart);
            // A list shorter than a page clamps the index to its last item.
            this.controller.itemIndex = Math.min(this.controller.itemIndex, Math.min(this.controller.pageSize, this.controller.allItems.size()) - 1);
            // The shift goes negative when the selected item lies before the new window; it is
            // clamped to the window's first item.
            if (this.controller.itemIndex < 0) {
                this.controller.itemIndex = 0;
            }
        }

        this.controller.pageItems.clear();
        int start = this.controller.pageStart;
        this.controller.pageItems.addAll(this.controller.allItems.subList(start, Math.min(start + this.controller.pageSize, this.controller.allItems.size())));
        this.controller.refreshPageView();
    }

    public PageViewOperateListener(PageController controller) {
        this.controller = controller;
    }

    public final PageController controller;
}
