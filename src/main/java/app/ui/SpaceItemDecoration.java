package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap after every item: below it for a vertical list (orientation 1), to its right for a
 * horizontal one (orientation 0). The first item also gets edgeSpace before it.
 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final int space;
    public final int edgeSpace;

    public SpaceItemDecoration(Context context, int orientation, int space, int edgeSpace) {
        this.orientation = orientation;
        this.space = space;
        this.edgeSpace = edgeSpace;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        boolean first = recyclerView.getChildAdapterPosition(view) == 0;
        if (orientation == 1) {
            rect.bottom = space;
            if (first) {
                rect.top = edgeSpace;
            }
        } else {
            rect.right = space;
            if (first) {
                rect.left = edgeSpace;
            }
        }
    }
}
