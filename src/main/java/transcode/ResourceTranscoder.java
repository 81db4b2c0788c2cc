package transcode;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

/**
 * An interface for transcoding one type of resource to another.
 */
public interface ResourceTranscoder<Z, R> {

  /**
   * Returns the converted resource. DrawableResourceTranscoder returns null when given null.
   */
  Resource<R> transcode(Resource<Z> data, Options options);
}
