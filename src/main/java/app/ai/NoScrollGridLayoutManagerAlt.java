/*
 * A GridLayoutManager that reports it cannot scroll vertically, so the RecyclerView using it never
 * scrolls vertically itself.
 */
package app.ai;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NoScrollGridLayoutManagerAlt extends GridLayoutManager {
  public NoScrollGridLayoutManagerAlt(androidx.fragment.app.FragmentActivity context, int spanCount) {
    super(context, spanCount);
  }

  @Override
  public boolean canScrollVertically() {
    return false;
  }
}
