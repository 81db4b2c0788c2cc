/*
 * Drives drag reordering of a DataListAdapter's items through ItemTouchHelper. getMovementFlags
 * picks the allowed directions from the layout manager. onMove reorders the adapter's backing list
 * and tells the adapter. onSelectedChanged enlarges the held item and clearView restores it.
 * Long-press drag and swipe are both turned off here, so a gesture starts only when code calls
 * startDrag or startSwipe on the helper. clearView calls the optional DragCompleteListener when
 * each gesture ends.
 */
package app.text;

import android.graphics.Canvas;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.view.CenterLinearLayoutManager;

import java.util.Collections;

import app.adapter.DataListAdapter;

/** 拖拽回调 */
public final class DragSwipeCallback extends ItemTouchHelper.Callback {
    public final DataListAdapter<?> adapter;
    /**
     * Optional; when null, no completion call is made.
     */
    public final DragCompleteListener listener;

    public DragSwipeCallback(DataListAdapter<?> adapter, DragCompleteListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false; //禁用长按拖拽
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false; //禁用侧滑删除
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags, swipeFlags;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // 网格布局，支持四个方向拖拽
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = 0;
        } else if (layoutManager instanceof CenterLinearLayoutManager) {
            // 居中线性布局，支持左右拖拽
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        } else {
            // 其他布局，支持上下拖拽
            dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
            swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        }
        // Grids cannot be swiped at all; the other two layouts allow horizontal swipes along with
        // their drag directions.
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state, drag or swipe, scales the held item to 1.2x over 200 ms; clearView
        // scales it back.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE)
            ViewCompat.animate(viewHolder.itemView)
                    .setDuration(200)
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .start();
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses the move, so an item can only pass items of its own view type.
        if (viewHolder.getItemViewType() != target.getItemViewType())
            return false;
        int fromPos = viewHolder.getAdapterPosition(), toPos = target.getAdapterPosition();
        DataListAdapter<?> adp = adapter;
        // Adjacent swaps shift the items in between by one. Moving 1 to 4 swaps (1,2), (2,3),
        // (3,4), so the dragged item ends at 4 and items 2..4 move to 1..3.
        if (fromPos < toPos) {
            for (int i = fromPos; i < toPos; i++)
                Collections.swap(adp.getData(), i, i + 1);
        } else {
            for (int i = fromPos; i > toPos; i--)
                Collections.swap(adp.getData(), i, i - 1);
        }
        adp.notifyItemMoved(fromPos, toPos); // 更新UI
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        DataListAdapter<?> adp = adapter;
        // Reached only through a swipe started in code, since isItemViewSwipeEnabled returns
        // false.
        adp.getData().remove(viewHolder.getAdapterPosition());
        adp.notifyItemRemoved(viewHolder.getAdapterPosition());  // 更新UI
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 恢复透明度、大小、移动距离
        viewHolder.itemView.setAlpha(1.0f);
        // Alpha must be reset here because onChildDraw fades the item during swipes; the scale
        // animation undoes the 1.2x set in onSelectedChanged.
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(viewHolder.itemView);
        animator.setDuration(200)
                .scaleX(1f)
                .scaleY(1f)
                .start();
        // The listener is told after the default cleanup, once for every finished gesture, even
        // one that moved nothing.
        super.clearView(recyclerView, viewHolder);
        if (listener != null)
            listener.onDragComplete();

    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // 侧滑时手动设置透明度
            float alpha = 1 - (Math.abs(dX) / (float) viewHolder.itemView.getWidth());
            // Fade grows with distance: a dX of -150 on a 300 px wide item gives alpha 1 - 150/300
            // = 0.5.
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drag and idle states use the default drawing, which translates the item by dX and
            // dY.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
