/*
 * Owns the single serial connection to the scale and the two threads that turn its bytes into
 * published frames. open must run before startThreads because the reader is built with the current
 * port; the reader fills the shared queue, the parser drains it into notifier, and observers
 * subscribe to notifier.
 */
package device.serial;

import android.serialport.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 串口通信管理
 */
public final class SerialManager {

    private static final String COM1 = "/dev/ttyS1";
    public static SerialManager instance;
    public final LinkedBlockingQueue<Byte> queue = new LinkedBlockingQueue<>();
    public final FrameObservable notifier = new FrameObservable();
    public SerialPort port;
    public SerialReader reader;
    public FrameParser parser;

    public static synchronized SerialManager getInstance() {
        if (instance == null) {
            instance = new SerialManager();
        }
        return instance;
    }

    public synchronized SerialManager open() throws IOException {
        if (port == null) {
            port = SerialPort
                    .newBuilder(new File(COM1), 9600)
                    .build();
            // Sent only once, right after the port is first opened; repeated open calls reuse the
            // port and send nothing.
            writeBytes(0x03, 0x00, 0x00, 0x00, 0x00, 0x00, 0x0c,
                    0x00, 0x80, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x8c, 0x04);
        }
        return instance;
    }

    public synchronized void startThreads() {
        if (reader == null) {
            reader = new SerialReader(port, queue);
            reader.start();
        }
        // Each call resets the reader's pause between reads to 100 ms.
        if (100L != reader.delayMillis) {
            reader.delayMillis = 100L;
        }
        if (parser == null) {
            parser = new FrameParser(queue, notifier);
            parser.start();
        }
    }

    public void writeBytes(int... bytes) {
        if (port != null) {
            try {
                final OutputStream stream = port.getOutputStream();
                for (int b : bytes) {
                    // OutputStream.write(int) sends only the low eight bits of each value; write
                    // errors are printed and swallowed.
                    stream.write(b);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
