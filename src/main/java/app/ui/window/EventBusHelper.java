package app.ui.window;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.color.MaterialColors;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SelectTagBean;
import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.LogUtils2;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

/**
 * App-wide statics: EventBus posting and registration, the ESC/POS byte commands the ticket
 * printers build, and small list and colour helpers.
 */
public class EventBusHelper {

    public static boolean debugEnabled;

    /**
     * IV of the DES/CBC card-password cipher. A placeholder, like the key beside its one user
     * (CardReaderHelper): the real values are not part of this source.
     */
    public static final byte[] DES_IV = {1, 2, 3, 4, 5, 6, 7, 8};

    public static final int[] CHECK_BOX_ATTRS = com.google.android.material.R.styleable.MaterialCheckBox;
    public static final int[] RADIO_BUTTON_ATTRS = com.google.android.material.R.styleable.MaterialRadioButton;
    public static final int[] TAB_ITEM = com.google.android.material.R.styleable.TabItem;
    public static final int[] KEY_POSITION = R.styleable.KeyPosition;

    // ---------------------------------------------------------------- EventBus

    public static void post(EventBusMessageBean message) {
        EventBus.getDefault().post(message);
    }

    public static void postEvent(EventBusMessageBean message) {
        post(message);
    }

    public static void postEventMessage(EventBusMessageBean message) {
        post(message);
    }

    public static void postMessage(EventBusMessageBean message) {
        post(message);
    }

    public static void sendMessage(EventBusMessageBean message) {
        post(message);
    }

    public static void dispatch(EventBusMessageBean message) {
        post(message);
    }

    public static void postSticky(EventBusMessageBean message) {
        EventBus.getDefault().postSticky(message);
    }

    /**
     * Registers once: a second call for the same subscriber does nothing.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void bind(Object subscriber) {
        register(subscriber);
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    // ---------------------------------------------------------------- ESC/POS

    public static byte[] concat(byte[] first, byte[] second) {
        byte[] result = new byte[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static byte[] concatBytes(byte[] first, byte[] second) {
        return concat(first, second);
    }

    /**
     * LF: prints the line and moves to the next one.
     */
    public static byte[] appendLineFeed(byte[] data) {
        return concat(data, new byte[]{10});
    }

    public static byte[] appendSpaceLine(byte[] data) {
        return appendLineFeed(data);
    }

    public static byte[] finishLine(byte[] data) {
        return appendLineFeed(data);
    }

    /**
     * ESC d 1: prints the buffer and feeds one line.
     */
    public static byte[] appendFeed(byte[] data) {
        return concat(data, new byte[]{27, 100, 1});
    }

    /**
     * ESC 2: back to the default line spacing, after an image or code printed without it.
     */
    public static byte[] appendSpacing(byte[] data) {
        return concat(data, new byte[]{27, 50});
    }

    /**
     * ESC @: resets the printer's formatting.
     */
    public static byte[] resetFormat(byte[] data) {
        return concat(data, new byte[]{27, 64});
    }

    /**
     * GS V 66 0: feeds to the cutter and cuts.
     */
    public static byte[] getCutCommand() {
        return new byte[]{29, 86, 66, 0};
    }

    public static byte[] cutCommand() {
        return getCutCommand();
    }

    public static byte[] ticketEndCommand() {
        return getCutCommand();
    }

    public static byte[] appendCut(byte[] data, byte[] cutCommand) {
        return concat(data, cutCommand);
    }

    /**
     * ESC a n: 0 left, 1 centre, 2 right.
     */
    public static byte[] alignCommand(int align) {
        return new byte[]{27, 97, (byte) align};
    }

    /**
     * GS ! n: 0 normal, 1 double height, 2 double width and height.
     */
    public static byte[] fontSizeCommand(int size) {
        byte n;
        switch (size) {
            case 1:
                n = 0x01;
                break;
            case 2:
                n = 0x11;
                break;
            default:
                n = 0x00;
                break;
        }
        return new byte[]{29, 33, n};
    }

