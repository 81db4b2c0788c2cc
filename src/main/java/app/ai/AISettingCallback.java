/*
 * Keeps a reference to the AI settings fragment as a model-switch callback and declares no methods
 * of its own.
 */
package app.ai;

import com.garsavel.kpos.fragment.AISettingFragment;

import app.ai.callback.ModelSwitchCallback;

public final class AISettingCallback implements ModelSwitchCallback {

  public final AISettingFragment fragment;

  public AISettingCallback(AISettingFragment fragment) {
    this.fragment = fragment;
  }

}
