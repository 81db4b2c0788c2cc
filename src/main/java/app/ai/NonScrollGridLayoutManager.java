/*
 * Grid layout manager that reports it cannot scroll vertically. The int given to the constructor
 * is GridLayoutManager's span count.
 */
package app.ai;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollGridLayoutManager extends GridLayoutManager {

    public NonScrollGridLayoutManager(Context context, int i) {
        super(context, i);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
