package app.glide;

import com.bumptech.glide.load.engine.Resource;
import app.ui.window.EventBusHelper;

/**
 * Wraps a byte array as a resource. get() returns the same array, not a copy.
 */
public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;


    public ByteArrayResource(byte[] data) {
        // data must not be null; getSize dereferences it.
        EventBusHelper.checkNotNull(data);
        this.data = data;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return this.data;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    @Override
    public int getSize() {
        // Size is the byte count, e.g. a 2048-byte array reports 2048.
        return this.data.length;
    }
}
