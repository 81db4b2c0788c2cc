/*
 * Callbacks from a WheelView for selecting a position, scroll distance, and scroll start and
 * finish.
 */
package ui.wheel;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface WheelListener {

    void onItemSelected(WheelView view, int position);

    void onItemScrolled(WheelView view, int distance);

    void onScrollStarted();

    void onScrollFinished();

}
