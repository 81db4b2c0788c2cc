package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.garsavel.kpos.utils.KeyMapper;

/**
 * Turns the key presses a screen receives into text for its listener. The names of the keys
 * pressed in quick succession are joined, so a barcode scanner's burst arrives as one text such
 * as "6921234567890Enter", while a key pressed on its own arrives alone ("Enter", "Esc", "F5",
 * "down", "1"). A burst ends when no key follows within BURST_GAP_MS.
 */
public final class KeyEventHandler {

    public static final long BURST_GAP_MS = 100L;

    public KeyEventListener listener;
    public final StringBuilder buffer = new StringBuilder();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            String text = buffer.toString();
            buffer.setLength(0);
            if (listener != null && !text.isEmpty()) {
                listener.onScanSuccess(text);
            }
        }
    };

    public KeyEventHandler(KeyEventListener listener) {
        this.listener = listener;
    }

    /**
     * Only the first down event of a press counts; Shift, which scanners send around capitals,
     * and keys without a name are left out.
     */
    public void handleKeyEvent(KeyEvent event) {
        if (listener == null || !KeyMapper.isKeyDown(event)) {
            return;
        }
        String name = getKeyName(event);
        if (name.isEmpty() || "Shift".equals(name)) {
            return;
        }
        buffer.append(name);
        handler.removeCallbacks(flushTask);
        handler.postDelayed(flushTask, BURST_GAP_MS);
    }

    public void onKeyEvent(KeyEvent event) {
        handleKeyEvent(event);
    }

    public void handle(KeyEvent event) {
        handleKeyEvent(event);
    }

    public void handleKey(KeyEvent event) {
        handleKeyEvent(event);
    }

    public void dispatch(KeyEvent event) {
        handleKeyEvent(event);
    }

    public void dispatchEvent(KeyEvent event) {
        handleKeyEvent(event);
    }

    public void handleEvent(KeyEvent event) {
        handleKeyEvent(event);
    }

    public String getKeyName(KeyEvent event) {
        return KeyMapper.keyToText(event);
    }

    /**
     * Drops any pending text and the listener; the handler reports nothing afterwards.
     */
    public void release() {
        handler.removeCallbacks(flushTask);
        buffer.setLength(0);
        listener = null;
    }

    public void destroy() {
        release();
    }

    public interface KeyEventListener {
        void onScanSuccess(String text);
    }

    public interface ScanKeyListener extends KeyEventListener {
    }
}
