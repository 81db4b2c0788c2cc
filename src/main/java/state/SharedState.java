package state;

/**
 * Hotkeys shared between the home screens and their floating pay views: title is the member fast
 * pay key, subtitle the gift-card (manual pay way) key, customHotkey the custom quick key.
 */
public final class SharedState {
    public static String title;
    public static String subtitle;
    public static String customHotkey;

    private SharedState() {
    }
}
