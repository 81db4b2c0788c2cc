/*
 * Spaces grid items evenly by column so that every column ends up the same width. Optionally, the
 * outer edges and the first row's top get spacing too. The column comes from the adapter position
 * modulo the span count.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final boolean includeEdge;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int spanCount;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            spanCount = 0;
        }
        // A pending item has no adapter position yet, so its layout position is used instead to
        // keep its column.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (childAdapterPosition == RecyclerView.NO_POSITION) {
            childAdapterPosition = recyclerView.getChildLayoutPosition(view);
        }
        int i = childAdapterPosition % spanCount;
        if (this.includeEdge) {
            // With edges and spacing 12 over 3 spans, left/right are 12/4, 8/8 and 4/12. Every
            // item gets a bottom offset, and the first row also gets a top.
            rect.left = this.spacing - ((i * this.spacing) / spanCount);
            rect.right = ((i + 1) * this.spacing) / spanCount;
            if (childAdapterPosition < spanCount) {
                rect.top = this.spacing;
            }
            rect.bottom = this.spacing;
            return;
        }
        // Without edges, left/right are 0/8, 4/4 and 8/0, so only the inner gaps add up to
        // spacing. Rows after the first get spacing on top.
        rect.left = (i * this.spacing) / spanCount;
        rect.right = this.spacing - (((i + 1) * this.spacing) / spanCount);
        if (childAdapterPosition < spanCount) {
            return;
        }
        rect.top = this.spacing;
    }

    /**
     * includeEdge is fixed to false, so only the branch without edges runs.
     */
    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
        this.includeEdge = false;
    }
}
