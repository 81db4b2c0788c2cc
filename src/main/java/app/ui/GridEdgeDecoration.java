/*
 * Sets grid item offsets from each item's span index and span size, as read from the
 * GridLayoutManager. Partial-row items get their side offsets from the column formula, and
 * full-row items get side offsets only when edges are included. Without edge spacing, items after
 * the first row, and every full-width item, get a top offset of edgeSpacing.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridEdgeDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int edgeSpacing;
    public final boolean includeEdge;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (childAdapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // The layout manager must be a GridLayoutManager; any other type fails this cast.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        int spanSize = spanSizeLookup.getSpanSize(childAdapterPosition);
        int spanIndex = spanSizeLookup.getSpanIndex(childAdapterPosition, gridLayoutManager.getSpanCount());
        int spanCount = gridLayoutManager.getSpanCount();
        rect.set(0, 0, 0, 0);
        boolean includeEdge = this.includeEdge;
        int spacing = this.spacing;
        if (spanSize == spanCount) {
            // Items spanning the whole row only get side spacing when edges are included
            if (includeEdge) {
                rect.left = spacing;
                rect.right = spacing;
                return;
            }
        } else {
            // With spacing 12 and 3 spans, span index 1 gives 4. Without edges, that item's left
            // is 4 and its right is 12−8=4.
            int left = spanIndex * spacing / spanCount;
            if (includeEdge) {
                rect.left = spacing - left;
                spanIndex++;
                rect.right = spanIndex * spacing / spanCount;
                return;
            }
            rect.left = left;
            spanIndex++;
            rect.right = spacing - spanIndex * spacing / spanCount;
            // In the first row, positions below spanCount, the top offset stays 0.
            if (childAdapterPosition < spanCount) {
                return;
            }
        }
        // Full-width items reach this line when edges are excluded, so even position 0 gets a top
        // offset.
        rect.top = this.edgeSpacing;
    }

    /**
     * The only constructor sets spacing to 0 and includeEdge to false. As a result, side offsets
     * are always 0 and only edgeSpacing takes effect.
     */
    public GridEdgeDecoration(int edgeSpacing) {
        this.spacing = 0;
        this.edgeSpacing = edgeSpacing;
        this.includeEdge = false;
    }
}
