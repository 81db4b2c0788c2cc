/*
 * Image result that holds an MD5 value and bitmap text, plus a toString for logs.
 */
package app.info;

import logging.AppLogger;

public final class ImageInfo extends CommandResult {
    public String imageMd5;
    public String bitmapString;

    @Override
    public final String toString() {
        // The labels read imgMd5 and bitmapStr, and the bitmap value is printed without quotes.
        return AppLogger.appendChar(new StringBuilder("ImageInfo{imgMd5='").append(imageMd5).append("', bitmapStr="), bitmapString, '}');
    }
}
