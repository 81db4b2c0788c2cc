/*
 * Keeps ImagePreviewDialogFragment's currentIndex and its "n/total" label in step with the page
 * the ViewPager2 selects.
 */
package app.ai;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

public final class ImagePreviewPageListener extends ViewPager2.OnPageChangeCallback {

    public final ImagePreviewDialogFragment fragment;

    public ImagePreviewPageListener(ImagePreviewDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        ImagePreviewDialogFragment imagePreviewDialogFragment = this.fragment;
        // position is zero-based, so selecting position 2 of 4 images shows "3/4".
        imagePreviewDialogFragment.currentIndex = position;
        TextView textView = imagePreviewDialogFragment.pageText;
        StringBuilder sb = new StringBuilder();
        sb.append(imagePreviewDialogFragment.currentIndex + 1);
        sb.append("/");
        sb.append(imagePreviewDialogFragment.imageList.size());
        textView.setText(sb.toString());
    }
}
