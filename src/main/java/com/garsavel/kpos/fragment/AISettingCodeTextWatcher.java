/*
 * Clears the code input's error state whenever the code text changes. It restores the normal
 * border drawable on llInputCode and empties tvCodeError, so an earlier error is removed as soon
 * as the user edits.
 */
package com.garsavel.kpos.fragment;

import com.garsavel.kpos.R;

import app.text.SimpleTextWatcher;

public final class AISettingCodeTextWatcher extends SimpleTextWatcher {

   public final AISettingFragment fragment;

   public AISettingCodeTextWatcher(AISettingFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      AISettingFragment fragment = this.fragment;
      fragment.llInputCode.setBackgroundResource(R.drawable.stroke_r4_border_line2_20);
      fragment.tvCodeError.setText("");
   }
}
