package update.plugin;

import org.json.JSONObject;

/**
 * The latest release of the recognition plugin, as the release server's getLastRelease answers it:
 * version, notes (lines separated by "<br>") and the APK's download address.
 */
public final class AiRecognizer {
    public String version;
    public String notes;
    public String downloadUrl;

    /**
     * Reads the release from the answer's data object; a missing key leaves its field empty.
     */
    public static AiRecognizer parseRelease(JSONObject data) {
        AiRecognizer release = new AiRecognizer();
        release.version = data.optString("version");
        release.notes = data.optString("notes");
        release.downloadUrl = data.optString("downloadUrl");
        return release;
    }
}
