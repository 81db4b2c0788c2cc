package app.log.layout;

public final class ThreadContext {

    public static final app.log.layout.ThreadContext INSTANCE = new app.log.layout.ThreadContext();

    public final boolean usesFallback;

    public helpers.FallbackStore fallbackStore;

    public ThreadContext() {
        this.usesFallback = helpers.PlatformFlags.usesFallback;

        // fallbackStore stays null whenever usesFallback is true, so readers must check the flag
        // first.
        if (!this.usesFallback) {
            this.fallbackStore = new helpers.FallbackStore();
        }

        // probe for ThreadLocal.remove(); its absence is ignored
        try {
            ThreadLocal.class.getMethod("remove");
        } catch (NoSuchMethodException ignored) {

        }
    }
}
