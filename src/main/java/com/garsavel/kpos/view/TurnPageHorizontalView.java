/*
 * Splits allData into windows of pageCount items and moves through them with the previous and next
 * arrows. Each move shifts the half-open range [startIndex, endIndex) by one page and copies that
 * slice into a new list. The copy is pushed to the stored callback, which is cast to
 * ReprintAdapter. The arrow icons are then refreshed against totalPage. Nothing in this class
 * assigns allData or totalPage, and endIndex starts at 0, so these public fields must be set from
 * outside before paging works. The one-argument constructor inflates nothing, which leaves every
 * child view null.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.ReprintAdapter;
import com.garsavel.kpos.R;

import java.util.ArrayList;
import java.util.List;

public class TurnPageHorizontalView<T> extends FrameLayout implements View.OnClickListener {
    public ImageView upImage, nextImage;
    /**
     * Number of items per page, 7 by default; every index shift below moves by this amount.
     */
    public int pageCount = 7;
    public TextView currentPageText, totalPageText;
    /**
     * startIndex is inclusive and endIndex is exclusive; currentPage is 1-based.
     */
    public int startIndex = 0, endIndex, totalPage, currentPage = 1;
    public List<T> allData;
    public PageCallback pageCallback;

    public TurnPageHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.turn_page_horizontal_view, null);
        addView(view);
        upImage = (ImageView) findViewById(R.id.up_page_hor_iv);
        nextImage = (ImageView) findViewById(R.id.next_page_hor_iv);
        currentPageText = (TextView) findViewById(R.id.current_page_tv);
        totalPageText = (TextView) findViewById(R.id.total_page_tv);
        upImage.setOnClickListener(this);
        nextImage.setOnClickListener(this);
    }

    public TurnPageHorizontalView(Context context) {
        super(context);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.up_page_hor_iv) {
            // On the first window there is no previous page, so the tap is ignored.
            if (startIndex == 0) return;
            // Example with pageCount 7: the window [14,21) on page 3 becomes [7,14) on page 2.
            // Earlier windows are always full, so endIndex stays within the list.
            startIndex -= pageCount;
            endIndex -= pageCount;
            --currentPage;
            List<T> pre = new ArrayList<>();
            // The slice is copied, so the adapter gets its own list rather than a view backed by
            // allData.
            pre.addAll(allData.subList(startIndex, endIndex));
            ((ReprintAdapter) pageCallback).updateData((List) pre);
            currentPageText.setText("" + currentPage);
            // The up arrow shows the normal icon on page 1 and the pressed icon otherwise. The
            // next arrow shows the pressed icon only on the last page.
            upImage.setImageResource(currentPage == 1 ? R.drawable.ic_up_page_hor_normal : R.drawable.ic_up_page_hor_press);
            nextImage.setImageResource(currentPage == totalPage ? R.drawable.ic_next_page_hor_press : R.drawable.ic_next_page_hor_normal);

        } else if (id == R.id.next_page_hor_iv) {
            if (allData != null) {
                // If the window already reaches the end of the list, there is no next page.
                if (endIndex >= allData.size()) {
                    return;
                }
                startIndex += pageCount;
                endIndex += pageCount;
                ++currentPage;
                List<T> next = new ArrayList<>();
                // The last page may be partial. With 17 items and pageCount 7, the window [14,21)
                // is clamped to [14,17).
                if (allData.size() < endIndex) {
                    next.addAll(allData.subList(startIndex, allData.size()));
                } else {
                    next.addAll(allData.subList(startIndex, endIndex));
                }
                ((ReprintAdapter) pageCallback).updateData((List) next);
                currentPageText.setText("" + currentPage);
            }
            // The icons are refreshed even when allData is null and no page moved.
            upImage.setImageResource(currentPage == 1 ? R.drawable.ic_up_page_hor_normal : R.drawable.ic_up_page_hor_press);
            nextImage.setImageResource(currentPage == totalPage ? R.drawable.ic_next_page_hor_press : R.drawable.ic_next_page_hor_normal);
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * The argument is treated as an item position and rounded down to a whole page. With pageCount
     * 7, a value of 15 shifts the window by 14 and sets page 3. The shift is added to the current
     * window, so starting from [0,7) the result is [14,21).
     */
    public void setCurrentPage(int currentPage) {
        // Needs allData to be set. If the window already covers the end of the list, the call does
        // nothing.
        if (endIndex >= allData.size()) {
            return;
        }
        startIndex += currentPage / pageCount * pageCount;
        endIndex += currentPage / pageCount * pageCount;
        this.currentPage = currentPage / pageCount + 1;
        currentPageText.setText("" + this.currentPage);
        List<T> next = new ArrayList<>();
        if (allData.size() < endIndex) {
            next.addAll(allData.subList(startIndex, allData.size()));
        } else {
            next.addAll(allData.subList(startIndex, endIndex));
        }
        ((ReprintAdapter) pageCallback).updateData((List) next);
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<T> getAllData() {
        return allData;
    }


    /**
     * Stores the callback that the click handlers later cast to ReprintAdapter.
     */
    public void setPageCallk(PageCallback pageCallback) {
        this.pageCallback = pageCallback;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }


    /**
     * Accepts a listener but stores nothing.
     */
    public void setCallBackLinstener(CallBackListener callBackLinstener) {

    }

    public interface CallBackListener {

    }

    /**
     * Declares no methods; the adapter is reached only through the cast in the click handlers.
     */
    public interface PageCallback<T> {

    }

}
