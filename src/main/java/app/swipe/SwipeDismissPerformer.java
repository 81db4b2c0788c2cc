/*
 * Accessibility command that dismisses a view the way a swipe would, for a SwipeDismissBehavior.
 * If the behavior allows dismissing the view, it reads the swipe direction by reflection and
 * chooses left or right from that direction and the layout direction. It then shifts the view by
 * one width, makes it fully transparent and notifies the dismiss listener. The return value says
 * whether the command was handled.
 */
package app.swipe;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Field;

import app.compat.ViewSupport;

public final class SwipeDismissPerformer implements AccessibilityViewCommand {

    public final SwipeDismissBehavior<? extends View> swipeBehavior;

    public SwipeDismissPerformer(SwipeDismissBehavior<? extends View> swipeBehavior) {
        this.swipeBehavior = swipeBehavior;
    }

    @Override
    public boolean perform(View dismissView, AccessibilityViewCommand.CommandArguments dismissContext) {
        if (swipeBehavior.canSwipeDismissView(dismissView)) {
            boolean isRtl = ViewSupport.LayoutDirectionApi.getLayoutDirection(dismissView) == View.LAYOUT_DIRECTION_RTL;
            // The behavior keeps its direction in a package-private field with no getter.
            int direction;
            try {
                Field swipeDirection = SwipeDismissBehavior.class.getDeclaredField("swipeDirection");
                swipeDirection.setAccessible(true);
                direction = swipeDirection.getInt(swipeBehavior);
            } catch (ReflectiveOperationException e) {
                // A failed reflective read throws IllegalStateException instead of returning, so
                // the view is never moved in an unchosen direction.
                throw new IllegalStateException(e);
            }
            // START_TO_END in a right-to-left layout, or END_TO_START in a left-to-right layout,
            // dismisses to the left; every other combination, including any other direction value,
            // goes right.
            boolean dismissToLeft = (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl)
                    || (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl);

            // The full width moves the view just past its own bounds; for example, width 300 gives
            // an offset of -300 for left or +300 for right.
            int targetX = dismissToLeft ? -dismissView.getWidth() : dismissView.getWidth();
            ViewSupport.offsetLeftAndRight(targetX, dismissView);
            dismissView.setAlpha(0);
            SwipeDismissBehavior.OnDismissListener listener = swipeBehavior.getListener();
            if (listener != null) {
                listener.onDismiss(dismissView);
            }

            // True is returned only after the view has been moved, faded and the listener, if any,
            // has run.
            return true;
        }

        return false;
    }
}
