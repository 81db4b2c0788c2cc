package device.serial;

import android.serialport.SerialPort;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 数据读取线程
 */
public final class SerialReader extends Thread {

    public final SerialPort port;
    public final BlockingQueue<Byte> queue;
    // 毫秒
    public long delayMillis;

    /**
     * Reader and parser must share the same queue; the parser only sees bytes put here.
     */
    public SerialReader(SerialPort port, LinkedBlockingQueue<Byte> queue) {
        this.port = port;
        this.queue = queue;
        this.delayMillis = Math.max(100L, 100L);
    }

    @Override
    public void run() {
        try {
            boolean flag = true;
            while (flag) {
                if (isInterrupted()) {
                    break;
                }
                final byte[] buffers = new byte[1024];
                final int readSize = port.getInputStream().read(buffers);
                if (readSize > 0) {
                    // 数据队列
                    for (int i = 0; i < readSize; i++) {
                        // put blocks while the queue is full. Because the queue was created
                        // without a bound, in practice it just grows.
                        queue.put(buffers[i]);
                    }
                }
                // Also after an empty read or the end of the stream, so the port is read again
                // later for the scale's next bytes.
                Thread.sleep(delayMillis);
            }
        } catch (InterruptedException e) {
            // Re-sets the interrupt flag after the blocking call cleared it.
            interrupt();
        } catch (Exception e) {
            // ignore
        }
    }
}
