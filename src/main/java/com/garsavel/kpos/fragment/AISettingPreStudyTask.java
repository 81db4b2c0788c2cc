/*
 * Reaches the AI setting fragment through the AISettingResponseCallback it holds rather than
 * holding the fragment itself. The first-button handler and the close handler both only set
 * sbPreStudy to false.
 */
package com.garsavel.kpos.fragment;

import callback.NotifyCallback;

/**
 * Unchecks the pre-study switch on either outcome.
 */
public final class AISettingPreStudyTask extends NotifyCallback {

   public final AISettingResponseCallback holder;

   public AISettingPreStudyTask(AISettingResponseCallback holder) {
      super(9);
      this.holder = holder;
   }

   @Override
   public final void onFirstButtonClick() {
      holder.fragment.sbPreStudy.setChecked(false);
   }

   @Override
   public final void onClose() {
      holder.fragment.sbPreStudy.setChecked(false);
   }
}
