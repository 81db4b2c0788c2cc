/*
 * Hides an icon when the text beside it wraps: run reads the TextView's Layout and sets the image
 * GONE if the text spans more than one line, VISIBLE otherwise.
 */
package app.adapter;

import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SingleLineHideRunnable implements Runnable {
    public final ImageView imageView;
    public final TextView textView;

    public SingleLineHideRunnable(ImageView imageView, TextView payNameTv) {
        this.imageView = imageView;
        this.textView = payNameTv;
    }

    @Override
    public void run() {
        boolean needsMoreLines = false;
        Layout layout = textView.getLayout();
        // Before the first layout pass getLayout returns null and the icon stays visible. With 2
        // lines the icon is hidden; with 1 line it is shown.
        if (layout != null) {
            int lineCount = layout.getLineCount();
            needsMoreLines = lineCount > 1;
        }
        int visibility = needsMoreLines ? View.GONE : View.VISIBLE;
        imageView.setVisibility(visibility);
    }
}