    /**
     * A dashed rule of the given number of characters, ended with a line feed.
     */
    public static byte[] drawLine(int columns, byte[] data) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < columns; i++) {
            line.append('-');
        }
        line.append('\n');
        return concat(data, line.toString().getBytes());
    }

    public static byte[] appendLine(int columns, byte[] data) {
        return drawLine(columns, data);
    }

    public static byte[] appendColumns(int columns, byte[] data) {
        return drawLine(columns, data);
    }

    public static byte[] appendSplitLine(int columns, byte[] data) {
        return drawLine(columns, data);
    }

    /**
     * GS v 0 raster image: one bit per pixel, a pixel darker than mid-grey prints black.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(29);
        out.write(118);
        out.write(48);
        out.write(0);
        out.write(bytesPerRow & 0xff);
        out.write((bytesPerRow >> 8) & 0xff);
        out.write(height & 0xff);
        out.write((height >> 8) & 0xff);
        for (int y = 0; y < height; y++) {
            for (int xByte = 0; xByte < bytesPerRow; xByte++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xByte * 8 + bit;
                    if (x < width) {
                        int pixel = bitmap.getPixel(x, y);
                        int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                        if (Color.alpha(pixel) > 127 && gray < 128) {
                            b |= 0x80 >> bit;
                        }
                    }
                }
                out.write(b);
            }
        }
        return out.toByteArray();
    }

    public static byte[] hexToBytes(String hex) {
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static void appendSpaces(StringBuffer buffer, int count) {
        for (int i = 0; i < count; i++) {
            buffer.append(' ');
        }
    }

    /**
     * Cuts text so that its GBK bytes, the printer's column count, fit in width.
     */
    public static String padString(int width, String text) {
        if (text == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        int used = 0;
        for (int i = 0; i < text.length(); i++) {
            String c = String.valueOf(text.charAt(i));
            int w = gbkLength(c);
            if (used + w > width) {
                break;
            }
            used += w;
            result.append(c);
        }
        return result.toString();
    }

    public static String fitToWidth(int width, String text) {
        return padString(width, text);
    }

    public static int gbkLength(String text) {
        try {
            return text.getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            return text.length();
        }
    }

    // ---------------------------------------------------------------- lists

    /**
     * Index of the first entry marked selected, or -1.
     */
    public static int findSelectedIndex(List<? extends SelectTagBean> list) {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && list.get(i).isSelect) {
                return i;
            }
        }
        return -1;
    }

    public static int selectedIndex(List<? extends SelectTagBean> list) {
        return findSelectedIndex(list);
    }

    public static int getSelectedIndex(List<? extends SelectTagBean> list) {
        return findSelectedIndex(list);
    }

    public static int indexOfSelected(List<? extends SelectTagBean> list) {
        return findSelectedIndex(list);
    }

    public static int getLanguageNames(List<? extends SelectTagBean> list) {
        return findSelectedIndex(list);
    }

    /**
     * Index of the entry with the same id as item, or -1 (also for a null item).
     */
    public static int indexOf(List<? extends SelectTagBean> list, SelectTagBean item) {
        if (list == null || item == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && TextUtils.equals(list.get(i).id, item.id)) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfTag(List<? extends SelectTagBean> list, SelectTagBean item) {
        return indexOf(list, item);
    }

    public static String join(List<String> items) {
        return TextUtils.join(",", items);
    }

    // ---------------------------------------------------------------- misc

    public static int getThemeColor(int attr, View view) {
        return MaterialColors.getColor(view, attr);
    }

    /**
     * overlay drawn at alpha over background, as one opaque colour.
     */
    public static int layerColor(int background, float alpha, int overlay) {
        return MaterialColors.layer(background, overlay, alpha);
    }

    public static int layerColors(int background, float alpha, int overlay) {
        return layerColor(background, alpha, overlay);
    }

    /**
     * A value built by the initializer on first access.
     */
    public static <T> kotlin.Lazy<T> lazy(Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static Toast makeToast(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static void logMessage(String tag, String message) {
        LogUtils2.logWithTag(tag, message);
    }

    public static void logEvent(String tag, String message) {
        LogUtils2.logWithTag(tag, message);
    }
}
