// Stands in for the recognition plugin SDK's client (not in the first commit, served by no registry).
// app.dialog.UpgradeDialog reads only `recognizer`: the plugin release the SDK last reported, or null
// when it reported none, in which case the dialog asks the release server itself.
package daltetra;

import update.plugin.AiRecognizer;

public final class DalteTraClient {
    private static final DalteTraClient INSTANCE = new DalteTraClient();

    public volatile AiRecognizer recognizer;

    public static DalteTraClient getInstance() {
        return INSTANCE;
    }
}
