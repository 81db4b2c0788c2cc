/*
 * Supplies the view outline from the chip's ChipDrawable, and clears the outline through
 * SoftKeyboardUtils when the chip has no drawable; the passed view is not consulted.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import keyboard.SoftKeyboardUtils;

public final class ChipOutlineProvider extends ViewOutlineProvider {
   public final Chip chip;

   @Override
   @TargetApi(21)
   public final void getOutline(View view, Outline outline) {
      ChipDrawable drawable = (ChipDrawable) this.chip.getChipDrawable();
      if (drawable != null) {
         drawable.getOutline(outline);
      } else {
         SoftKeyboardUtils.clearOutline(outline);
      }

   }

   public ChipOutlineProvider(Chip chip) {
      this.chip = chip;
   }
}
