/*
 * Watches the day field of DateChooseActivity: any edit clears a shown error and marks the day
 * valid, and focus moves on once the day reaches two characters.
 */
package com.garsavel.kpos.ui;

import app.text.SimpleTextWatcher;

public final class DayTextWatcher extends SimpleTextWatcher {
 public final DateChooseActivity activity;

 public DayTextWatcher(DateChooseActivity activity) {
  super();
  this.activity = activity;
 }

 @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
   DateChooseActivity owner = this.activity;
   if (!owner.dayValid) {
    owner.clearError(owner.etDay);
   }
   owner.dayValid = true;
   // Focus moves only on the edit that takes the text from fewer than two characters to exactly
   // two, e.g. "1" to "12"; editing inside an already full field does not jump again.
   if (owner.dayInputText.length() < 2 && s.length() == 2) {
    owner.moveFocus();
   }
   // Stored after the length check so the next edit is compared with the text before it.
   owner.dayInputText = s.toString();
  }
}
