/*
 * Passes debounced clicks from the R.id.tv_tts_speech_test text, wired in
 * PosMachineFragment_ViewBinding, through to the fragment's common onViewClicked method with that
 * view.
 */
package com.garsavel.kpos.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TvTtsSpeechTestClickListener extends DebouncingOnClickListener {
  public final PosMachineFragment fragment;

  public TvTtsSpeechTestClickListener(PosMachineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
