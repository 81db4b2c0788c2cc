/* Stand-in for AndroidAutoSize's me.jessyan.autosize.unit.Subunits (me.jessyan:autosize is not served here). */
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
