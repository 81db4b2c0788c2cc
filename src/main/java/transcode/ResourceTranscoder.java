package transcode;

import engine.ApkInstaller;

import load.Options;

/**
 * An interface for transcoding one type of resource to another.
 */
public interface ResourceTranscoder<Z, R> {

  /**
   * Returns the converted resource. DrawableResourceTranscoder returns null when given null.
   */
  ApkInstaller<R> transcode(ApkInstaller<Z> data, Options options);
}
