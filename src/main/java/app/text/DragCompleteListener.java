package app.text;

/**
 * Told by DragSwipeCallback when the user drops a dragged row, so the new order can be saved.
 */
public interface DragCompleteListener {
    void onDragComplete();
}
