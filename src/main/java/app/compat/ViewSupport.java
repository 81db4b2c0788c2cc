package app.compat;

import android.graphics.Rect;
import android.view.View;

/**
 * View calls kept apart by the API level that brought them; each calls the platform's own.
 */
public final class ViewSupport {

    public static final class ClipBoundsApi {
        public static Rect getClipBounds(View view) {
            return view.getClipBounds();
        }

        public static void setClipBounds(View view, Rect clipBounds) {
            view.setClipBounds(clipBounds);
        }
    }

    public static final class LayoutDirectionApi {
        public static int getLayoutDirection(View view) {
            return view.getLayoutDirection();
        }
    }

    public static void offsetLeftAndRight(int offset, View view) {
        view.offsetLeftAndRight(offset);
    }
}
