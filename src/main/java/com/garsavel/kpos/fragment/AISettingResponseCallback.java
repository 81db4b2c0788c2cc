/*
 * Receives AI results and messages and posts their handling to the fragment's scroll view, so it
 * runs on the UI thread. Results go to TaskDispatcher with id 5. Messages go to
 * MultiActionRunnable case 0, which shows the message in a tip dialog when the host activity is
 * SetUpHardwareActivity.
 */
package com.garsavel.kpos.fragment;

import com.garsavel.kpos.bean.BaseAiResp;

import app.ai.callback.FragmentCallback;
import app.ai2.TaskDispatcher;

/**
 * Listener bound to AI response/message updates.
 */
public final class AISettingResponseCallback implements FragmentCallback {

   public final AISettingFragment fragment;

   public AISettingResponseCallback(AISettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onAiResult(final BaseAiResp baseResp) {
      fragment.scrollView.post(new TaskDispatcher(5, this, baseResp));
   }

   @Override
   public final void onAiMessage(final BaseAiResp baseResp) {
      fragment.scrollView.post(new MultiActionRunnable(0, this, baseResp));
   }
}
