/*
 * Shared single instance whose trace is set empty once, when the class loads.
 */
package app.scan.decode;

public final class PrebuiltNotFoundException extends StacklessException {

    /**
     * 单例对象
     */
    public static final PrebuiltNotFoundException INSTANCE = new PrebuiltNotFoundException();
    static {
        INSTANCE.setStackTrace(NO_STACK_TRACE);
    }
}
