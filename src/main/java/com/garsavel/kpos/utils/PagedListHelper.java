/*
 * Keeps a copy of a list and shows its first page through a SalesAssistantSelector host. setData
 * replaces the items, resets to page 1, works out the page count and sends a subList to the host's
 * adapter.
 */
package com.garsavel.kpos.utils;

import com.garsavel.kpos.view.SalesAssistantSelector;

import java.util.ArrayList;

public final class PagedListHelper<T> {

    public PageHost host;
    public final ArrayList items;
    public int pageCount;
    public int startIndex;
    public int pageSize;
    public int endIndex;
    public int currentPage;

    /**
     * host must be a SalesAssistantSelector, because it is cast without a check, and pageSize must
     * be non-zero. When data fits on one page, pageCount stays 0 and the whole list is shown.
     */
    public final void setData(ArrayList data) {
        if (items != null) {
            items.clear();
        }
        startIndex = 0;
        currentPage = 1;
        pageCount = 0;
        endIndex = pageSize;
        items.clear();
        items.addAll(data);
        // 判断是否需要翻页
        if (data.size() <= pageSize) {
            ((SalesAssistantSelector) host).adapter.updateData(items.subList(startIndex, data.size()));
        } else {

            // Rounds the page count up: 15 items with page size 7 give 15 % 7 = 1, so the count is
            // 15 / 7 + 1 = 3.
            if (items.size() % pageSize == 0) {
                //整除
                pageCount = items.size() / pageSize;
            } else {
                //不整除
                //总共页数=数据总数/页面容量+1
                pageCount = items.size() / pageSize + 1;
            }
            ((SalesAssistantSelector) host).adapter.updateData(items.subList(startIndex, endIndex));
        }
    }

    public interface PageHost<T> {

    }

    /**
     * Starts on page 1 with a page size of 7.
     */
    public PagedListHelper() {
        items = new ArrayList();
        pageSize = 7;
        startIndex = 0;
        currentPage = 1;
    }

}
