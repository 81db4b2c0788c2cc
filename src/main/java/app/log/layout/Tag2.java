/*
 * A KeyConfig subclass that passes logPath unchanged to its superclass constructor.
 */
package app.log.layout;

public class Tag2 extends KeyConfig {

    public static final int NO_FLAGS = 0;

    public Tag2(String logPath) {
        super(logPath);
    }

}
