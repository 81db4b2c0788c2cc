/*
 * A GridLayoutManager that always refuses vertical scrolling, so the RecyclerView using it never
 * scrolls up or down itself.
 */
package app.ai;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NoScrollGridLayoutManagerThird extends GridLayoutManager {
  public NoScrollGridLayoutManagerThird(androidx.fragment.app.FragmentActivity context, int spanCount) {
    super(context, spanCount);
  }

  @Override
  public boolean canScrollVertically() {
    return false;
  }
}
