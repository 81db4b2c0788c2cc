/*
 * Forwards parsed scale readings to java.util.Observable observers while suppressing repeats.
 * publish compares each field with the last frame and only builds and broadcasts a new Frame when
 * something differs, no frame has been sent yet, or state equals 1.
 */
package device.serial;

import java.util.Observable;

/**
 * 数据帧发布者
 */
public final class FrameObservable extends Observable {

    public static final int
            STATE_NONE = 0x0;
    // 当前状态
    public int state = STATE_NONE;
    /**
     * 最新帧
     */
    public Frame lastFrame = null;

    public FrameObservable() {
    }

    /**
     * 广播数据帧
     */
    public final void publish(Double weight, boolean negative, boolean stable, boolean fault,
                              boolean flag8, boolean flag16, boolean flag32, String unit) {
        // Weight is compared as a primitive double and unit with equals, so an identical reading
        // with unchanged flags is not broadcast again.
        boolean needPublish = this.lastFrame == null
                || this.state == 1
                || weight.doubleValue() != this.lastFrame.weight
                || negative != this.lastFrame.negative
                || stable != this.lastFrame.stable
                || fault != this.lastFrame.fault
                || flag8 != this.lastFrame.flag8
                || flag16 != this.lastFrame.flag16
                || flag32 != this.lastFrame.flag32
                || !unit.equals(this.lastFrame.unit);

        if (needPublish) {
            this.lastFrame = new Frame(weight, stable, fault, negative, unit,
                    flag8, flag16, flag32);
            // Observable.notifyObservers does nothing unless setChanged has been called first.
            setChanged();
            notifyObservers(this.lastFrame);
        }
    }
}
