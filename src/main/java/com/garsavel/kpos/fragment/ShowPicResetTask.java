/*
 * Holds the AI setting fragment directly, and both the first-button and second-button handlers
 * only set sbShowPic to false. It mirrors PreStudyResetTask for the picture switch.
 */
package com.garsavel.kpos.fragment;

import callback.NotifyCallback;

/**
 * Unchecks the show-picture switch on either outcome.
 */
public final class ShowPicResetTask extends NotifyCallback {

   public final AISettingFragment fragment;

   public ShowPicResetTask(AISettingFragment fragment) {
      super(9);
      this.fragment = fragment;
   }

   @Override
   public final void onSecondButtonClick() {
      fragment.sbShowPic.setChecked(false);
   }

   @Override
   public final void onFirstButtonClick() {
      fragment.sbShowPic.setChecked(false);
   }
}
