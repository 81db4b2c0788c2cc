/*
 * Converts one wheel item into the string shown for it.
 */
package ui.wheel;

public interface WheelFormatter {

    String format(Object item);

}
