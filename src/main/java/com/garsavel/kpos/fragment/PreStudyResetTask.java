/*
 * Unlike AISettingPreStudyTask, holds the fragment directly and responds to the second button
 * instead of close. Both handlers only set sbPreStudy to false.
 */
package com.garsavel.kpos.fragment;

import callback.NotifyCallback;

/**
 * Unchecks the pre-study switch on either outcome.
 */
public final class PreStudyResetTask extends NotifyCallback {

   public final AISettingFragment fragment;

   public PreStudyResetTask(AISettingFragment fragment) {
      super(9);
      this.fragment = fragment;
   }

   @Override
   public final void onSecondButtonClick() {
      fragment.sbPreStudy.setChecked(false);
   }

   @Override
   public final void onFirstButtonClick() {
      fragment.sbPreStudy.setChecked(false);
   }
}
