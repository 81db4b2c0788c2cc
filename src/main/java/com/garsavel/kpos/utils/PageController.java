/*
 * Keeps a window of pageSize items from allItems and a selected position within that window, and
 * pushes both to a listener and an optional PageView. pageStart is the window's offset in
 * allItems, pageItems is a copy of the window, and itemIndex is relative to the window. moveNext
 * and movePrevious shift the selection and slide the window by one item at its edges. The
 * PageViewOperateListener installed by the constructor jumps by whole pages. Every change ends in
 * refreshPageView.
 */
package com.garsavel.kpos.utils;

import com.garsavel.kpos.view.PageView;

import java.util.ArrayList;
import java.util.List;

public final class PageController<T> {

    public OnPageChangeListener listener;
    public int pageStart = 0;
    public int itemIndex = 0;
    public int pageSize = 0;
    public final ArrayList pageItems = new ArrayList();
    public List<T> allItems = new ArrayList();
    public final PageView pageView;

    public final void setItemIndex(int index) {
        this.itemIndex = index;
        this.refreshPageView();
    }

    /**
     * Resets to the first window. A list shorter than pageSize gives a shorter window; for
     * example, 3 items with pageSize 5 give a pageItems of 3.
     */
    public final void setData(ArrayList<T> items) {
        this.itemIndex = 0;
        this.pageStart = 0;
        this.allItems = items;
        this.pageItems.clear();
        int start = this.pageStart;
        this.pageItems.addAll(items.subList(start, Math.min(this.pageSize + start, items.size())));
        this.refreshPageView();
    }

    public final void moveNext() {
        // At the last item of the window, the window slides forward by one item instead, and the
        // selection stays on the last position; at the end of the list nothing moves.
        if (this.itemIndex < this.pageItems.size() - 1) {
            ++this.itemIndex;
        } else {
            if (this.pageStart + this.pageSize < this.allItems.size()) {
                ++this.pageStart;
                this.pageItems.clear();
                int start = this.pageStart;
                this.pageItems.addAll(this.allItems.subList(start, start + this.pageSize));
            }

        }
        this.refreshPageView();
    }

    public final void movePrevious() {
        // At the first item of the window, the window slides back by one item, and the selection
        // stays on the first position.
        if (this.itemIndex > 0) {
            --this.itemIndex;
        } else {
            if (this.pageStart > 0) {
                --this.pageStart;
                this.pageItems.clear();
                // Capped at the size of allItems, as the caller's list may have shrunk since setData.
                int start = Math.min(this.pageStart, this.allItems.size());
                this.pageItems.addAll(this.allItems.subList(start, Math.min(start + this.pageSize, this.allItems.size())));
            }

        }
        this.refreshPageView();

    }

    /**
     * 刷新翻页控件：页码只区分首页(1)、中间页(2)、末页(3)，只有一页时总页数为 1
     */
    public final void refreshPageView() {
        int start = this.pageStart;
        // Pages are not counted: any window that is neither first nor at the end reports page 2 of
        // 3. For example, with 10 items and pageSize 4, pageStart 0 gives 1 of 3, pageStart 6
        // gives 3 of 3, and pageStart 3 gives 2 of 3.
        int totalPage = 3;
        int currentPage;
        if (start == 0) {
            currentPage = 1;
            if (start + this.pageSize >= this.allItems.size()) {
                totalPage = 1;
            }
        } else {
            currentPage = start == this.allItems.size() - this.pageSize ? 3 : 2;
        }

        if (this.pageView != null) {
            this.pageView.setCurrentPage(currentPage);
            this.pageView.setTotalPage(totalPage);
        }
        // The listener is not called while the window is empty.
        if (this.listener != null && AppUtils.isNotEmpty(this.pageItems)) {
            this.listener.onPageChanged(this.itemIndex, this.pageItems);
        }

    }

    /**
     * With a null pageView, the controller works without page buttons and refreshPageView skips
     * the view.
     */
    public PageController(int pageSize, PageView pageView) {
        this.pageSize  = pageSize;
        this.pageView = pageView;
        // 设置翻页控件的监听
        if (pageView == null) return;
        pageView.setOperateListener(new PageViewOperateListener(this));
    }


    public static interface OnPageChangeListener<T> {

        public void onPageChanged(int itemIndex, ArrayList list);
    }

}
