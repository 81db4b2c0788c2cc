package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A scanner's key burst reaches the screens as one text; keys pressed on their own arrive alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyEventHandlerTest {

    private static KeyEvent down(int keyCode) {
        return new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
    }

    @Test
    public void scannerBurstIsOneTextAndLoneKeysArriveAlone() {
        List<String> texts = new ArrayList<>();
        KeyEventHandler handler = new KeyEventHandler(texts::add);

        handler.handleKeyEvent(down(KeyEvent.KEYCODE_6));
        handler.handleKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_6));
        handler.handleKeyEvent(down(KeyEvent.KEYCODE_9));
        handler.handleKeyEvent(down(KeyEvent.KEYCODE_2));
        handler.handleKeyEvent(down(KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper(KeyEventHandler.BURST_GAP_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(List.of("692Enter"), texts);

        handler.handleKeyEvent(down(KeyEvent.KEYCODE_ESCAPE));
        ShadowLooper.idleMainLooper(KeyEventHandler.BURST_GAP_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(List.of("692Enter", "Esc"), texts);

        handler.release();
        handler.handleKeyEvent(down(KeyEvent.KEYCODE_1));
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(2, texts.size());
    }
}
