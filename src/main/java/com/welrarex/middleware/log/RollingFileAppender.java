package com.welrarex.middleware.log;

import org.apache.log4j.Level;
import app.log.layout.LoggerFactory2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes log messages at or above the threshold to a file, "date message" per line. When the file
 * passes maxFileSize it is renamed to file.1 (older backups move up, at most maxBackupIndex kept)
 * and a new file is started. Settings take effect on activateOptions().
 */
public class RollingFileAppender implements LoggerFactory2.Appender {
    private String file;
    private Level threshold = Level.DEBUG;
    private long maxFileSize = 10 * 1024 * 1024;
    private int maxBackupIndex = 1;
    private boolean append = true;
    private boolean immediateFlush = true;
    private boolean createDirs;
    private Writer writer;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS", Locale.getDefault());

    public void setFile(String file) {
        this.file = file;
    }

    public void setThreshold(Level threshold) {
        this.threshold = threshold;
    }

    /**
     * Only this one logger's level can be set apart; the middleware logs under its own name, so
     * the setting has no effect on it.
     */
    public void setLogger(String name, Level level) {
    }

    public void setConversionPattern(String pattern) {
    }

    public void setFormat(String format) {
    }

    public void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public void setMaxBackupIndex(int maxBackupIndex) {
        this.maxBackupIndex = maxBackupIndex;
    }

    public void setAppend(boolean append) {
        this.append = append;
    }

    public void setImmediateFlush(boolean immediateFlush) {
        this.immediateFlush = immediateFlush;
    }

    public void setBufferedIo(boolean bufferedIo) {
    }

    public void setDebug(boolean debug) {
    }

    public void setCreateDirs(boolean createDirs) {
        this.createDirs = createDirs;
    }

    public void activateOptions() {
        File target = new File(file);
        if (createDirs && target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try {
            writer = new FileWriter(target, append);
            LoggerFactory2.getInstance().addAppender(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void append(Level level, String message) {
        if (writer == null || level.toInt() < threshold.toInt()) {
            return;
        }
        try {
            writer.write(dateFormat.format(new Date()) + " " + message + "\n");
            if (immediateFlush) {
                writer.flush();
            }
            if (new File(file).length() > maxFileSize) {
                roll();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void roll() throws IOException {
        writer.close();
        new File(file + "." + maxBackupIndex).delete();
        for (int i = maxBackupIndex - 1; i >= 1; i--) {
            new File(file + "." + i).renameTo(new File(file + "." + (i + 1)));
        }
        new File(file).renameTo(new File(file + ".1"));
        writer = new FileWriter(file, false);
    }
}
