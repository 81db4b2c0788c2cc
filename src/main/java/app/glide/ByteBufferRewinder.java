package app.glide;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
  public final ByteBuffer buffer;


  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  /**
   * Resets position to 0 so every reader starts at the first byte; limit is unchanged. The Buffer
   * cast binds to Buffer.position(int), which also exists on older runtimes.
   */
  @Override
  public ByteBuffer rewindAndGet() {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  /**
   * Nothing to release; the buffer is handed back as is.
   */
  @Override
  public void cleanup() {
    // Do nothing.
  }

  public static final class ByteBufferRewinderFactory implements DataRewinder.Factory<ByteBuffer> {
    @Override
    public DataRewinder<ByteBuffer> build(ByteBuffer buffer) {
      return new ByteBufferRewinder(buffer);
    }

    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }
  }
}
