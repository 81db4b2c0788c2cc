/*
 * Stand-in for the android_serialport_api.SerialPortFinder of Google's android-serialport-api (no
 * registry serves it). Same rule as the library: the serial drivers listed in /proc/tty/drivers,
 * and the /dev nodes under each driver's device root.
 */
package android_serialport_api;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;

public class SerialPortFinder {

    private static final class Driver {
        final String deviceRoot;

        Driver(String deviceRoot) {
            this.deviceRoot = deviceRoot;
        }

        List<File> getDevices() {
            List<File> devices = new ArrayList<>();
            File[] files = new File("/dev").listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.getAbsolutePath().startsWith(deviceRoot)) {
                        devices.add(file);
                    }
                }
            }
            return devices;
        }
    }

    private List<Driver> getDrivers() throws IOException {
        List<Driver> drivers = new ArrayList<>();
        try (LineNumberReader reader = new LineNumberReader(new FileReader("/proc/tty/drivers"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] w = line.split(" +");
                if (w.length >= 5 && w[w.length - 1].equals("serial")) {
                    drivers.add(new Driver(w[w.length - 4]));
                }
            }
        }
        return drivers;
    }

    /** The paths of all serial device nodes; empty when the drivers cannot be read. */
    public String[] getAllDevicesPath() {
        List<String> devices = new ArrayList<>();
        try {
            for (Driver driver : getDrivers()) {
                for (File file : driver.getDevices()) {
                    devices.add(file.getAbsolutePath());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return devices.toArray(new String[0]);
    }
}
