package transcode;

import util.DateCalc;

import java.util.ArrayList;

/**
 * Contains all known {@link ResourceTranscoder}s that can transcode from one resource class to
 * another.
 */
public final class TranscoderRegistry {
  /**
   * Holds Entry objects scanned in insertion order, so in get the earliest matching entry wins.
   */
  public final ArrayList entries = new ArrayList<>();

  public synchronized <Z, R> ResourceTranscoder<Z, R> get(
          Class<Z> dataClass,
          Class<R> transcodeClass) {
    // This check comes before the entries, so no registered transcoder is ever used for a pair
    // that is already assignable.
    if (transcodeClass.isAssignableFrom(dataClass)) {
      // No need to transcode.
      return (ResourceTranscoder<Z, R>) DateCalc.IDENTITY;
    }

    for (Entry<?, ?> entry : (ArrayList<Entry<?, ?>>) entries) {
      // An entry matches when it accepts dataClass or a supertype and produces transcodeClass or a
      // subtype. For example, a Bitmap to BitmapDrawable entry serves a Bitmap to Drawable
      // request.
      if (entry.sourceClass.isAssignableFrom(dataClass) && transcodeClass.isAssignableFrom(entry.resourceClass)) {
        return (ResourceTranscoder<Z, R>) entry.transcoder;
      }
    }

    // Throws rather than returning null when nothing matches.
    throw new IllegalArgumentException(
            "No transcoder registered to transcode from " + dataClass + " to " + transcodeClass);
  }

  /**
   * Returns the classes to which we can convert the source class using registered transcoders.
   */
  public synchronized ArrayList getTranscodeClasses(Class dataClass, Class transcodeClass) {
    ArrayList result = new ArrayList<>();

    if (transcodeClass.isAssignableFrom(dataClass)) {
      // No need to transcode.
      result.add(transcodeClass);
      return result;
    }

    for (Entry<?, ?> entry : (ArrayList<Entry<?, ?>>) entries) {
      if (entry.sourceClass.isAssignableFrom(dataClass) && transcodeClass.isAssignableFrom(entry.resourceClass)) {
        // Each resource class is listed once, even when several entries produce it.
        if (!result.contains(entry.resourceClass)) {
          result.add(entry.resourceClass);
        }
      }
    }

    return result;
  }

  public static final class Entry<Z, R> {
    public final Class<Z> sourceClass;
    public final Class<R> resourceClass;
    public final ResourceTranscoder<Z, R> transcoder;

    public Entry(Class<Z> sourceClass, Class<R> resourceClass, ResourceTranscoder<Z, R> transcoder) {
      this.sourceClass = sourceClass;
      this.resourceClass = resourceClass;
      this.transcoder = transcoder;
    }
  }
}
