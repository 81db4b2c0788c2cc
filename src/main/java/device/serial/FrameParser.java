/*
 * Consumes the byte queue filled by the serial reader thread, recognises fixed-length weight
 * frames and hands each decoded reading to a FrameObservable. The loop blocks on queue.take(), so
 * it waits for bytes rather than polling, and it ends once the thread is interrupted.
 */
package device.serial;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 线程：解析数据帧
 */
public final class FrameParser extends Thread {

    public final BlockingQueue<Byte> queue;
    public final FrameObservable notifier;

    public FrameParser(LinkedBlockingQueue<Byte> queue, FrameObservable notifier) {
        this.queue = queue;
        this.notifier = notifier;
    }

    @Override
    public void run() {
        boolean flag = true;
        while (flag) {
            if (isInterrupted()) {
                break;
            }
            try {
                // Frames start with 0x01 0x02, followed by status, sign, six ASCII weight bytes,
                // two ASCII unit bytes and a check byte; a byte that does not start the header is
                // dropped, which resynchronises on a later 0x01, and a 0x01 followed by anything
                // but 0x02 consumes both bytes.
                if (queue.take() == 0x01 && queue.take() == 0x02) {
                    Byte status = queue.take();
                    Byte negative = queue.take();

                    byte[] weight = {
                            queue.take(),
                            queue.take(),
                            queue.take(),
                            queue.take(),
                            queue.take(),
                            queue.take()};
                    byte[] unit = {
                            queue.take(),
                            queue.take()};
                    byte check = queue.take();

                    // The check byte must equal the XOR of the ten bytes from status through unit;
                    // a mismatch discards the frame without reading its trailer.
                    int sum = 0x00;
                    sum ^= status & 0xFF;
                    sum ^= negative & 0xFF;
                    for (int i = 0; i < weight.length; i++) {
                        sum ^= weight[i] & 0xFF;
                    }
                    for (int i = 0; i < unit.length; i++) {
                        sum ^= unit[i] & 0xFF;
                    }
                    if (check == (byte) sum) {
                        // After the 0x03 0x04 trailer one flag byte follows: for example, a mask
                        // of 0x18 gives flag8 and flag16 true and flag32 false.
                        if (queue.take() == 0x03 && queue.take() == 0x04) {
                            byte mask = (byte) (queue.take() & 0xFF);

                            boolean stable = status == 'S';
                            boolean fault = status == 'F';
                            boolean negativeFlag = negative == '-';

                            byte[] wb = new byte[weight.length];
                            for (int i = 0; i < wb.length; i++) {
                                wb[i] = (byte) (weight[i] & 0xFF);
                            }
                            // Weight text such as "001.25" parses to 1.25; text that is not a
                            // number throws, and the generic catch below skips that frame.
                            double w = Double.parseDouble(new String(wb, StandardCharsets.US_ASCII));

                            byte[] ub = new byte[unit.length];
                            for (int i = 0; i < ub.length; i++) {
                                ub[i] = (byte) (unit[i] & 0xFF);
                            }
                            String unitFlag = new String(ub, StandardCharsets.US_ASCII);

                            boolean flag8 = (mask & (byte) 0x08) == (byte) 0x08;
                            boolean flag16 = (mask & (byte) 0x10) == (byte) 0x10;
                            boolean flag32 = (mask & (byte) 0x20) == (byte) 0x20;

                            notifier.publish(w, negativeFlag, stable, fault, flag8, flag16, flag32, unitFlag);
                        }
                    }
                }
            } catch (InterruptedException e) {
                // take() clears the interrupt status when it throws, so it is set again here for
                // the isInterrupted check to end the loop.
                interrupt();
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
