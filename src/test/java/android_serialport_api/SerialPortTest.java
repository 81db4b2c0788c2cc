package android_serialport_api;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;

/** The printers and scales talk to the file the serial port names. */
public class SerialPortTest {

    @Test
    public void writesToAndReadsFromTheNamedFile() throws Exception {
        File device = File.createTempFile("ttyS", ".dev");
        device.deleteOnExit();
        Files.write(device.toPath(), new byte[]{0x02, 0x31, 0x03});

        SerialPort port = new SerialPort(device, 9600, 0);
        InputStream in = port.getInputStream();
        byte[] frame = new byte[3];
        assertEquals(3, in.read(frame));
        assertEquals(0x31, frame[1]);

        OutputStream out = port.getOutputStream();
        out.write(new byte[]{0x1b, 0x40});
        out.flush();
        port.close();

        byte[] all = Files.readAllBytes(device.toPath());
        assertEquals(5, all.length);
        assertEquals(0x1b, all[3]);
        assertEquals(0x40, all[4]);
    }
}
