/*
 * When the current AI model response carries an ext value, fills dsvModals with the tag list and
 * selects the matching tag. Further selections are then intercepted by a TagSelectCallback that
 * receives the starting index and the same list.
 */
package com.garsavel.kpos.fragment;

import app.ai.callback.CurrentAiModelListener;
import app.ai.AISettingCallback;
import app.ai.TagSelectCallback;

import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.SelectTagBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.window.EventBusHelper;

/**
 * Selects the tag named by the response's ext value in the model list.
 */
public final class ExtTagCallback implements CurrentAiModelListener {

   public final AISettingCallback owner;
   public final List tags;

   public ExtTagCallback(AISettingCallback owner, ArrayList tags) {
      this.owner = owner;
      this.tags = tags;
   }

   public final void onResult(BaseAiResp resp) {
      Object ext = resp.ext;
      // A null ext leaves the model list untouched.
      if (ext != null) {
         // The probe bean is built from ext's text alone, so which entry matches depends on
         // SelectTagBean's equality. The resulting index is used both for the initial selection
         // and by the interceptor.
         SelectTagBean bean = new SelectTagBean(ext.toString(), false, "");
         int idx = EventBusHelper.indexOf(tags, bean);
         owner.fragment.dsvModals.setDataAndSelect(idx, tags);
         AISettingFragment af = owner.fragment;
         af.dsvModals.setInterceptSelect(true);
         af.dsvModals.setLifecycle(af.getLifecycle());
         af.dsvModals.setInterceptCallBackListener(new TagSelectCallback(idx, this, tags));
      }
   }
}
