/*
 * Stand-in for android.serialport.SerialPort of licheedev's Android-SerialPort-API (not served
 * here; the real one opens the tty natively with the given baud rate). This one opens the file the
 * caller names (a device node, a file or a named pipe) for reading and writing; the baud rate is
 * not applied to it.
 */
package android.serialport;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class SerialPort {

    public static Builder newBuilder(File device, int baudrate) {
        return new Builder(device, baudrate);
    }

    public static final class Builder {
        private final File device;
        private final int baudrate;

        private Builder(File device, int baudrate) {
            this.device = device;
            this.baudrate = baudrate;
        }

        public SerialPort build() throws SecurityException, IOException {
            return new SerialPort(device, baudrate);
        }
    }

    private final RandomAccessFile mFile;
    private final FileInputStream mFileInputStream;
    private final FileOutputStream mFileOutputStream;

    private SerialPort(File device, int baudrate) throws SecurityException, IOException {
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("No read/write permission on " + device);
        }
        mFile = new RandomAccessFile(device, "rw");
        FileDescriptor fd = mFile.getFD();
        mFileInputStream = new FileInputStream(fd);
        mFileOutputStream = new FileOutputStream(fd);
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    public void close() {
        try {
            mFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
