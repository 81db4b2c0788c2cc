package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.EditText;

import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.PresetKeyboardView;
import com.garsavel.kpos.view.NestedKeyboardView;

/**
 * Click listener shared by the custom keyboards and the payment setting pages.
 * {@link #type} selects how {@link #target} and {@link #data} are interpreted:
 *
 * <ul>
 *   <li>0: {@code (CustomPaySettingInfoFragment, EditText)} — focuses the field on
 *       the keyboard and updates the keyboard visibility.</li>
 *   <li>1: {@code (UnionPaySettingFragment, EditText)} — focuses the field on the
 *       keyboard and toggles the keyboard.</li>
 *   <li>2: {@code (v2 HoverKeyboardView, KeyBoardInfoBean)} — inputs the key text in
 *       the current letter case.</li>
 *   <li>3: {@code (v2 PresetKeyboardView, KeyBoardInfoBean)} — forwards the key name.</li>
 *   <li>4: {@code (HoverKeyboardView, KeyBoardInfoBean)} — inputs the key text in the
 *       current letter case.</li>
 *   <li>5: {@code (NestedKeyboardView, KeyBoardInfoBean)} — passes the key to the
 *       view's listener, if any.</li>
 *   <li>otherwise: {@code (PresetKeyboardView, KeyBoardInfoBean)} — forwards the key
 *       name.</li>
 * </ul>
 */
public final class KeyboardClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;

    public KeyboardClickHandler(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // type fixes the casts in each branch. target and data must be of the classes listed for
        // that type, or the cast throws ClassCastException.
        switch (this.type) {
            case 0: {
                CustomPaySettingInfoFragment fragment = (CustomPaySettingInfoFragment) this.target;
                EditText editText = (EditText) this.data;
                fragment.hkvKeyboard.setCurrentEditText(editText);
                // Puts the cursor after the last character, so keys typed on the custom keyboard
                // append to the existing text.
                editText.setSelection(editText.getText().length());
                fragment.updateKeyboardVisibility();
                break;
            }
            case 1: {
                UnionPaySettingFragment fragment = (UnionPaySettingFragment) this.target;
                EditText editText = (EditText) this.data;
                fragment.hkvKeyboard.setCurrentEditText(editText);
                editText.setSelection(editText.getText().length());
                if (fragment.hkvKeyboard != null) {
                    // Toggles the keyboard: a click while it is showing hides it, otherwise it is
                    // shown.
                    if (fragment.hkvKeyboard.isKeyboardShowing()) {
                        fragment.hkvKeyboard.hide();
                    } else {
                        fragment.hkvKeyboard.show();
                    }
                }
                break;
            }
            case 2: {
                HoverKeyboardView keyboardView = (HoverKeyboardView) this.target;
                KeyBoardInfoBean keyInfo = (KeyBoardInfoBean) this.data;
                String keyText;
                // Case is applied on each click from isUpperCase, so the key name "a" is sent as
                // "A" while upper case is on.
                if (keyboardView.isUpperCase) {
                    keyText = keyInfo.name.toUpperCase();
                } else {
                    keyText = keyInfo.name.toLowerCase();
                }
                keyboardView.inputKey(keyText);
                break;
            }
            case 3: {
                PresetKeyboardView keyboardView = (PresetKeyboardView) this.target;
                KeyBoardInfoBean keyInfo = (KeyBoardInfoBean) this.data;
                // The name is forwarded unchanged; this keyboard does no case conversion.
                keyboardView.onKeyPressed(keyInfo.name);
                break;
            }
            case 4: {
                // The name is written in full because the imported HoverKeyboardView is the v2
                // class.
                com.garsavel.kpos.view.HoverKeyboardView keyboardView =
                        (com.garsavel.kpos.view.HoverKeyboardView) this.target;
                KeyBoardInfoBean keyInfo = (KeyBoardInfoBean) this.data;
                String keyText;
                // Same as type 2, but reads capsOn and calls handleKeyInput on the older view.
                if (keyboardView.capsOn) {
                    keyText = keyInfo.name.toUpperCase();
                } else {
                    keyText = keyInfo.name.toLowerCase();
                }
                keyboardView.handleKeyInput(keyText);
                break;
            }
            case 5: {
                NestedKeyboardView keyboardView = (NestedKeyboardView) this.target;
                KeyBoardInfoBean keyInfo = (KeyBoardInfoBean) this.data;
                NestedKeyboardView.KeyClickListener listener = keyboardView.keyClickListener;
                // With no listener registered, the click is dropped without effect.
                if (listener != null) {
                    listener.onKeyClick(keyInfo);
                }
                break;
            }
            // Every type outside 0–5 lands here, so target must then be the older
            // PresetKeyboardView.
            default: {
                com.garsavel.kpos.view.PresetKeyboardView keyboardView =
                        (com.garsavel.kpos.view.PresetKeyboardView) this.target;
                KeyBoardInfoBean keyInfo = (KeyBoardInfoBean) this.data;
                keyboardView.onKeyPressed(keyInfo.name);
                break;
            }
        }
    }
}
