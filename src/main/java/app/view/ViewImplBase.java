/*
 * Base View helpers: transition alpha with a fallback to plain alpha, and matrix transforms
 * between view and window coordinates built by walking up the parent chain. One static flag
 * records that the transition-alpha methods are missing, so after the first NoSuchMethodError
 * every later get or set uses getAlpha or setAlpha.
 */
package app.view;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import app.ui.window.EventBusHelper;

public class ViewImplBase extends EventBusHelper {
  /**
   * Shared by the getter and setter, so a failure in either sends both to plain alpha from then
   * on.
   */
  public static boolean transitionAlphaSupported = true;

  @SuppressLint("NewApi")
  public float getTransitionAlpha(View view) {
    if (transitionAlphaSupported) {
      try {
        return view.getTransitionAlpha();
      } catch (NoSuchMethodError e) {
        transitionAlphaSupported = false;
      }
    }
    return view.getAlpha();
  }

  @SuppressLint("NewApi")
  public void setTransitionAlpha(View view, float alpha) {
    if (transitionAlphaSupported) {
      try {
        view.setTransitionAlpha(alpha);
        // The early return makes the setAlpha fallback below run only when transition alpha is
        // unavailable.
        return;
      } catch (NoSuchMethodError e) {
        transitionAlphaSupported = false;
      }
    }
    view.setAlpha(alpha);
  }

  /** Maps from the view's coordinates to the window's: each parent's offset, scroll and matrix. */
  public void transformMatrixToGlobal(View view, Matrix matrix) {
    ViewParent parent = view.getParent();
    if (parent instanceof View) {
      View vp = (View) parent;
      // Recursing first applies the outermost ancestors' offsets first; this level's scroll and
      // position are then pre-applied, closer to the view.
      transformMatrixToGlobal(vp, matrix);
      // A parent scrolled down by 50 shows its children 50 higher, so the scroll is subtracted.
      matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
    }
    // Starting from identity under an unscrolled root, left 10 and top 20 map local (0,0) to
    // (10,20).
    matrix.preTranslate(view.getLeft(), view.getTop());
    Matrix vm = view.getMatrix();
    if (!vm.isIdentity()) {
      matrix.preConcat(vm);
    }
  }

  /** The inverse of transformMatrixToGlobal. */
  public void transformMatrixToLocal(View view, Matrix matrix) {
    ViewParent parent = view.getParent();
    if (parent instanceof View) {
      View vp = (View) parent;
      // The inverse is built in reverse: the parent chain is undone first, then this view's
      // position and its own matrix are removed with post-operations.
      transformMatrixToLocal(vp, matrix);
      matrix.postTranslate(vp.getScrollX(), vp.getScrollY());
    }
    matrix.postTranslate(-view.getLeft(), -view.getTop());
    Matrix vm = view.getMatrix();
    if (!vm.isIdentity()) {
      Matrix inverted = new Matrix();
      // A view matrix that cannot be inverted, such as a scale of 0, is left out of the result.
      if (vm.invert(inverted)) {
        matrix.postConcat(inverted);
      }
    }
  }

  /** Places the view at the given bounds. */
  public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    view.setLeft(left);
    view.setTop(top);
    view.setRight(right);
    view.setBottom(bottom);
  }
}
