/*
 * Converts between Android KeyEvents and short text labels. keyToText turns a key code plus the
 * Shift state into a character or a key name, following a US keyboard layout for shifted digits
 * and punctuation. keyToCode goes the other way for single characters and a few names, and falls
 * back to the space key code. isKeyDown and getPrintableChar are small filters on raw events, and
 * all methods are static.
 */
package com.garsavel.kpos.utils;

import android.text.TextUtils;
import android.view.KeyEvent;

import app.util.NumberUtils;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 按键事件与文本之间的映射工具。
 */
public final class KeyMapper {
    public static final HashMap keyCodeMap = new HashMap();

    /**
     * True only for the first ACTION_DOWN of a press. Auto-repeat events have a repeat count above
     * zero and are rejected, and so is a null event.
     */
    public static boolean isKeyDown(KeyEvent event) {
        return event != null
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0;
    }

    /**
     * Relies on the event's own meta state through getUnicodeChar, so Shift or Caps Lock already
     * shape the result. Returns an empty string for a null event, for a non-printing key, or for a
     * key with no Unicode mapping.
     */
    public static String getPrintableChar(KeyEvent event) {
        if (event == null) {
            return "";
        }
        if (!event.isPrintingKey()) {
            return "";
        }
        int unicodeChar = event.getUnicodeChar();
        // getUnicodeChar returns 0 when the key produces no character, so 0 maps to an empty
        // string.
        return unicodeChar == 0 ? "" : String.valueOf((char) unicodeChar);
    }

    /**
     * The event must not be null. Unlike getPrintableChar, this method checks only Shift, so Caps
     * Lock and the device keymap are ignored. Unknown keys give an empty string.
     */
    public static String keyToText(KeyEvent event) {
        int keycode = event.getKeyCode();
        boolean isShiftDown = event.isShiftPressed();
        // KEYCODE_A to KEYCODE_Z are consecutive, so the offset from KEYCODE_A picks the letter.
        // KEYCODE_C is offset 2, which gives 'c', or 'C' with Shift.
        if (keycode >= KeyEvent.KEYCODE_A && keycode <= KeyEvent.KEYCODE_Z) {
            char base = isShiftDown ? 'A' : 'a';
            return String.valueOf((char) (base + (keycode - KeyEvent.KEYCODE_A)));
        }
        if (keycode >= KeyEvent.KEYCODE_0 && keycode <= KeyEvent.KEYCODE_9) {
            if (!isShiftDown) {
                // Digit key codes are consecutive too: KEYCODE_7 minus KEYCODE_0 is 7, which gives
                // '7'.
                char next = (char) ('0' + (keycode - KeyEvent.KEYCODE_0));
                return String.valueOf(next);
            }
            // Shifted digits map to the symbols printed above them on a US keyboard, so Shift+2
            // gives '@'.
            switch (keycode) {
                case KeyEvent.KEYCODE_0:
                    return ")";
                case KeyEvent.KEYCODE_1:
                    return "!";
                case KeyEvent.KEYCODE_2:
                    return "@";
                case KeyEvent.KEYCODE_3:
                    return "#";
                case KeyEvent.KEYCODE_4:
                    return "$";
                case KeyEvent.KEYCODE_5:
                    return "%";
                case KeyEvent.KEYCODE_6:
                    return "^";
                case KeyEvent.KEYCODE_7:
                    return "&";
                case KeyEvent.KEYCODE_8:
                    return "*";
                case KeyEvent.KEYCODE_9:
                    return "(";
            }
        }
        // Numpad digits ignore Shift and give the plain digit, so KEYCODE_NUMPAD_5 gives '5'.
        if (keycode >= KeyEvent.KEYCODE_NUMPAD_0 && keycode <= KeyEvent.KEYCODE_NUMPAD_9) {
            char next = (char) ('0' + (keycode - KeyEvent.KEYCODE_NUMPAD_0));
            return String.valueOf(next);
        }
        // Named keys give display labels, not the characters they type. Enter gives "Enter", Del
        // gives "back", forward delete gives "Del" and space gives a Chinese label.
        switch (keycode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                return "Enter";
            case KeyEvent.KEYCODE_SPACE:
                return "空格";
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                return "Esc";
            case KeyEvent.KEYCODE_DEL:
                return "back";
            case KeyEvent.KEYCODE_FORWARD_DEL:
                return "Del";
            case KeyEvent.KEYCODE_CTRL_LEFT:
            case KeyEvent.KEYCODE_CTRL_RIGHT:
                return "Ctrl";
            case KeyEvent.KEYCODE_SHIFT_LEFT:
            case KeyEvent.KEYCODE_SHIFT_RIGHT:
                return "Shift";
            case KeyEvent.KEYCODE_ALT_LEFT:
            case KeyEvent.KEYCODE_ALT_RIGHT:
                return "Alt";
            case KeyEvent.KEYCODE_TAB:
                return "Tab";
            case KeyEvent.KEYCODE_CAPS_LOCK:
                return "Caps Lock";
            case KeyEvent.KEYCODE_DPAD_UP:
                return "up";
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return "down";
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return "left";
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return "right";
            case KeyEvent.KEYCODE_PAGE_UP:
                return "Page Up";
            case KeyEvent.KEYCODE_PAGE_DOWN:
                return "Page Down";
            case KeyEvent.KEYCODE_GRAVE:
                return "`";
            case KeyEvent.KEYCODE_MINUS:
                return isShiftDown ? "_" : "-";
            case KeyEvent.KEYCODE_EQUALS:
                return isShiftDown ? "+" : "=";
            case KeyEvent.KEYCODE_LEFT_BRACKET:
                return isShiftDown ? "{" : "[";
            case KeyEvent.KEYCODE_RIGHT_BRACKET:
                return isShiftDown ? "}" : "]";
            case KeyEvent.KEYCODE_BACKSLASH:
                return isShiftDown ? "|" : "\\";
            case KeyEvent.KEYCODE_SEMICOLON:
                return isShiftDown ? ":" : ";";
            case KeyEvent.KEYCODE_APOSTROPHE:
                return isShiftDown ? "\"" : "'";
            case KeyEvent.KEYCODE_SLASH:
                return isShiftDown ? "?" : "/";
            case KeyEvent.KEYCODE_COMMA:
                return isShiftDown ? "<" : ",";
            case KeyEvent.KEYCODE_PERIOD:
                return ".";
            case KeyEvent.KEYCODE_F1:
                return "F1";
            case KeyEvent.KEYCODE_F2:
                return "F2";
            case KeyEvent.KEYCODE_F3:
                return "F3";
            case KeyEvent.KEYCODE_F4:
                return "F4";
            case KeyEvent.KEYCODE_F5:
                return "F5";
            case KeyEvent.KEYCODE_F6:
                return "F6";
            case KeyEvent.KEYCODE_F7:
                return "F7";
            case KeyEvent.KEYCODE_F8:
                return "F8";
            case KeyEvent.KEYCODE_F9:
                return "F9";
            case KeyEvent.KEYCODE_F10:
                return "F10";
            case KeyEvent.KEYCODE_F11:
                return "F11";
            case KeyEvent.KEYCODE_F12:
                return "F12";
            case KeyEvent.KEYCODE_NUMPAD_DIVIDE:
                return "/";
            case KeyEvent.KEYCODE_NUMPAD_MULTIPLY:
                return "*";
            case KeyEvent.KEYCODE_NUMPAD_SUBTRACT:
                return "-";
            case KeyEvent.KEYCODE_NUMPAD_ADD:
                return "+";
            case KeyEvent.KEYCODE_NUMPAD_DOT:
                return ".";
            default:
                return "";
        }
    }

