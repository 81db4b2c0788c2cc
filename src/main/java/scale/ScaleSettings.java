package scale;

/**
 * The scale service settings the cashier screens read: weightWarning is the server's
 * "is_weigh_load_warn" ("1" = remind the cashier to zero a scale that shows a negative weight).
 */
public final class ScaleSettings {
    public static String weightWarning;
}
