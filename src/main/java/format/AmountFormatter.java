package format;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Keeps a typed number within the limits of its input mode: the number of decimals and of
 * integer digits. format corrects the text of a field as it changes; appendKey builds the next
 * text for a key of the on-screen keypad.
 * <p>
 * Modes (decimals, integer digits): 1 whole counts (0, 8); 2 quantities (3, 5); 3 money
 * amounts (2, 6); 4 goods codes (0, 13); 5, 6 and 7 cash taken to the fen, the jiao and the yuan (2, 1 and 0
 * decimals, 6); 8 and 10 amounts (2, 6); 9 whole quantities (0, 5); 11 discount rates (2, 3);
 * 12 money amounts (2, 7).
 */
public class AmountFormatter {

    public int mode;
    public int cashMode;
    public int decimals;
    public int integerDigits;

    public AmountFormatter(int mode) {
        this(mode, 0);
    }

    public AmountFormatter(int mode, int cashMode) {
        this.cashMode = cashMode;
        setMode(mode);
    }

    public final void setMode(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                decimals = 0;
                integerDigits = 8;
                break;
            case 2:
                decimals = 3;
                integerDigits = 5;
                break;
            case 4:
                decimals = 0;
                integerDigits = 13;
                break;
            case 6:
                decimals = 1;
                integerDigits = 6;
                break;
            case 7:
                decimals = 0;
                integerDigits = 6;
                break;
            case 9:
                decimals = 0;
                integerDigits = 5;
                break;
            case 11:
                decimals = 2;
                integerDigits = 3;
                break;
            case 12:
                decimals = 2;
                integerDigits = 7;
                break;
            default:
                decimals = 2;
                integerDigits = 6;
                break;
        }
    }

    public final void setCashMode(int cashMode) {
        this.cashMode = cashMode;
    }

    /**
     * Overrides the number of decimals of the mode.
     */
    public final void setDigits(int decimals) {
        this.decimals = decimals;
    }

    /**
     * The text cut back to the limits: one dot at most, no more decimals or integer digits than
     * allowed, "0" before a leading dot and no zero before another digit.
     */
    public final String limit(String text) {
        int dot = text.indexOf('.');
        if (dot >= 0) {
            int second = text.indexOf('.', dot + 1);
            if (second >= 0) {
                text = text.substring(0, second);
            }
            if (decimals <= 0) {
                text = text.substring(0, dot);
            } else if (text.length() - dot - 1 > decimals) {
                text = text.substring(0, dot + decimals + 1);
            }
        }
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        while (text.length() > 1 && text.startsWith("0") && text.charAt(1) != '.') {
            text = text.substring(1);
        }
        dot = text.indexOf('.');
        String integerPart = dot >= 0 ? text.substring(0, dot) : text;
        if (integerPart.length() > integerDigits) {
            text = integerPart.substring(0, integerDigits) + (dot >= 0 ? text.substring(dot) : "");
        }
        return text;
    }

    /**
     * Puts the corrected text into the field when it differs, cursor at the end. Unless
     * allowZero, a lone "0" is removed.
     */
    public final void format(EditText editText, CharSequence source, boolean allowZero) {
        String text = source == null ? "" : source.toString();
        String limited = limit(text);
        if (!allowZero && TextUtils.equals("0", limited)) {
            limited = "";
        }
        if (!TextUtils.equals(text, limited)) {
            editText.setText(limited);
            editText.setSelection(limited.length());
        }
    }

    public final void formatInput(EditText editText, CharSequence source, boolean allowZero) {
        format(editText, source, allowZero);
    }

    public final void limitInput(EditText editText, CharSequence source, boolean allowZero) {
        format(editText, source, allowZero);
    }

    public final void handleInput(EditText editText, CharSequence source, boolean allowZero) {
        format(editText, source, allowZero);
    }

    public final void formatInto(EditText editText, CharSequence source, boolean allowZero) {
        format(editText, source, allowZero);
    }

    public final void writeText(EditText editText, CharSequence source, boolean allowZero) {
        format(editText, source, allowZero);
    }

    public final void applyInput(EditText editText, CharSequence source, boolean allowZero) {
        format(editText, source, allowZero);
    }

    public final void update(EditText editText, CharSequence source, boolean allowZero) {
        format(editText, source, allowZero);
    }

    public final void handleTextChanged(EditText editText, CharSequence source, boolean allowZero) {
        format(editText, source, allowZero);
    }

    /**
     * The text after a keypad key: digits and "." are appended when the mode allows them,
     * other keys leave the text unchanged.
     */
    public final String appendKey(String key, String current) {
        if (current == null) {
            current = "";
        }
        if (TextUtils.isEmpty(key) || !key.matches("[0-9]+|\\.")) {
            return current;
        }
        if (".".equals(key) && (decimals <= 0 || current.contains("."))) {
            return current;
        }
        String next = limit(current + key);
        // A key that the limits cut off again leaves the text as it was.
        return next.equals(limit(current)) ? current : next;
    }

    public final String input(String key, String current) {
        return appendKey(key, current);
    }

    public final String applyKey(String key, String current) {
        return appendKey(key, current);
    }

    public final String appendInput(String key, String current) {
        return appendKey(key, current);
    }
}
