/*
 * Draws coloured grid dividers under and between items in a RecyclerView and reserves room for
 * them. getItemOffsets makes the space, and onDraw paints a horizontal bar below each item and a
 * vertical bar to the right of items that do not close a span group. Both share getSpanCount and
 * isLastRow, so the last row gets neither a bottom offset nor a bottom bar unless drawLast is set.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class GridDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Thickness of the horizontal bar and the bottom offset.
     */
    public final int dividerSize;
    public final boolean drawLast;
    /**
     * Total horizontal gap per row, shared among columns. It is also the width of the vertical
     * bar.
     */
    public final int dividerPadding;
    public final ColorDrawable dividerColor;

    /**
     * Returns -1 for any layout manager other than GridLayoutManager or
     * StaggeredGridLayoutManager.
     */
    public static int getSpanCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : layoutManager instanceof StaggeredGridLayoutManager ? ((StaggeredGridLayoutManager) layoutManager).getSpanCount() : -1;
    }

    /**
     * A position is in the last row when it is at or after the first index of the final, possibly
     * partial, row. With 10 items and 3 spans the remainder is 1, so positions from 9 count. With
     * 9 items the remainder is 0, so positions from 6 count.
     */
    public static boolean isLastRow(RecyclerView recyclerView, int position, int spanCount, int itemCount) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int remainder = itemCount % spanCount;
            if (position >= (remainder == 0 ? itemCount - spanCount : itemCount - remainder)) {
                return true;
            }
            return false;
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // In a vertical layout the same row rule applies. Otherwise an item is last when it
            // closes a group of spans, for example position 2 with 3 spans.
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                int remainder = itemCount % spanCount;
                return position >= (remainder == 0 ? itemCount - spanCount : itemCount - remainder);
            }
            return (position + 1) % spanCount == 0;
        }
        // Other layout managers never have a last row, so every item gets a bottom divider.
        return false;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // The last row is judged by layout position against the adapter item count, as in the
        // item offsets.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (!isLastRow(recyclerView, position, getSpanCount(recyclerView), recyclerView.getAdapter().getItemCount()) || drawLast) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getLeft() - ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
                int right = child.getRight() + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
                int bottom = child.getBottom() + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                // The horizontal bar spans the child plus its side margins and sits just below the
                // bottom margin, dividerSize tall, inside the space reserved by getItemOffsets.
                this.dividerColor.setBounds(left, bottom, right, this.dividerSize + bottom);
                this.dividerColor.draw(canvas);
            }
        }
        // The second pass draws vertical bars.
        int childCount2 = recyclerView.getChildCount();
        for (int i = 0; i < childCount2; i++) {
            View child = recyclerView.getChildAt(i);
            // An item at the end of its span group (position+1 divisible by spans) gets no right
            // bar. A removed item reports adapter position -1, which gives 0 here, so it is
            // skipped as well.
            if ((recyclerView.getChildViewHolder(child).getAdapterPosition() + 1) % getSpanCount(recyclerView) != 0) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getTop() - ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
                // The bar is extended by dividerSize so that it meets the horizontal bar below.
                int bottom = child.getBottom() + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin + this.dividerSize;
                int right = child.getRight() + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
                int padding = this.dividerPadding;
                int dividerRight = right + padding;
                // The last child drawn gets a zero-width bar, so nothing visible is painted to its
                // right.
                if (i == childCount2 - 1) {
                    dividerRight -= padding;
                }
                this.dividerColor.setBounds(right, top, dividerRight, bottom);
                this.dividerColor.draw(canvas);
            }
        }
    }

    /**
     * drawLast is fixed to false, so the last row never gets a bottom divider or offset.
     */
    public GridDividerDecoration(int padding, int size, int color) {
        this.dividerSize = size;
        this.drawLast = false;
        this.dividerPadding = padding;
        this.dividerColor = new ColorDrawable(color);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int spanCount = getSpanCount(recyclerView);
        int itemCount = recyclerView.getAdapter().getItemCount();
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // A negative layout position, as for a view being removed, leaves the rect untouched.
        if (position < 0) {
            return;
        }
        // Offsets split the padding so that every column loses the same width. With padding 12 and
        // 3 spans, column 0 gets left 0 and right 8, column 1 gets 4 and 4, and column 2 gets 8
        // and 0. Neighbouring gaps add up to 12, and the outer edges stay 0.
        int column = position % spanCount;
        int padding = this.dividerPadding;
        rect.set((column * padding) / spanCount, 0, padding - (((column + 1) * padding) / spanCount), isLastRow(recyclerView, position, spanCount, itemCount) && !this.drawLast ? 0 : this.dividerSize);
    }
}
