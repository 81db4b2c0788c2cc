/*
 * One shared INSTANCE records Loader.isJava1 in usesFallback and builds a ThreadLocalMap as
 * fallbackStore only when that is false; on Java 1, fallbackStore stays null.
 */
package app.log.layout;

public final class ThreadContext {

    public static final app.log.layout.ThreadContext INSTANCE = new app.log.layout.ThreadContext();

    public final boolean usesFallback;

    public org.apache.log4j.helpers.ThreadLocalMap fallbackStore;

    public ThreadContext() {
        this.usesFallback = org.apache.log4j.helpers.Loader.isJava1();

        if (!this.usesFallback) {
            this.fallbackStore = new org.apache.log4j.helpers.ThreadLocalMap();
        }

        // probe for ThreadLocal.remove(); its absence is ignored
        try {
            ThreadLocal.class.getMethod("remove");
        } catch (NoSuchMethodException ignored) {

        }
    }
}
