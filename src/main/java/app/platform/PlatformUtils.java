/*
 * Static one-line wrappers that forward to Android and java.nio.file calls, passing their
 * arguments straight through and fixing the rest.
 */
package app.platform;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumSet;

public final class PlatformUtils {
  public static Cursor query(ContentResolver resolver, Uri uri, Bundle queryArgs) {
    // Passes null for the projection and the cancellation signal, so all columns are returned;
    // this Bundle overload of ContentResolver.query needs API 26.
    return resolver.query(uri, null, queryArgs, null);
  }

  public static void clearColorSpace(BitmapFactory.Options options) {
    // A null inPreferredColorSpace lets the decoder choose the color space itself.
    options.inPreferredColorSpace = null;
  }

  public static void clipOutRect(Canvas canvas, Rect rect) {
    // Removes the rect from the current clip, so later drawing on the canvas skips that area.
    canvas.clipOutRect(rect);
  }

  public static void setAutoSizeUniform(TextView view, int min, int max, int step) {
    // The trailing 0 is TypedValue.COMPLEX_UNIT_PX, so min, max and step are read as pixels.
    view.setAutoSizeTextTypeUniformWithConfiguration(min, max, step, 0);
  }

  public static void copyFile(Path source, Path target, CopyOption[] options) throws IOException {
    // Without REPLACE_EXISTING in options, Files.copy fails when the target already exists.
    Files.copy(source, target, options);
  }

  public static void walkTree(Path start, EnumSet options, int maxDepth, FileVisitor visitor) throws IOException {
    // The raw EnumSet is passed through unchecked; it should hold FileVisitOption values.
    Files.walkFileTree(start, options, maxDepth, visitor);
  }
}
