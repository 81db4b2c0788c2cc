/*
 * Feeds queued elements to a consumer one at a time, spaced by intervalMillis, through a Handler
 * on the main looper. start() acts only when idle: it clears pending messages and sends message
 * 0x11, which is 17, at once. Each such message takes the first element, passes it on and
 * reschedules itself after the interval; on an empty list it sets idle and stops, so elements
 * added later need another start().
 */
package com.garsavel.kpos.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedList;

/**
 * 延迟分发队列，按间隔依次取出元素交给消费者
 */
public final class DelayedDispatchQueue<T> {
    /**
     * 3000 ms is only the initial value; the constructor always overwrites it.
     */
    public long intervalMillis = 3000;
    public final LinkedList<T> queue = new LinkedList<>();
    public final Handler handler;
    public boolean idle = true;
    public final Consumer consumer;

    public DelayedDispatchQueue(Consumer consumer, int intervalMillis) {
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 17) {
                    final T element = queue.isEmpty() ? null : queue.removeFirst();
                    if (element != null) {
                        if (consumer != null) {
                            consumer.accept(element);
                        }
                    } else {
                        idle = true;
                    }
                    if (!idle) {
                        handler.removeCallbacksAndMessages(null);
                        handler.sendEmptyMessageDelayed(0x11, DelayedDispatchQueue.this.intervalMillis);
                    }
                }
            }
        };
        this.consumer = consumer;
        this.intervalMillis = intervalMillis;
    }

    public void enqueue(String element) {
        queue.addLast((T) element);
    }

    public void start() {
        if (idle) {
            idle = false;
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(0x11);
        }
    }

    public interface Consumer {
        void accept(Object element);
    }
}
