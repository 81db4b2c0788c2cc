/*
 * Connects the hover keyboard to the AI setting fragment through KeypadAdapter callbacks, reading
 * and writing the fragment's views directly. When an input gains focus, the keyboard is shown if
 * sbOpen is checked, and that input's row is scrolled into view. onBackspace toggles the keyboard.
 * clearInput makes three indicator icons match the keyboard's visibility, and once the keyboard is
 * hidden it returns the scroll to the top.
 */
package com.garsavel.kpos.fragment;

import android.widget.EditText;
import android.widget.ScrollView;

import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import app.text.KeypadAdapter;

/**
 * Keeps the AI setting inputs in view while the hover keyboard is shown.
 */
public final class AISettingKeyboardHandler extends KeypadAdapter {

   public final AISettingFragment fragment;

   public AISettingKeyboardHandler(AISettingFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void clearInput() {
      HoverKeyboardView keyboard = fragment.hkvKeyboard;
      // All three icons get the same selected flag, which is the keyboard's current visibility.
      fragment.ivBalanceCode.setSelected(keyboard.isKeyboardShowing());
      fragment.ivKeyboardMiniWeight.setSelected(keyboard.isKeyboardShowing());
      fragment.ivKeyboardConfidence.setSelected(keyboard.isKeyboardShowing());
      // Scrolling back to (0,0) discards the offsets added by onEditFocus, but only while the
      // keyboard is hidden.
      if (!keyboard.isKeyboardShowing()) {
         fragment.scrollView.smoothScrollTo(0, 0);
      }
   }

   @Override
   public final void onBackspace() {
      HoverKeyboardView keyboard = fragment.hkvKeyboard;
      if (keyboard != null) {
         // This is a toggle: a showing keyboard is hidden and a hidden one is shown. A null
         // keyboard is ignored.
         if (keyboard.isKeyboardShowing()) {
            keyboard.hide();
         } else {
            keyboard.show();
         }
      }
   }

   @Override
   public final void onEditFocus(EditText editText) {
      AISettingFragment fragment = this.fragment;
      // The keyboard is shown automatically only when sbOpen is checked. If it is already up, show
      // is not called again.
      if (!fragment.hkvKeyboard.isKeyboardShowing() && fragment.sbOpen.isChecked()) {
         fragment.hkvKeyboard.show();
      }

      // Each field scrolls by the overflow height of its own row container; for example,
      // etBalanceCode uses llInputShopCode. A focused field not named in this chain gets no
      // scroll.
      if (editText == fragment.etBalanceCode) {
         ScrollView scrollView = fragment.scrollView;
         scrollView.smoothScrollBy(0, AppUtils.getOverflowHeight(fragment.getContext(), fragment.llInputShopCode));
      } else if (editText == fragment.etMiniWeight) {
         ScrollView scrollView = fragment.scrollView;
         scrollView.smoothScrollBy(0, AppUtils.getOverflowHeight(fragment.getContext(), fragment.llMiniWeight));
      } else if (editText == fragment.etConfidence) {
         ScrollView scrollView = fragment.scrollView;
         scrollView.smoothScrollBy(0, AppUtils.getOverflowHeight(fragment.getContext(), fragment.llMiniConfidence));
      }
   }
}
