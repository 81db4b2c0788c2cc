package wheel;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Posted to a wheel to bring it back to a position once the current layout pass is done.
 */
public final class WheelPositionRunnable implements Runnable {
    public final WheelView wheelView;
    public final int position;

    public WheelPositionRunnable(WheelView wheelView, int position) {
        this.wheelView = wheelView;
        this.position = position;
    }

    @Override
    public void run() {
        wheelView.scrollTo(position);
    }
}
