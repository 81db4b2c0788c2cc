/*
 * Stand-in for SerialPortFinder of the card reader SDK (com.alrilor.utils): the device nodes of the
 * serial drivers that /proc/tty/drivers lists (an empty list where it cannot be read).
 */
package com.alrilor.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class SerialPortFinder {

    public String[] getAllDevicesPath() {
        List<String> paths = new ArrayList<>();
        List<String> lines;
        try {
            lines = Files.readAllLines(new File("/proc/tty/drivers").toPath(), StandardCharsets.UTF_8);
        } catch (IOException | SecurityException e) {
            return new String[0];
        }
        for (String line : lines) {
            String[] fields = line.trim().split(" +");
            if (fields.length < 5 || !"serial".equals(fields[fields.length - 1])) {
                continue;
            }
            String root = fields[fields.length - 4];
            File dir = new File(root).getParentFile();
            File[] nodes = dir == null ? null : dir.listFiles();
            if (nodes == null) {
                continue;
            }
            for (File node : nodes) {
                if (node.getAbsolutePath().startsWith(root)) {
                    paths.add(node.getAbsolutePath());
                }
            }
        }
        return paths.toArray(new String[0]);
    }
}
