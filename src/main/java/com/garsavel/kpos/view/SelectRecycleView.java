/*
 * Keeps a keyboard-style focus cursor over the adapter's items, laid out as rows of getSpanCount
 * items, and moves it for the commands "up", "down", "left" and "right". Moving past an edge turns
 * to the previous or next page, within 1..totalPage, by calling the listener and resetting focus
 * to item 0; loading the page itself is left to the listener. focusPosition and row/column are
 * kept in step: computeFocusPosition derives the position from the cell, and computeRowColumn
 * derives the cell from the position.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SelectRecycleView extends RecyclerView {
    /**
     * Index of the focused item in the adapter; row and column are its cell in the grid.
     */
    public int focusPosition;
    public int column;
    public int row;
    /**
     * A 1-based page number. totalPage is set by the caller and bounds forward paging.
     */
    public int currentPage;
    public int totalPage;
    public OperateListener operateListener;

    /**
     * Callbacks fired as focus moves. onNextPage and onPrevPage are called before the focus reset,
     * so the listener receives onFocusChanged(0) after the page switch.
     */
    public interface OperateListener {
        void onNextPage();

        void onFocusChanged(int position);

        void onPrevPage();
    }

    public SelectRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.focusPosition = 0;
        this.column = 0;
        this.row = 0;
        this.currentPage = 1;
        this.totalPage = 1;
    }

    /**
     * Items per row: the grid's span count, or the whole item count for a linear layout manager,
     * which puts every item on one row. The result is 0 when neither applies or there is no
     * adapter.
     */
    private int getSpanCount() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if(layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager)layoutManager).getSpanCount();
        }

        if(layoutManager instanceof LinearLayoutManager && this.getAdapter() != null) {
            return this.getAdapter().getItemCount();
        }

        return 0;
    }

    /**
     * Number of rows, rounding up. For example, 10 items with span 4 give 2 full rows plus 1
     * partial row, so 3.
     */
    private int getLineCount() {
        int extraLine = 0;
        if(this.getAdapter() == null) {
            return 0;
        }

        int lines = this.getAdapter().getItemCount();
        int spanCount = this.getSpanCount();
        if(spanCount == 0) {
            return 0;
        }

        int remainder = lines % spanCount;
        lines /= spanCount;
        if(remainder != 0) {
            extraLine = 1;
        }

        lines += extraLine;
        return lines;
    }

    private int getTotalPage() {
        return this.totalPage;
    }

    public final boolean isValidPosition(int position) {
        boolean valid = false;
        if(this.getAdapter() == null) {
            return valid;
        }

        if(position >= 0 && position < this.getAdapter().getItemCount()) {
            valid = true;
            return valid;
        }

        return valid;
    }

    /**
     * Moves the cursor to the first item and always notifies the listener, even when the adapter
     * is empty.
     */
    public final void resetFocus() {
        this.column = 0;
        this.row = 0;
        this.focusPosition = 0;
        if(this.operateListener != null) {
            this.operateListener.onFocusChanged(this.focusPosition);
        }
    }

    /**
     * A cell past the last item is clamped back to the last item. For example, with span 4 and 10
     * items, row 2 column 3 gives 11, clamped to 9, which is row 2 column 1. With no items the
     * position becomes -1, which isValidPosition then rejects.
     */
    public final void computeFocusPosition() {
        this.focusPosition = this.row * this.getSpanCount() + this.column;
        if(this.getAdapter() != null) {
            int itemCount = this.getAdapter().getItemCount();
            if(this.focusPosition > itemCount - 1) {
                this.focusPosition = itemCount - 1;
                this.computeRowColumn();
            }
        }
    }

    public final void computeRowColumn() {
        int spanCount = this.getSpanCount();
        if(spanCount == 0) {
            return;
        }

        // Cell from position: position 9 with span 4 is row 2, column 1. The row is capped at the
        // last line.
        this.column = this.focusPosition % spanCount;
        this.row = this.focusPosition / spanCount;
        if(this.row >= this.getLineCount()) {
            this.row = this.getLineCount() - 1;
            if(this.row < 0) {
                this.row = 0;
            }
        }
    }

    /**
     * Returns true for each of the four direction strings even when focus does not move. Returns
     * false for any other string or when no adapter is set.
     */
    public final boolean navigate(String direction) {
        RecyclerView.Adapter adapter = this.getAdapter();
        if(adapter == null) {
            return false;
        }

        if("up".equals(direction)) {
            // On the top row, up pages back only when an earlier page exists; otherwise focus
            // stays.
            if(this.row <= 0) {
                if(this.currentPage > 1) {
                    --this.currentPage;
                    if(this.operateListener != null) {
                        this.operateListener.onPrevPage();
                    }

                    this.resetFocus();
                }
            }
            else {
                --this.row;
                this.computeFocusPosition();
                if(this.operateListener != null && this.isValidPosition(this.focusPosition)) {
                    this.operateListener.onFocusChanged(this.focusPosition);
                }
            }

            return true;
        }

        if("right".equals(direction)) {
            // Right moves within the row unless focus is at the last column or on the last item.
            // In either of those cases it pages forward when a later page exists.
            if(this.column < this.getSpanCount() - 1 && this.focusPosition != this.getAdapter().getItemCount() - 1) {
                if(this.focusPosition < this.getAdapter().getItemCount() - 1) {
                    ++this.column;
                    this.computeFocusPosition();
                    if(this.operateListener != null && this.isValidPosition(this.focusPosition)) {
                        this.operateListener.onFocusChanged(this.focusPosition);
                    }
                }
            }
            else if(this.currentPage < this.getTotalPage()) {
                ++this.currentPage;
                if(this.operateListener != null) {
                    this.operateListener.onNextPage();
                }

                this.resetFocus();
            }

            return true;
        }

        if("down".equals(direction)) {
            // On the last line, down pages forward. Otherwise it moves only when the cell below
            // holds an item.
            if(this.row >= this.getLineCount() - 1) {
                if(this.currentPage < this.getTotalPage()) {
                    ++this.currentPage;
                    if(this.operateListener != null) {
                        this.operateListener.onNextPage();
                    }

                    this.resetFocus();
                }
            }
            else {
                boolean canMoveDown = false;
                if(this.getAdapter() != null) {
                    int row2 = this.row + 1;
                    int colum2 = this.column;

                    // For example, with span 4 and 10 items, the cell below row 1 column 3 is
                    // 4*2+3 = 11, past the last index 9, so focus stays.
                    if(row2 < this.getLineCount() && this.getSpanCount() * row2 + colum2 < this.getAdapter().getItemCount()) {
                        canMoveDown = true;
                    }
                }

                if(canMoveDown) {
                    ++this.row;
                    this.computeFocusPosition();
                    if(this.operateListener != null && this.isValidPosition(this.focusPosition)) {
                        this.operateListener.onFocusChanged(this.focusPosition);
                    }
                }
            }

            return true;
        }

        if("left".equals(direction)) {
            // At column 0, left pages back, the same way up does on the top row.
            if(this.column <= 0) {
                if(this.currentPage > 1) {
                    --this.currentPage;
                    if(this.operateListener != null) {
                        this.operateListener.onPrevPage();
                    }

                    this.resetFocus();
                }
            }
            else {
                --this.column;
                this.computeFocusPosition();
                if(this.operateListener != null && this.isValidPosition(this.focusPosition)) {
                    this.operateListener.onFocusChanged(this.focusPosition);
                }
            }

            return true;
        }

        return false;
    }

    public int getFocusPosition() {
        return this.focusPosition;
    }

    /**
     * Switching page this way resets focus and notifies the listener. setCurrentPageOnly resets
     * the same fields without a callback.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        this.resetFocus();
    }

    public void setCurrentPageOnly(int currentPage) {
        this.currentPage = currentPage;
        this.column = 0;
        this.row = 0;
        this.focusPosition = 0;
    }

    /**
     * The notification needs an adapter with at least one item. setFocusPositionOnly updates the
     * cell without any callback.
     */
    public void setFocusPosition(int position) {
        this.focusPosition = position;
        this.computeRowColumn();
        if(this.operateListener != null && this.getAdapter() != null && this.getAdapter().getItemCount() > 0) {
            this.operateListener.onFocusChanged(position);
        }
    }

    public void setFocusPositionOnly(int position) {
        this.focusPosition = position;
        this.computeRowColumn();
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
