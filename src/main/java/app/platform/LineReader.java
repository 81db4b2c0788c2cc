package app.platform;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Returns LF-terminated lines read through an 8192-byte buffer, dropping a CR right before the LF.
 * Calls lock on the stream.
 */
public final class LineReader implements Closeable {
  private static final byte LF = 10;
  private static final byte CR = 13;
  public final InputStream stream;
  public final Charset charset;
  public byte[] buffer;
  public int position;
  public int limit;

  public LineReader(FileInputStream stream, Charset charset) {
    if (charset == null) {
      // Throwing null raises a NullPointerException.
      throw null;
    } else if (charset.equals(StandardCharsets.US_ASCII)) {
      this.stream = stream;
      this.charset = charset;
      this.buffer = new byte[8192];
    } else {
      throw new IllegalArgumentException("Unsupported encoding");
    }
  }

  @Override
  public void close() throws IOException {
    // A null buffer marks the reader closed, so a second close does nothing.
    synchronized (stream) {
      if (buffer != null) {
        buffer = null;
        stream.close();
      }
    }
  }

  public String readLine() throws IOException {
    synchronized (stream) {
      if (buffer == null) throw new IOException("LineReader is closed");
      // Read more data if we are at the end of the buffered data.
      // We report an EOFException if the stream is exhausted and
      // all buffered data has been returned.
      if (position >= limit) {
        final byte[] buffer = this.buffer;
        final int read = stream.read(buffer, 0, buffer.length);
        // EOF is reported only once every buffered byte has been returned.
        if (read == -1) throw new EOFException();
        position = 0;
        limit = read;
      }
      // Search for the newline
      for (int i = position; i != limit; ++i) {
        final byte[] buffer = this.buffer;
        if (buffer[i] == LF) {
          final int pos = position;
          int end = i; // exclusive
          // Strip the CR from CR/LF
          if (end != pos && buffer[i - 1] == CR) --end;
          // Decode
          final String ret = new String(buffer, pos, end - pos, charset.name());
          // Skip the LF
          position = i + 1;
          return ret;
        }
      }
      // If we get here, this means we reached the end of the
      // buffered data without finding a LF. Create a byte
      // array output stream so we can append multiple
      // chunks of data while looking for the LF.
      final ByteArrayOutputStream byteStream;
      // The capacity is the leftover bytes plus 80. With 20 bytes left over, it is 100.
      byteStream = new ByteArrayOutputStream(80 /*STR_LEN_HINT*/ + (limit - position)) {
        @Override
        public String toString() {
          // Strips a CR that ends the collected bytes, which covers a CR/LF pair split across two
          // reads.
          final int length = count > 0 && buf[count - 1] == CR ? count - 1 : count;
          try {
            return new String(buf, 0, length, charset.name());
          } catch (UnsupportedEncodingException e) {
            // Should never happen: charset retrieved from an instance
            throw new AssertionError(e);
          }
        }
      };
      for (; true; ) {
        // Write the chunk to the stream
        byteStream.write(buffer, position, limit - position);
        // Indicate that all data has been buffered
        limit = -1;
        // Attempt to read a new chunk
        final byte[] buffer = this.buffer;
        final int read = stream.read(buffer, 0, buffer.length);
        // Bytes collected without a closing LF are dropped here, so a final line with no LF is
        // never returned.
        if (read == -1) throw new EOFException();
        position = 0;
        limit = read;
        // See if there's a LF in the chunk
        for (int i = 0; i != limit; ++i) {
          if (buffer[i] == LF) {
            // We found a LF. Write the data preceding the
            // LF to the array stream.
            if (i != position) {
              byteStream.write(buffer, position, i - position);
            }
            position = i + 1;
            // If we get here, then we found the LF and
            // were able to read one or more chunks. Use
            // the full byte stream as output.
            return byteStream.toString();
          }
        }
      }

    }
  }
}
