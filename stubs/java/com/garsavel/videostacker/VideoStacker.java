/*
 * Stand-in for the video-recorder OSD SDK's com.garsavel.videostacker.VideoStacker (not available
 * here): the calls app.renlatra.VideoOsdController and com.garsavel.kpos.utils.OsdDisplay make. No
 * recorder is attached, so the text overlaid on a channel is kept in memory, line by line.
 */
package com.garsavel.videostacker;

import java.util.ArrayList;
import java.util.List;

public class VideoStacker {

    private String channelId;
    private int channelIndex;
    private int lineCount;
    private final List<String> lines = new ArrayList<>();

    /**
     * Opens the overlay of a channel; 1 means success.
     */
    public int initWfSDK(String channelId, int channelIndex) {
        this.channelId = channelId;
        this.channelIndex = channelIndex;
        lines.clear();
        return 1;
    }

    public int WFOSD_setOsdDisplayLineNum(int lineNum) {
        this.lineCount = lineNum;
        return 1;
    }

    /**
     * Adds one line of text to the overlay; the oldest lines scroll away once the line count is
     * reached. Returns 1, or 0 for another channel than the one opened.
     */
    public int WFOSD_set(String channelId, int channelIndex, String text, int byteLength, int x, int y, short color, String extra) {
        if (!isOpen(channelId, channelIndex)) {
            return 0;
        }
        lines.add(text);
        while (lineCount > 0 && lines.size() > lineCount) {
            lines.remove(0);
        }
        return 1;
    }

    public String WFOSD_clear(String channelId, int channelIndex, String extra) {
        if (!isOpen(channelId, channelIndex)) {
            return "0";
        }
        lines.clear();
        return "1";
    }

    public int exitWfSDK() {
        lines.clear();
        channelId = null;
        return 1;
    }

    /**
     * The lines shown on the overlay now, oldest first.
     */
    public List<String> getLines() {
        return new ArrayList<>(lines);
    }

    private boolean isOpen(String channelId, int channelIndex) {
        return this.channelId != null && this.channelId.equals(channelId) && this.channelIndex == channelIndex;
    }
}
