/*
 * Routes hardware key-down events on the shop cart screen through a fixed chain of handlers. Each
 * key-down first cancels three delayed tasks on the main handler and dismisses mPopupWindow. It
 * then tries ENTER handling, the self-checkout path, back handling, typing into the input or
 * preset field, popup function keys, and the activity's hotkey handler, in that order. A
 * registered hotkey that nothing else handled is re-posted as a shortcut task that runs after 80
 * ms unless the next key-down cancels it. The barcode reader is reset only when an earlier handler
 * consumed the key.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.garsavel.kpos.fragment.MultiActionRunnable;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ShortcutKeyUtils;

import java.util.function.Consumer;

/**
 * Uses the raw Consumer type, so accept casts its argument to KeyEvent and any other object throws
 * ClassCastException.
 */
public final class ShopCartKeyConsumer implements Consumer {
    public final ShopCartActivity activity;

    public ShopCartKeyConsumer(ShopCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        KeyEvent event = (KeyEvent) o;
        // Key-up and other actions are ignored completely, including the barcode reset.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Every key-down cancels these tasks first, so a new key always overrides a shortcut
            // still waiting out its delay.
            if (activity.pendingAction != null) {
                activity.mainHandler.removeCallbacks(activity.pendingAction);
            }
            if (activity.cartFragment != null) {
                activity.mainHandler.removeCallbacks(activity.cartFragment);
            }
            if (activity.moreFunctionTask != null) {
                activity.mainHandler.removeCallbacks(activity.moreFunctionTask);
            }
            if (activity.mPopupWindow != null && activity.mPopupWindow.isShowing()) {
                activity.mPopupWindow.dismiss();
            }
            // ENTER handling goes first; in self-checkout mode every other key goes straight to
            // handleKeyEvent and skips the rest of the chain.
            if (!activity.handleEnterKey(event)) {
                if (AppUtils.isSelfCheckoutEnabled()) {
                    activity.handleKeyEvent(event);
                    return;
                }

                if (!activity.onKeyBack(event)) {
                    boolean hasPrintableChar = !KeyMapper.getPrintableChar(event).isEmpty();
                    boolean inputVisible = activity.clInput.getVisibility() == View.VISIBLE;
                    boolean keyboardShowing = activity.pkvKeyboard.isShowing();
                    boolean isInputKey = false;
                    // isInputKey is true only when the preset field is empty or has a selection
                    // and the key is a letter, a digit from the main row or numpad, or a dot.
                    if (TextUtils.isEmpty(activity.ibvPreset.getEditText().getText()) || activity.ibvPreset.getEditText().hasSelection()) {
                        int keyCode = event.getKeyCode();
                        boolean isLetter = keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z;
                        boolean isDigit = keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9
                                || keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9;
                        boolean isDot = keyCode == KeyEvent.KEYCODE_PERIOD || keyCode == KeyEvent.KEYCODE_NUMPAD_DOT;
                        if (isLetter || isDigit || isDot) {
                            isInputKey = true;
                        }
                    }

                    // This is the exact opposite of the check above, so when the keyboard is
                    // showing a printable key is typed if the preset already holds unselected
                    // text, and otherwise only letters, digits and dots are typed.
                    boolean presetHasText = !TextUtils.isEmpty(activity.ibvPreset.getEditText().getText())
                            && !activity.ibvPreset.getEditText().hasSelection();
                    // && binds tighter than ||. For example, with the keyboard showing and an
                    // empty preset, a printable "-" is not an input key, so it skips this branch
                    // and goes to the shortcut path.
                    if (hasPrintableChar && inputVisible || hasPrintableChar && keyboardShowing && (presetHasText || isInputKey)) {
                        activity.handleKeyEvent(event);
                        return;
                    }

                    String keyText = KeyMapper.keyToText(event);
                    // Keys with no text mapping return here without resetting the barcode reader.
                    if (TextUtils.isEmpty(keyText)) {
                        return;
                    }

                    boolean handled = false;
                    if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
                        int code = event.getKeyCode();
                        // While the popup is showing, only F1, F2, F3, F7 and F8 are passed to it;
                        // other keys go on to the activity's hotkey handler.
                        if (code == KeyEvent.KEYCODE_F1 || code == KeyEvent.KEYCODE_F2 || code == KeyEvent.KEYCODE_F3
                                || code == KeyEvent.KEYCODE_F7 || code == KeyEvent.KEYCODE_F8) {
                            activity.popupWindow.triggerKey(keyText);
                            handled = true;
                        }
                    }

                    if (!handled && !activity.handleKeyEvent(event, keyText)) {
                        // Cancel the pending shortcut task before scheduling a new one
                        if (activity.cartFragment != null) {
                            activity.mainHandler.removeCallbacks(activity.cartFragment);
                        }

                        // Only keys registered as shortcuts are scheduled; the key text is kept in
                        // pendingShortcutKey and the task runs after 80 ms. The key is also passed
                        // to handleKeyEvent right away.
                        if (ShortcutKeyUtils.findByHotkey(keyText) != null) {
                            activity.pendingShortcutKey = keyText;
                            activity.cartFragment = new MultiActionRunnable(7, activity, keyText);
                            activity.mainHandler.postDelayed(activity.cartFragment, 80L);
                        }

                        activity.handleKeyEvent(event);
                        return;
                    }
                }
            }
            // Reached only when ENTER handling, back handling, a popup function key or the hotkey
            // handler consumed the key.
            activity.barcodeReader.reset();
        }
    }
}
