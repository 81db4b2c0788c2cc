package app.view;

import android.view.View;

/**
 * API 29 and later, where the view's own methods are public and need no fallback.
 */
public class ViewImplApi29 extends ViewImplApi23 {

  @Override
  public float getTransitionAlpha(View view) {
    return view.getTransitionAlpha();
  }

  @Override
  public void setTransitionAlpha(View view, float alpha) {
    view.setTransitionAlpha(alpha);
  }

  @Override
  public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    view.setLeftTopRightBottom(left, top, right, bottom);
  }
}
