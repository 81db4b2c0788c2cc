/*
 * Picks once, when the class loads, the ViewImplBase subclass that matches the device's API level.
 * The static helper and the transition-alpha property route their calls through it.
 */
package app.view;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import app.compat.ViewSupport;

public final class ViewCompat {

  public static final ViewImplBase impl;

  /**
   * A Float property, named "translationAlpha", whose get and set go to impl's transition-alpha
   * methods, so animators can use it.
   */
  public static final Property<View, Float> translationAlphaProperty = new Property<View, Float>(Float.class, "translationAlpha") {
    @Override
    public Float get(View view) {
      return ViewCompat.impl.getTransitionAlpha(view);
    }

    @Override
    public void set(View view, Float alpha) {
      ViewCompat.impl.setTransitionAlpha(view, alpha);
    }
  };

  public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    impl.setLeftTopRightBottom(view, left, top, right, bottom);
  }

  static {
    // The checks run from newest to oldest, so each device gets the highest matching version; for
    // example, API 24 fails the Q check and gets ViewImplApi23.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      impl = new ViewImplApi29();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      impl = new ViewImplApi23();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      impl = new ViewImplApi22();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      impl = new ViewImplApi21();
    } else {
      impl = new ViewImplBase();
    }
    new Property<View, Rect>(Rect.class, "clipBounds") {

      @Override
      public Rect get(final View object) {
        return ViewSupport.ClipBoundsApi.getClipBounds(object);
      }

      @Override
      public void set(final View object, final Rect value) {
        ViewSupport.ClipBoundsApi.setClipBounds(object, value);
      }
    };
  }
}
