/*
 * Shows an image beside a text view only while that text fits on one line, checking the text's
 * current layout each time it runs.
 */
package app.adapter;

import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class HideIfMultilineRunnable implements Runnable{
    public final TextView textView;
    public final ImageView imageView;

    public HideIfMultilineRunnable(ImageView imageView, TextView textView) {
        this.imageView = imageView;
        this.textView = textView;
    }
    @Override
    public void run() {
        Layout layout = this.textView.getLayout();
        boolean multiline = true;
        // A null layout (text not laid out yet) counts as single-line, so the image stays visible;
        // a text laid out over 2 lines gives GONE.
        if (layout == null || layout.getLineCount() <= 1) {
            multiline = false;
        }

        int visibility;
        if (multiline) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }

        this.imageView.setVisibility(visibility);
    }
}
