/*
 * A LinearLayoutManager that always refuses vertical scrolling, so the RecyclerView using it never
 * scrolls up or down itself.
 */
package app.ai;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NoScrollLinearLayoutManagerSecond extends LinearLayoutManager {
  public NoScrollLinearLayoutManagerSecond(androidx.fragment.app.FragmentActivity context) {
    super(context);
  }

  @Override
  public boolean canScrollVertically() {
    return false;
  }
}
