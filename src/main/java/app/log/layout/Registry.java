/*
 * Holds one shared static Hashtable and an empty nested Placeholder class.
 */
package app.log.layout;

import java.util.Hashtable;

public final class Registry {

    public static final Hashtable entries = new Hashtable<>();

    public static final class Placeholder {
    }

}
