/*
 * Pages a list in windows of pageCount items for a vertical previous/next control. setData and
 * loadData both reset the state, open the window [0, pageCount) and compute the page count. Only
 * loadData hands the first page to the PageCallback. The previous and next taps shift the window
 * by one page and deliver the copied slice through onPrevPageData or onNextPageData. When the
 * whole list fits on one page, the control hides itself and leaves totalPage at 0.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.kpos.R;

import java.util.ArrayList;
import java.util.List;

public class TurnPageVerticalView<T> extends FrameLayout implements View.OnClickListener {
    public LinearLayout upLayout, nextLayout;
    /**
     * Items per page, 7 by default. Change it before setData or loadData, because both read it to
     * size the first window.
     */
    public int pageCount = 7;
    public TextView currentPageText, totalPageText;
    /**
     * The window is [startIndex, endIndex), half-open; currentPage is 1-based.
     */
    public int startIndex = 0, endIndex, totalPage, currentPage = 1;
    public List<T> allData;
    public PageCallback pageCallback;

    public TurnPageVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.turn_page_vertical_layout, null);
        addView(view);
        upLayout = (LinearLayout) findViewById(R.id.up_page_hor_ll);
        nextLayout = (LinearLayout) findViewById(R.id.next_page_hor_ll);
        currentPageText = (TextView) findViewById(R.id.current_page_tv);
        totalPageText = (TextView) findViewById(R.id.total_page_tv);
        upLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
    }

    public TurnPageVerticalView(Context context) {
        super(context);
    }


    /**
     * 设置数据
     *
     * @param allData
     */
    public void setData(List<T> allData) {
        // reset clears the previously held list in place. Callers must therefore pass a new list
        // instance rather than the one already stored, or the data is emptied first.
        reset();
        // This is set after reset so the first window is [0, pageCount) rather than [0, 0).
        endIndex = pageCount;
        this.allData = allData;
        List<T> info = new ArrayList<T>();
        // When the list fits on one page, the control stays hidden and totalPage is left at 0.
        if (allData.size() <= pageCount) {
            this.setVisibility(View.GONE);
            info.addAll(this.allData.subList(startIndex, allData.size()));

        } else {
            // This is ceiling division. With pageCount 7, 17 items give 17/7 + 1 = 3 pages, and 14
            // items give exactly 2.
            totalPage = allData.size() % pageCount == 0 ? allData.size() / pageCount : allData.size() / pageCount + 1;
            currentPageText.setText("1");
            totalPageText.setText(totalPage + "");
            info.addAll(this.allData.subList(startIndex, endIndex));
            this.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 加载数据
     *
     * @param allData
     */
    public final void loadData(List<T> allData) {
        reset();
        endIndex = pageCount;
        this.allData = allData;
        List<T> info = new ArrayList<T>();
        if (allData.size() <= pageCount) {
            this.setVisibility(View.GONE);
            info.addAll(this.allData.subList(startIndex, allData.size()));
            // pageCallback must be set before loadData, since both branches call it directly.
            pageCallback.onDataLoaded(info);

        } else {
            totalPage = allData.size() % pageCount == 0 ? allData.size() / pageCount : allData.size() / pageCount + 1;
            currentPageText.setText("1");
            totalPageText.setText(totalPage + "");
            info.addAll(this.allData.subList(startIndex, endIndex));
            pageCallback.onDataLoaded(info);
            this.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns to an empty first-page state. It clears the held list, zeroes the indices, blanks
     * both labels and hides the control.
     */
    public final void reset() {
        if (allData != null) {
            allData.clear();
        }
        startIndex = 0;
        endIndex = 0;
        totalPage = 0;
        currentPage = 1;
        currentPageText.setText("");
        totalPageText.setText("");
        this.setVisibility(View.GONE);

    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.up_page_hor_ll) {
            // On the first window both checks return, so only later pages move back.
            if (allData != null && startIndex == 0) return;
            if (startIndex == 0) {
                return;
            } else {
                // Moving back always lands on a full earlier window, so no clamping is needed
                // here.
                startIndex -= pageCount;
                endIndex -= pageCount;
                --currentPage;
                List<T> pre = new ArrayList<T>();
                pre.addAll(allData.subList(startIndex, endIndex));
                pageCallback.onPrevPageData(pre);
                currentPageText.setText("" + currentPage);
            }


        } else if (id == R.id.next_page_hor_ll) {
            // If allData is null, neither branch runs and the tap is ignored. If the window
            // already reaches the end, there is no next page.
            if (allData != null && endIndex >= allData.size()) {
                return;
            }
            if (allData != null && endIndex < allData.size()) {
                startIndex += pageCount;
                endIndex += pageCount;
                ++currentPage;
                List<T> next = new ArrayList<T>();
                // The final window is clamped to the list size. With 17 items, [14,21) becomes
                // [14,17).
                if (allData.size() < endIndex) {
                    next.addAll(allData.subList(startIndex, allData.size()));
                } else {
                    next.addAll(allData.subList(startIndex, endIndex));
                }
                pageCallback.onNextPageData(next);
                currentPageText.setText("" + currentPage);
            }


        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * The argument is compared with the item count and then rounded down to a page. With pageCount
     * 7, a value of 10 shifts the window by 7 and shows page 2. The shift is added to the current
     * window, and the slice is delivered through onDataLoaded rather than the next/previous
     * callbacks.
     */
    public void setCurrentPage(int currentPage) {
        if (currentPage >= allData.size()) {
            return;
        }
        startIndex += currentPage / pageCount * pageCount;
        endIndex += currentPage / pageCount * pageCount;
        this.currentPage = currentPage / pageCount + 1;
        currentPageText.setText("" + this.currentPage);
        List<T> next = new ArrayList<T>();
        if (allData.size() < endIndex) {
            next.addAll(allData.subList(startIndex, allData.size()));
        } else {
            next.addAll(allData.subList(startIndex, endIndex));
        }
        pageCallback.onDataLoaded(next);
    }

    public int getTotalPage() {
        // Reports 1 for a one-page list, because totalPage is not computed in that case.
        if (allData == null) return 0;
        else if (allData.size() <= getPageCount()) return 1;
        else return totalPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<T> getAllData() {
        return allData;
    }


    public void setPageCallk(PageCallback pageCallback) {
        this.pageCallback = pageCallback;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }


    public void setCallBackLinstener(CallBackListener callBackLinstener) {

    }

    public interface CallBackListener {

    }

    /**
     * One callback per way a page is produced: a next tap, a previous tap, or loading and jumping.
     */
    public interface PageCallback<T> {
        void onNextPageData(List<T> info);

        void onDataLoaded(List<T> info);

        void onPrevPageData(List<T> info);
    }

}
