package transcode;

import android.graphics.Bitmap;

import app.glide.ByteArrayResource;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into byte arrays using the
 * {@link Bitmap#compress(android.graphics.Bitmap.CompressFormat, int, java.io.OutputStream)}
 * method.
 */
public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  public final Bitmap.CompressFormat compressFormat;
  public final int quality;
  /**
   * Defaults to JPEG at quality 100, the top of the 0 to 100 range that Bitmap.compress accepts.
   */
  public BitmapBytesTranscoder() {
    this.compressFormat = Bitmap.CompressFormat.JPEG;
    this.quality = 100;
  }

  @Override
  public Resource<byte[]> transcode(Resource<Bitmap> bitmapResource, Options options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    bitmapResource.get().compress(compressFormat, quality, os);
    // Recycled only after compress has written every byte into the stream, so the bitmap is still
    // intact while it is read.
    bitmapResource.recycle();
    return new ByteArrayResource(os.toByteArray());
  }
}
