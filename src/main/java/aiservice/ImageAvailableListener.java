/*
 * Turns each newest camera frame from an ImageReader into JPEG bytes and publishes them as
 * RxAiService.frameData. The write happens under frameLock, so a reader holding the same lock sees
 * a complete array; frames queued behind the latest are dropped.
 */
package aiservice;

import android.media.Image;
import android.media.ImageReader;

import com.alvivo.daltetra.RxAiService;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    public final RxAiService service;

    public ImageAvailableListener(RxAiService rxAiService) {
        this.service = rxAiService;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        RxAiService rxAiService = this.service;
        rxAiService.getClass();
        Image image = null;
        try {
            image = reader.acquireLatestImage();
            if (image != null) {
                byte[] imageToJpeg = rxAiService.imageToJpeg(image);
                Object frameLock = rxAiService.frameLock;
                synchronized (frameLock) {
                    // A failed conversion (null) keeps the previously stored frame.
                    if (imageToJpeg != null) {
                        rxAiService.frameData = imageToJpeg;
                    }
                }
            }
        } finally {
            // Closing in finally frees the reader's buffer slot even if conversion throws;
            // otherwise acquireLatestImage stops yielding frames once all slots are held.
            if (image != null) {
                image.close();
            }
        }
    }
}
