package util;

import android.view.KeyEvent;
import android.view.View;

import com.garsavel.kpos.bean.KeyBoardInfoBean;

import java.util.ArrayList;
import java.util.Calendar;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * Small shared statics: the customer-display visibility checks, month lengths and the key lists of
 * the hover keyboards.
 */
public final class DateCalc {

    /**
     * The transcoder that hands a resource on unchanged (TranscoderRegistry's no-op).
     */
    public static final ResourceTranscoder<Object, Object> IDENTITY = (data, options) -> data;

    /**
     * A customer display is showing while it is attached to its window: it is added to the
     * secondary screen's window when shown and removed when dismissed. False for null.
     */
    public static boolean isShowing(View display) {
        return display != null && display.isAttachedToWindow();
    }

    public static boolean isNotNull(View display) {
        return isShowing(display);
    }

    public static boolean isValid(View display) {
        return isShowing(display);
    }

    public static boolean isUseful(View display) {
        return isShowing(display);
    }

    public static boolean isDisplayShowing(View display) {
        return isShowing(display);
    }

    /**
     * Days in the month; month is zero-based (0 January ... 11 December).
     */
    public static int daysInMonth(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // The hover keyboards bind these lists to their key views by position, row by row, so a
    // keyboard layout lists its keys in the same order.

    /**
     * 1 2 3 / 4 5 6 / 7 8 9 / . 0 back; keyboards of type below 10, which also have the letter and
     * symbol panels, have the "ABC" switch in place of ".".
     */
    public static ArrayList getNumberKeys(int keyboardType) {
        ArrayList<KeyBoardInfoBean> keys = new ArrayList<>();
        String[] names = {"1", "2", "3", "4", "5", "6", "7", "8", "9", keyboardType < 10 ? "ABC" : ".", "0", "back"};
        for (String name : names) {
            keys.add(new KeyBoardInfoBean(keys.size(), name, keyCodeOf(name)));
        }
        return keys;
    }

    /**
     * Q ... P / A ... L / caps Z ... M back / 123 #+= space function.
     */
    public static ArrayList getLetterKeys() {
        ArrayList<KeyBoardInfoBean> keys = new ArrayList<>();
        String[] names = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P",
                "A", "S", "D", "F", "G", "H", "J", "K", "L",
                "caps", "Z", "X", "C", "V", "B", "N", "M", "back",
                "123", "#+=", " ", "function"};
        for (String name : names) {
            keys.add(new KeyBoardInfoBean(keys.size(), name, keyCodeOf(name)));
        }
        return keys;
    }

    /**
     * ! @ # $ % ^ &amp; * ( ) / - _ = + [ ] { } ; : / ABC ' " , . / ? back / 123 space function.
     */
    public static ArrayList getSymbolKeys() {
        ArrayList<KeyBoardInfoBean> keys = new ArrayList<>();
        String[] names = {"!", "@", "#", "$", "%", "^", "&", "*", "(", ")",
                "-", "_", "=", "+", "[", "]", "{", "}", ";", ":",
                "ABC", "'", "\"", ",", ".", "/", "?", "back",
                "123", " ", "function"};
        for (String name : names) {
            keys.add(new KeyBoardInfoBean(keys.size(), name, keyCodeOf(name)));
        }
        return keys;
    }

    public static ArrayList getNumberKeyInfos(int keyboardType) {
        return getNumberKeys(keyboardType);
    }

    public static ArrayList getLetterKeyInfos() {
        return getLetterKeys();
    }

    public static ArrayList getSymbolKeyInfos() {
        return getSymbolKeys();
    }

    /**
     * The KeyEvent code a key sends: digits, letters, ".", space and back; -1 for the others,
     * which type their name or switch panels.
     */
    public static int keyCodeOf(String name) {
        if (name.length() == 1) {
            char c = name.charAt(0);
            if (c >= '0' && c <= '9') return KeyEvent.KEYCODE_0 + (c - '0');
            if (c >= 'A' && c <= 'Z') return KeyEvent.KEYCODE_A + (c - 'A');
            if (c == '.') return KeyEvent.KEYCODE_PERIOD;
            if (c == ' ') return KeyEvent.KEYCODE_SPACE;
        }
        if ("back".equals(name)) return KeyEvent.KEYCODE_DEL;
        return -1;
    }

    /**
     * Rejects a character the barcode encoding cannot hold.
     */
    public static void illegalCharacter(char c) {
        String hex = Integer.toHexString(c);
        hex = "0000".substring(0, 4 - hex.length()) + hex;
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + hex + ')');
    }

    /**
     * The Data Matrix encodation mode (0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base 256) that
     * suits the message from startPos on, given the current mode: ZXing's look-ahead test.
     */
    public static int lookAhead(String msg, int startPos, int currentMode) {
        try {
            java.lang.reflect.Method test = com.google.zxing.datamatrix.encoder.HighLevelEncoder.class
                    .getDeclaredMethod("lookAheadTest", CharSequence.class, int.class, int.class);
            test.setAccessible(true);
            return (Integer) test.invoke(null, msg, startPos, currentMode);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
