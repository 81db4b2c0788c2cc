// Stands in for the result-code table of the recognition plugin's SDK (an enum whose entries R8 numbers
// from 1; the first commit holds neither the table nor its values). The app reads only entry 9, which
// update.plugin.PluginUpdater hands to the recognizer's listener once the plugin package is installed;
// its code and text here are this stand-in's own.
package aierror;

public final class AiErrorCodes {
    public static final int PLUGIN_INSTALLED = 9;

    private AiErrorCodes() {
    }

    public static int codeOf(int entry) {
        if (entry == PLUGIN_INSTALLED) {
            return PLUGIN_INSTALLED;
        }
        throw new IllegalArgumentException("unknown entry " + entry);
    }

    public static String messageOf(int entry) {
        if (entry == PLUGIN_INSTALLED) {
            return "插件安装成功";
        }
        throw new IllegalArgumentException("unknown entry " + entry);
    }
}
