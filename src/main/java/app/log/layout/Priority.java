package app.log.layout;

/**
 * Base class holding a numeric rank and a name.
 */
public class Priority {
    public final transient int value;
    public final transient String name;

    /**
     * Creates the DEBUG priority.
     */
    public Priority() {
        // Matches the rank and name of Level.DEBUG.
        this.value = 10000;
        this.name = "DEBUG";
    }

    /**
     * Create a new Priority with given parameters.
     */
    public Priority(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public final boolean equals(Object o) {
        // Name is ignored, so two priorities with the same rank are equal.
        return o instanceof Priority && value == ((Priority) o).value;
    }

    /**
     * Returns the priority name in String format.
     */
    public final String toString() {
        return name;
    }
}