    /**
     * Inverse of keyToText for a subset of labels: "Enter", "delete", "Shift", one digit, one
     * letter or one of the listed symbols. Case and Shift are lost, so "A" and "a" both give
     * KEYCODE_A and "!" gives KEYCODE_1. Any exception, including one caused by a null argument,
     * is caught and yields KEYCODE_SPACE.
     */
    public static int keyToCode(String say) {
        // 无法识别的字符或解析异常时，统一返回空格键码。
        int defaultKeyCode = KeyEvent.KEYCODE_SPACE;
        try {
            if (TextUtils.equals("Enter", say)) {
                return KeyEvent.KEYCODE_ENTER;
            } else if (TextUtils.equals("delete", say)) {
                return KeyEvent.KEYCODE_DEL;
            } else if (TextUtils.equals("Shift", say)) {
                return KeyEvent.KEYCODE_SHIFT_LEFT;
            } else if (NumberUtils.isNumeric(say)) {
                // Only a single digit lands in range. "7" gives 7 + KEYCODE_0 = KEYCODE_7, while
                // "12" gives 19, which is past KEYCODE_9 (16), so it falls back to space. If
                // parseInt throws, the catch below returns space.
                int code = Integer.parseInt(say) + KeyEvent.KEYCODE_0;
                return code >= KeyEvent.KEYCODE_0 && code <= KeyEvent.KEYCODE_9 ? code : defaultKeyCode;
            } else if (Pattern.compile("^[a-z]").matcher(say).matches()) {
                return say.charAt(0) - 'a' + KeyEvent.KEYCODE_A;
            } else if (Pattern.compile("^[A-Z]").matcher(say).matches()) {
                // Lowercasing lets the lowercase arithmetic handle it, so "C" also gives
                // KEYCODE_C.
                say = say.toLowerCase();
                return say.charAt(0) - 'a' + KeyEvent.KEYCODE_A;
            }

            // Shifted symbols map to their base key on a US layout, for example "!" to KEYCODE_1
            // and "_" to KEYCODE_MINUS.
            switch (say) {
                case "!":
                    return KeyEvent.KEYCODE_1;
                case "@":
                    return KeyEvent.KEYCODE_2;
                case "#":
                    return KeyEvent.KEYCODE_3;
                case "$":
                    return KeyEvent.KEYCODE_4;
                case "%":
                    return KeyEvent.KEYCODE_5;
                case "^":
                    return KeyEvent.KEYCODE_6;
                case "&":
                    return KeyEvent.KEYCODE_7;
                case "*":
                    return KeyEvent.KEYCODE_8;
                case ")":
                    return KeyEvent.KEYCODE_0;
                case "(":
                    return KeyEvent.KEYCODE_9;
                case "`":
                    return KeyEvent.KEYCODE_GRAVE;
                case "-":
                case "_":
                    return KeyEvent.KEYCODE_MINUS;
                case ";":
                case ":":
                    return KeyEvent.KEYCODE_SEMICOLON;
                case "\\":
                case "|":
                    return KeyEvent.KEYCODE_BACKSLASH;
                case "/":
                case "?":
                    return KeyEvent.KEYCODE_SLASH;
                case ".":
                    return KeyEvent.KEYCODE_PERIOD;
                default:
                    return defaultKeyCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultKeyCode;
    }
}
